/*
 * Models a row of template items that Moshi builds from JSON and that Android can pass through a
 * Parcel. The companion object is a hand-written Parceler: write emits every field in a fixed
 * order and create reads them back in that same order, so the two must change together. The
 * mutable position sits outside the constructor, and the custom pair carries it as the final int.
 * Styles holds optional colour lists and exposes their first entries.
 */
package com.calrirex.network.features.templates

import android.os.Parcel
import com.calrirex.network.common.data.readParcelableItemList
import com.calrirex.network.common.data.writeParcelableItemList
import com.calrirex.network.features.shared.ObjectNameParsable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

/**
 * Because the companion implements Parceler, Parcelize uses its create and write instead of
 * generating its own field-by-field code.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class RowList(
    override val id: String = "",
    override val viewType: Int = VIEW_TYPE,
    override val action: Action? = null,
    override val actions: List<Action>? = null,
    override val tooltip: Tooltip? = null,
    override val refresh: Refresh? = null,
    @Json(name = "user_key")
    override val userKey: UserKey? = null,
    @Json(name = "analytics_name")
    override val analyticsName: String? = null,
    @Json(name = "track_impression")
    override val trackImpression: Boolean = false,
    @Json(name = "metrics_properties")
    override val metricsPropertiesRaw: String? = null,
    val title: Title? = null,
    val subtitle: Subtitle? = null,
    @Json(name = "background_image")
    val backgroundImage: String? = null,
    val items: List<TemplateItem> = listOf(),
    @Json(name = "count_of_templates_in_group")
    val spanCount: Int = 1,
    @Json(name = "swipe_mode")
    val swipeMode: String = SWIPE_MODE_FLUID,
    val styles: Styles = Styles()
): TemplateItem, ObjectNameParsable {
    /**
     * Not a constructor parameter, so equals, hashCode and copy ignore it, and copy resets it to
     * 0.
     */
    @IgnoredOnParcel
    override var position: Int = 0

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Styles(
        @Json(name = "aspect_ratio")
        val aspectRatio: Float? = null,
        @Json(name = "background_colors")
        val backgroundColors: List<String>? = null,
        @Json(name = "background_color_tokens")
        val backgroundColorTokens: List<String>? = null
    ) : Parcelable {
        /**
         * Yields null when the list is null or empty; only the first entry is used, e.g. ["#fff",
         * "#000"] gives "#fff".
         */
        val backgroundColor get() = backgroundColors?.firstOrNull()
        val backgroundColorToken get() = backgroundColorTokens?.firstOrNull()
    }

    companion object : Parceler<RowList> {
        /**
         * Reads must match write's order exactly; one mismatch shifts every later value. id,
         * items, swipeMode and styles are non-null properties, so their reads are asserted with
         * !!.
         */
        override fun create(parcel: Parcel) = RowList(
            id = parcel.readString()!!,
            viewType = parcel.readInt(),
            action = parcel.readParcelable(Action::class.java.classLoader),
            actions = parcel.readParcelableItemList(Action::class.java.classLoader),
            tooltip = parcel.readParcelable(Tooltip::class.java.classLoader),
            refresh = parcel.readParcelable(Refresh::class.java.classLoader),
            userKey = parcel.readParcelable(UserKey::class.java.classLoader),
            analyticsName = parcel.readString(),
            trackImpression = parcel.readInt() != 0,
            metricsPropertiesRaw = parcel.readString(),
            title = parcel.readParcelable(Title::class.java.classLoader),
            subtitle = parcel.readParcelable(Subtitle::class.java.classLoader),
            backgroundImage = parcel.readString(),
            items = parcel.readParcelableItemList(TemplateItem::class.java.classLoader)!!,
            spanCount = parcel.readInt(),
            swipeMode = parcel.readString()!!,
            styles = parcel.readParcelable(Styles::class.java.classLoader)!!
        ).apply {
            // Assigned after construction because the constructor doesn't take it, and read last
            // because write emits it last.
            position = parcel.readInt()
        }

        override fun RowList.write(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeInt(viewType)
            parcel.writeParcelable(action, flags)
            parcel.writeParcelableItemList(actions, flags)
            parcel.writeParcelable(tooltip, flags)
            parcel.writeParcelable(refresh, flags)
            parcel.writeParcelable(userKey, flags)
            parcel.writeString(analyticsName)
            // Parcel has no boolean slot here: true becomes 1 and false 0, and create treats any
            // non-zero int as true.
            parcel.writeInt(if (trackImpression) 1 else 0)
            parcel.writeString(metricsPropertiesRaw)
            parcel.writeParcelable(title, flags)
            parcel.writeParcelable(subtitle, flags)
            parcel.writeString(backgroundImage)
            parcel.writeParcelableItemList(items, flags)
            parcel.writeInt(spanCount)
            parcel.writeString(swipeMode)
            parcel.writeParcelable(styles, flags)
            parcel.writeInt(position)
        }

        val GROUP_SPACING_DEFAULT = Space("none", "medium", "none", "small")
        const val INTERITEM_SPACING_DEFAULT = "small"
        /**
         * Default for swipeMode when the JSON omits swipe_mode.
         */
        const val SWIPE_MODE_FLUID = "fluid"
        const val SWIPE_MODE_SNAP = "snap"
        /**
         * Default viewType for rows built without an explicit one.
         */
        const val VIEW_TYPE = 43501539
        const val OBJECT_NAME = "row_list"
    }
}
