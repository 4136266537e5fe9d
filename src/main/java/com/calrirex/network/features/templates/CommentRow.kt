/*
 * A list template item with an image, title, subtitle, button and body is read from JSON by a
 * generated Moshi adapter and carried across Android components as a Parcelable. The companion
 * object acts as the Parceler: write emits every field in one fixed order, and create reads them
 * back in that same order. Reordering either side alone would corrupt every later field. CREATOR
 * hands unparcelling to Creator, which calls create.
 */
package com.calrirex.network.features.templates

import android.os.Parcel
import android.os.Parcelable
import com.calrirex.network.common.data.readParcelableItemList
import com.calrirex.network.common.data.writeParcelableItemList
import com.calrirex.network.features.shared.ObjectNameParsable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parceler

/**
 * JSON keys that are missing fall back to the constructor defaults, so a payload without a view
 * type still gets VIEW_TYPE.
 */
@JsonClass(generateAdapter = true)
data class CommentRow(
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

    @Json(name = "entity_image")
    val entityImage: EntityImage? = null,

    val title: Title? = null,

    val subtitle: Subtitle? = null,

    val button: Button? = null,

    val body: Body? = null,
) : TemplateItem, ObjectNameParsable {
    /**
     * Because position sits outside the constructor, data-class equals, hashCode and copy ignore
     * it, and copy resets it to 0.
     */
    override var position: Int = 0

    override fun describeContents(): Int = 0
    /**
     * Routing through the companion's write keeps one field order for both parcelling paths.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = write(parcel, flags)

    companion object : Parceler<CommentRow> {
        const val VIEW_TYPE = 2103873530
        const val OBJECT_NAME: String = "comment_row"

        const val INTERITEM_SPACING_DEFAULT: String = "none"
        // All four values of this default spacing are "none".
        val GROUP_SPACING_DEFAULT: Space = Space("none", "none", "none", "none")

        // The !! on id throws if the parcel holds a null string there. Any nonzero int becomes
        // trackImpression true. The position is set after construction because it is not a
        // constructor parameter.
        override fun create(parcel: Parcel): CommentRow = CommentRow(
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
            entityImage = parcel.readParcelable(EntityImage::class.java.classLoader),
            title = parcel.readParcelable(Title::class.java.classLoader),
            subtitle = parcel.readParcelable(Subtitle::class.java.classLoader),
            button = parcel.readParcelable(Button::class.java.classLoader),
            body = parcel.readParcelable(Body::class.java.classLoader),
        ).apply { position = parcel.readInt() }

        override fun CommentRow.write(parcel: Parcel, flags: Int) = run {
            parcel.writeString(id)
            parcel.writeInt(viewType)
            parcel.writeParcelable(action, flags)
            parcel.writeParcelableItemList(actions, flags)
            parcel.writeParcelable(tooltip, flags)
            parcel.writeParcelable(refresh, flags)
            parcel.writeParcelable(userKey, flags)
            parcel.writeString(analyticsName)
            // The boolean is stored as an int, 1 or 0, which create turns back with a nonzero
            // check.
            parcel.writeInt(if (trackImpression) 1 else 0)
            parcel.writeString(metricsPropertiesRaw)
            parcel.writeParcelable(entityImage, flags)
            parcel.writeParcelable(title, flags)
            parcel.writeParcelable(subtitle, flags)
            parcel.writeParcelable(button, flags)
            parcel.writeParcelable(body, flags)
            // position is not a constructor property, so it travels after the fields
            parcel.writeInt(position)
        }

        // @JvmField makes CREATOR a static field, which is where Android's Parcelable lookup
        // expects it.
        @JvmField
        val CREATOR: Parcelable.Creator<CommentRow> = Creator()
    }

    class Creator: Parcelable.Creator<CommentRow> {
        override fun createFromParcel(parcel: Parcel): CommentRow = create(parcel)
        /**
         * The array starts with only null slots, and the caller fills it.
         */
        override fun newArray(size: Int): Array<CommentRow?> = Array(size) { null }
    }
}
