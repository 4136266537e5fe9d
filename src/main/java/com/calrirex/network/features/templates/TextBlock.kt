/*
 * Models a text template item that is decoded from JSON through a Moshi-generated adapter and
 * passed between Android components as a Parcel. TextBlock carries the shared template fields plus
 * a title, subtitle, text, read-mode flag and a nested Styles value. The companion object is the
 * custom Parceler: it writes the constructor fields in a fixed order, then the two mutable fields
 * position and isChecked. create must read in exactly the order that write writes, so a field
 * added on one side must be added on the other at the same position.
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

@Parcelize
@JsonClass(generateAdapter = true)
data class TextBlock(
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
    val title: Title? = null,
    val subtitle: Subtitle? = null,
    val text: String? = null,
    @Json(name = "read_mode") val readMode: Boolean = false,
    val styles: Styles = Styles()
) : TemplateItem, ObjectNameParsable {

    // Written and read by the companion parceler after the constructor fields
    @IgnoredOnParcel override var position: Int = 0
    /**
     * This is not a constructor parameter, so it starts as false and survives parceling only
     * through the last int that write stores.
     */
    @IgnoredOnParcel var isChecked: Boolean = false

    /**
     * Every field has a default, so a Styles built with no arguments uses white text colour
     * "FFFFFF", left alignment and font size 14.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Styles(
        @Json(name = "aspect_ratio") val aspectRatio: Float? = null,
        val color: String = "FFFFFF",
        @Json(name = "background_colors") val backgroundColors: List<String>? = null,
        @Json(name = "text_align") val textAlign: String = "left",
        @Json(name = "font_size") val fontSize: Float = FONT_SIZE_DEFAULT,
        @Json(name = "color_token") val textColorToken: String? = null,
        @Json(name = "font_style_token") val fontStyleToken: String? = null,
        @Json(name = "background_color_tokens") val backgroundColorTokens: List<String>? = null
    ) : Parcelable {
        /**
         * Only the first list entry is exposed, and a null or empty list gives null; for example,
         * ["000000", "111111"] yields "000000".
         */
        val backgroundColor: String? get() = backgroundColors?.firstOrNull()
        val backgroundColorToken: String? get() = backgroundColorTokens?.firstOrNull()

        companion object {
            const val ALIGN_LEFT = "left"
            const val ALIGN_CENTER = "center"
            const val ALIGN_RIGHT = "right"
            const val FONT_SIZE_DEFAULT = 14f
        }
    }

    companion object : Parceler<TextBlock> {
        const val OBJECT_NAME = "text_block"
        const val VIEW_TYPE = -2_116_348_165

        const val INTERITEM_SPACING_DEFAULT = "small"
        val GROUP_SPACING_DEFAULT = Space("medium", "large", "medium", "medium")

        override fun create(parcel: Parcel): TextBlock {
            // Arguments are passed by position in write's order. The id and styles reads are
            // asserted non-null, so a parcel that is out of step with write throws here instead of
            // building a partial block.
            val block = TextBlock(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readParcelable(Action::class.java.classLoader),
                parcel.readParcelableItemList(Action::class.java.classLoader),
                parcel.readParcelable(Tooltip::class.java.classLoader),
                parcel.readParcelable(Refresh::class.java.classLoader),
                parcel.readParcelable(UserKey::class.java.classLoader),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readParcelable(Title::class.java.classLoader),
                parcel.readParcelable(Subtitle::class.java.classLoader),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readParcelable<Styles>(Styles::class.java.classLoader)!!
            )
            // These two values are read after construction because they are not constructor
            // parameters; they are the final two ints in the parcel.
            block.position = parcel.readInt()
            // Booleans are stored as the ints 1 or 0, and any nonzero value reads back as true.
            block.isChecked = parcel.readInt() != 0
            return block
        }

        override fun TextBlock.write(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeInt(viewType)
            // writeParcelable takes a Parcelable, so each nested value is cast. A null value is
            // written as a null marker, which the matching readParcelable returns as null.
            parcel.writeParcelable(action as Parcelable?, flags)
            // The action list uses the project's paired list helpers, so it must be read back with
            // readParcelableItemList.
            parcel.writeParcelableItemList(actions, flags)
            parcel.writeParcelable(tooltip as Parcelable?, flags)
            parcel.writeParcelable(refresh as Parcelable?, flags)
            parcel.writeParcelable(userKey as Parcelable?, flags)
            parcel.writeString(analyticsName)
            parcel.writeInt(if (trackImpression) 1 else 0)
            parcel.writeString(metricsPropertiesRaw)
            parcel.writeParcelable(title as Parcelable?, flags)
            parcel.writeParcelable(subtitle as Parcelable?, flags)
            parcel.writeString(text)
            parcel.writeInt(if (readMode) 1 else 0)
            parcel.writeParcelable(styles, flags)
            // Trailing values follow all the constructor fields, matching the two assignments made
            // after construction in create.
            parcel.writeInt(position)
            parcel.writeInt(if (isChecked) 1 else 0)
        }
    }
}
