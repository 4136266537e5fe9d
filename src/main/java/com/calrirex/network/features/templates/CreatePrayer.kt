/*
 * CreatePrayer is a template item that carries shared item metadata plus an optional entity image
 * and text. It is read from JSON by Moshi and moved through Android parcels by a hand-written
 * Parceler. The Parceler writes and reads the same fields in the same order. Position lives
 * outside the constructor, so it is carried separately in the parcel.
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
data class CreatePrayer(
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
    @Json(name = "entity_image") val entityImage: EntityImage? = null,
    val text: String? = null
) : TemplateItem, ObjectNameParsable, Parcelable {

    /**
     * A body property, so data-class equals, hashCode, copy and toString ignore it. A copy starts
     * at 0 unless it is set again.
     */
    @IgnoredOnParcel
    override var position: Int = 0

    /**
     * create must read in exactly the order write writes. Any field added to write needs a
     * matching read at the same position, or every later value shifts.
     */
    companion object : Parceler<CreatePrayer> {

        const val INTERITEM_SPACING_DEFAULT = "small"
        val GROUP_SPACING_DEFAULT = Space("medium", "small", "medium", "small")
        /**
         * The default viewType for new instances.
         */
        const val VIEW_TYPE: Int = -1984843638
        const val OBJECT_NAME: String = "create_prayer"

        // Position is written last, after the constructor fields.
        override fun create(parcel: Parcel): CreatePrayer =
            CreatePrayer(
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
                parcel.readString()
            ).apply { position = parcel.readInt() }

        /**
         * id is non-null, so the readString()!! in create cannot fail for parcels produced here.
         */
        override fun CreatePrayer.write(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeInt(viewType)
            parcel.writeParcelable(action, flags)
            parcel.writeParcelableItemList(actions, flags)
            parcel.writeParcelable(tooltip, flags)
            parcel.writeParcelable(refresh, flags)
            parcel.writeParcelable(userKey, flags)
            parcel.writeString(analyticsName)
            // Booleans travel as 1 or 0, and create treats any nonzero int as true.
            parcel.writeInt(if (trackImpression) 1 else 0)
            parcel.writeString(metricsPropertiesRaw)
            parcel.writeParcelable(entityImage, flags)
            parcel.writeString(text)
            // Position is written after every constructor field, so create can apply it to the
            // finished instance.
            parcel.writeInt(position)
        }
    }
}
