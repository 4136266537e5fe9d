/*
 * Describes one list-item template entry that Moshi builds from JSON, mapping snake_case keys
 * through the @Json names, and that travels between Android components as a Parcel. The companion
 * Parceler replaces the Parcelize-generated code: write stores every constructor property in
 * declaration order and then position, and create reads them back in that same order. Both methods
 * must stay in step, because a Parcel holds no field names.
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
import kotlinx.parcelize.RawValue

@JsonClass(generateAdapter = true)
@Parcelize
data class ListItem(
    override val id: String = "",
    override val viewType: Int = VIEW_TYPE,
    override val action: Action? = null,
    override val actions: List<@RawValue Action>? = null,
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
    val titles: List<@RawValue Title>? = null,
    @Json(name = "leading_title")
    val leadingTitle: Title? = null,
    val button: Button? = null,
    val background: Background? = null
) : TemplateItem, ObjectNameParsable {

    /**
     * Parcelize skips this field because it is not a constructor property, but the custom Parceler
     * still saves it. It is mutable so create can set it after building the item.
     */
    @IgnoredOnParcel
    override var position: Int = 0

    /**
     * Because the companion implements Parceler, Parcelize calls create and write here instead of
     * generating its own field-by-field code.
     */
    companion object : Parceler<ListItem> {
        /**
         * JvmField makes this a plain static field for Java callers, and it is the default
         * viewType for items built without one.
         */
        @JvmField
        val VIEW_TYPE = -1224395244

        const val OBJECT_NAME = "list_item"
        const val INTERITEM_SPACING_DEFAULT = "none"
        /**
         * All four spacing values are INTERITEM_SPACING_DEFAULT.
         */
        val GROUP_SPACING_DEFAULT = Space(INTERITEM_SPACING_DEFAULT, INTERITEM_SPACING_DEFAULT, INTERITEM_SPACING_DEFAULT, INTERITEM_SPACING_DEFAULT)

        override fun create(parcel: Parcel): ListItem {
            // The non-null assertion on id holds because write always stores a non-null id. If the
            // read and write orders drift apart, it can throw.
            val item = ListItem(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readParcelable<Parcelable>(Action::class.java.classLoader) as Action?,
                parcel.readParcelableItemList(Action::class.java.classLoader),
                parcel.readParcelable<Parcelable>(Tooltip::class.java.classLoader) as Tooltip?,
                parcel.readParcelable<Parcelable>(Refresh::class.java.classLoader) as Refresh?,
                parcel.readParcelable<Parcelable>(UserKey::class.java.classLoader) as UserKey?,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readParcelable<Parcelable>(EntityImage::class.java.classLoader) as EntityImage?,
                parcel.readParcelableItemList(Title::class.java.classLoader),
                parcel.readParcelable<Parcelable>(Title::class.java.classLoader) as Title?,
                parcel.readParcelable<Parcelable>(Button::class.java.classLoader) as Button?,
                parcel.readParcelable<Parcelable>(Background::class.java.classLoader) as Background?
            )
            // position is not a constructor property, so it is stored last and restored afterwards
            item.position = parcel.readInt()
            return item
        }

        /**
         * Any new property must be written at the same position that create reads it, or every
         * later field is read wrongly.
         */
        override fun ListItem.write(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeInt(viewType)
            parcel.writeParcelable(action as Parcelable?, flags)
            parcel.writeParcelableItemList(actions, flags)
            parcel.writeParcelable(tooltip as Parcelable?, flags)
            parcel.writeParcelable(refresh as Parcelable?, flags)
            parcel.writeParcelable(userKey as Parcelable?, flags)
            parcel.writeString(analyticsName)
            // Parcel has no boolean write here, so true becomes 1 and false becomes 0. create
            // turns any non-zero value back into true.
            parcel.writeInt(if (trackImpression) 1 else 0)
            parcel.writeString(metricsPropertiesRaw)
            parcel.writeParcelable(entityImage as Parcelable?, flags)
            parcel.writeParcelableItemList(titles, flags)
            parcel.writeParcelable(leadingTitle as Parcelable?, flags)
            parcel.writeParcelable(button as Parcelable?, flags)
            parcel.writeParcelable(background as Parcelable?, flags)
            parcel.writeInt(position)
        }
    }
}
