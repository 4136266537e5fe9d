/*
 * Describes a bullet-list template item that Moshi builds from JSON and Android passes between
 * components as a Parcelable. The generated JSON adapter maps the snake_case keys onto the
 * constructor and uses the defaults for any missing key. Parceling goes through the companion
 * Parceler: write puts the fields into the parcel in a fixed order, and create reads them back in
 * that same order. Position is not a constructor property, so it is written last and set again
 * after construction.
 */
package com.calrirex.network.features.templates

import android.os.Parcel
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
data class BulletList(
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
    @Json(name = "bullet_image_url") val bulletImageUrl: String? = null,
    @Json(name = "bullet_icon_token") val bulletIconToken: String? = null,
    @Json(name = "bullet_items") val bulletItems: List<TemplateItem> = emptyList(),
) : TemplateItem, ObjectNameParsable {

    // Written and restored by hand in the companion Parceler
    @IgnoredOnParcel
    override var position: Int = 0

    companion object : Parceler<BulletList> {

        const val OBJECT_NAME = "bullet_list"
        const val INTERITEM_SPACING_DEFAULT = "small"
        val GROUP_SPACING_DEFAULT = Space("medium", "medium", "medium", "none")
        /**
         * Default for viewType, so an item parsed from JSON without that key still gets this view
         * type.
         */
        const val VIEW_TYPE = -1355819589

        /**
         * Each read must match the position and type of the matching write below, or every later
         * field is misread. Null id or bulletItems in the parcel throws NullPointerException,
         * though the other fields may be null. trackImpression is true for any nonzero int.
         */
        override fun create(parcel: Parcel): BulletList = BulletList(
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
            bulletImageUrl = parcel.readString(),
            bulletIconToken = parcel.readString(),
            bulletItems = parcel.readParcelableItemList(TemplateItem::class.java.classLoader)!!,
        ).apply { position = parcel.readInt() }

        /**
         * Field order here is the contract that create relies on, so adding a field means
         * inserting it at the same spot in both methods.
         */
        override fun BulletList.write(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeInt(viewType)
            parcel.writeParcelable(action, flags)
            parcel.writeParcelableItemList(actions, flags)
            parcel.writeParcelable(tooltip, flags)
            parcel.writeParcelable(refresh, flags)
            parcel.writeParcelable(userKey, flags)
            parcel.writeString(analyticsName)
            // Stored as 1 or 0, which create turns back into a Boolean.
            parcel.writeInt(if (trackImpression) 1 else 0)
            parcel.writeString(metricsPropertiesRaw)
            parcel.writeString(bulletImageUrl)
            parcel.writeString(bulletIconToken)
            parcel.writeParcelableItemList(bulletItems, flags)
            // Written after all constructor fields because create sets position in apply once the
            // object exists.
            parcel.writeInt(position)
        }
    }
}
