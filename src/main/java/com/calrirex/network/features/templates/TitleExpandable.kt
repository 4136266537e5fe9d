/*
 * Describes a template item with a title and an expand button that is built from JSON through a
 * Moshi-generated adapter and sent between Android components as a Parcel. The companion object
 * acts as the Parceler. Its write method emits every constructor field in a fixed order and then
 * position. Its create method reads them back in the same order, so any field that is added or
 * moved must change in both methods together.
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
data class TitleExpandable(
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
    @Json(name = "expand_button") val expandButton: Button? = null
) : TemplateItem, ObjectNameParsable {
    /**
     * Because it is declared outside the constructor, data-class equals, hashCode and copy ignore
     * it. The custom Parceler still carries it as the last value.
     */
    @IgnoredOnParcel
    override var position: Int = 0

    companion object : Parceler<TitleExpandable> {
        const val VIEW_TYPE = 1929601851
        const val OBJECT_NAME = "title_expandable"
        const val INTERITEM_SPACING_DEFAULT = "none"

        val GROUP_SPACING_DEFAULT = Space("medium", "none", "medium", "none")

        /**
         * Values are read in exactly the order write emits them, and one mismatch shifts every
         * later read. id is non-nullable, so write always stores a string and the !! holds for
         * parcels produced here.
         */
        override fun create(parcel: Parcel): TitleExpandable {

            return TitleExpandable(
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
                expandButton = parcel.readParcelable(Button::class.java.classLoader)
            ).apply {
                // Position is set after construction because it is not a constructor parameter. It
                // is the last int that write stores.
                position = parcel.readInt()
            }
        }

        override fun TitleExpandable.write(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeInt(viewType)
            parcel.writeParcelable(action, flags)
            parcel.writeParcelableItemList(actions, flags)
            parcel.writeParcelable(tooltip, flags)
            parcel.writeParcelable(refresh, flags)
            parcel.writeParcelable(userKey, flags)
            parcel.writeString(analyticsName)
            // The flag is stored as 1 or 0, and create treats any non-zero int as true.
            parcel.writeInt(if (trackImpression) 1 else 0)
            parcel.writeString(metricsPropertiesRaw)
            parcel.writeParcelable(title, flags)
            parcel.writeParcelable(expandButton, flags)
            parcel.writeInt(position)
        }
    }
}
