/*
 * Models a post resource template item that Moshi builds from JSON and that Android can pass
 * between components as a Parcelable. Moshi maps snake_case JSON keys to properties through @Json
 * and uses the constructor defaults for missing keys. Parceling does not rely on generated code:
 * the companion Parceler writes fields in a fixed order, and create reads them back in that same
 * order, then restores position after construction.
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
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * The defaults mean a JSON object with no keys still yields an item with an empty id, the
 * VIEW_TYPE view type and trackImpression false.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class PostResource(
    override val id: String = "",
    override val viewType: Int = VIEW_TYPE,
    override val action: Action? = null,
    override val actions: @RawValue List<Action>? = null,
    override val tooltip: Tooltip? = null,
    override val refresh: Refresh? = null,
    @Json(name = "user_key") override val userKey: UserKey? = null,
    @Json(name = "analytics_name") override val analyticsName: String? = null,
    @Json(name = "track_impression") override val trackImpression: Boolean = false,
    @Json(name = "metrics_properties") override val metricsPropertiesRaw: String? = null,
    @Json(name = "entity_image") val entityImage: EntityImage? = null,
    val titles: @RawValue List<Title>? = null,
    val button: Button? = null
) : TemplateItem, ObjectNameParsable, Parcelable {
    /**
     * Declared in the body, so position is outside equals, hashCode, copy and the constructor; it
     * survives parceling only because write appends it last and create assigns it afterwards.
     */
    override var position: Int = 0

    companion object : Parceler<PostResource> {
        /**
         * Any change to this sequence must be mirrored in create, since reads are positional and a
         * mismatch shifts every later field.
         */
        override fun PostResource.write(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeInt(viewType)
            parcel.writeParcelable(action, flags)
            parcel.writeParcelableItemList<Action>(actions, flags)
            parcel.writeParcelable(tooltip, flags)
            parcel.writeParcelable(refresh, flags)
            parcel.writeParcelable(userKey, flags)
            parcel.writeString(analyticsName)
            // For example, true is stored as 1 and false as 0, and create treats any nonzero value
            // as true.
            parcel.writeInt(if (trackImpression) 1 else 0)
            parcel.writeString(metricsPropertiesRaw)
            parcel.writeParcelable(entityImage, flags)
            parcel.writeParcelableItemList<Title>(titles, flags)
            parcel.writeParcelable(button, flags)
            parcel.writeInt(position)
        }

        /**
         * The !! on the first read relies on write always storing the non-null id first.
         */
        override fun create(parcel: Parcel): PostResource {
            return PostResource(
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
                parcel.readParcelable(EntityImage::class.java.classLoader),
                parcel.readParcelableItemList(Title::class.java.classLoader),
                parcel.readParcelable(Button::class.java.classLoader)
            ).apply { position = parcel.readInt() }
        }

        /**
         * Default for viewType when the JSON omits it.
         */
        const val VIEW_TYPE = 879628493
        const val OBJECT_NAME = "post_resource"
    }
}
