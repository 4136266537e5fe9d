/*
 * Models a subtitle template item that Moshi builds from JSON through generated adapters and that
 * Android passes between components as a Parcelable. The companion object is a custom Parceler, so
 * create must read the fields in exactly the order write emits them, and the two must always
 * change together. Styles holds the text appearance, and its defaults apply when JSON keys are
 * absent.
 */
package com.calrirex.network.features.templates

import android.os.Parcel
import android.os.Parcelable
import com.calrirex.network.common.data.readParcelableItemList
import com.calrirex.network.common.data.writeParcelableItemList
import com.calrirex.network.features.shared.ObjectNameParsable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Subtitle(
        override val id: String = "",
        override val viewType: Int = VIEW_TYPE,
        override val action: Action? = null,
        override val actions: List<Action>? = null,
        override val tooltip: Tooltip? = null,
        override val refresh: Refresh? = null,
        @Json(name = "user_key") override val userKey: UserKey? = null,
        @Json(name = "analytics_name") override val analyticsName: String? = null,
        @Json(name = "track_impression") override val trackImpression: Boolean = false,
        @Json(name = "metrics_properties") override val metricsPropertiesRaw: String? = null,
        val text: String? = null,
        val styles: Styles = Styles()
) : TemplateItem, ObjectNameParsable {

    /**
     * Being outside the constructor and marked ignored, position is not carried by generated
     * parceling, so the custom Parceler writes it explicitly as the final int.
     */
    @IgnoredOnParcel
    override var position = 0

    /**
     * With no JSON keys, a subtitle gets white "FFFFFF" text, left alignment, font size 14f, no
     * line limit because maxLines is Int.MAX_VALUE, no marquee and no autosize.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Styles(
            val color: String = "FFFFFF",
            @Json(name = "text_align") val textAlign: String = ALIGN_LEFT,
            @Json(name = "font_size") val fontSize: Float = FONT_SIZE_DEFAULT,
            @Json(name = "max_lines") val maxLines: Int = Int.MAX_VALUE,
            val marquee: Marquee? = null,
            @Json(name = "color_token") val textColorToken: String? = null,
            @Json(name = "font_style_token") val fontStyleToken: String? = null,
            @Json(name = "autoshrink") val autoSize: Boolean = false
    ) : Parcelable {

        companion object {
            const val ALIGN_LEFT = "left"
            const val ALIGN_CENTER = "center"
            const val ALIGN_RIGHT = "right"
            const val FONT_SIZE_DEFAULT = 14f
        }
    }

    companion object : Parceler<Subtitle> {
        /**
         * The reads mirror write one for one. id and styles are forced non-null with !!, so a
         * parcel that holds null for either throws NullPointerException. Any nonzero int becomes
         * trackImpression true.
         */
        override fun create(parcel: Parcel) = Subtitle(parcel.readString()!!, parcel.readInt(),
                parcel.readParcelable(Action::class.java.classLoader), parcel.readParcelableItemList(Action::class.java.classLoader),
                parcel.readParcelable(Tooltip::class.java.classLoader), parcel.readParcelable(Refresh::class.java.classLoader),
                parcel.readParcelable(UserKey::class.java.classLoader), parcel.readString(), parcel.readInt() != 0,
                parcel.readString(), parcel.readString(), parcel.readParcelable<Styles>(Styles::class.java.classLoader)!!).apply {
            // Assigned after construction because position is not a constructor parameter; it is
            // the last int in the parcel.
            position = parcel.readInt()
        }

        override fun Subtitle.write(parcel: Parcel, flags: Int) = parcel.run {
            writeString(id)
            writeInt(viewType)
            writeParcelable(action, flags)
            writeParcelableItemList(actions, flags)
            writeParcelable(tooltip, flags)
            writeParcelable(refresh, flags)
            writeParcelable(userKey, flags)
            writeString(analyticsName)
            // The Boolean is stored as an int, where true becomes 1 and false becomes 0, and
            // create decodes it with != 0.
            writeInt(if (trackImpression) 1 else 0)
            writeString(metricsPropertiesRaw)
            writeString(text)
            // styles is written as a nested Parcelable, so it must never be null here, since
            // create requires it.
            writeParcelable(styles, flags)
            writeInt(position)
        }

        const val OBJECT_NAME = "subtitle"
        /**
         * Serves as the default viewType of every Subtitle built without an explicit value.
         */
        const val VIEW_TYPE = -2060497896
        val GROUP_SPACING_DEFAULT = Space("medium", "none", "medium", "none")
        const val INTERITEM_SPACING_DEFAULT = "small"
    }
}
