/*
 * Defines a header template item holding an optional title and button, built from JSON by a
 * Moshi-generated adapter that maps the snake_case keys, and passed between Android components as
 * a Parcelable. The companion's custom Parceler writes each field in a fixed order and reads them
 * back in that same order. Every constructor parameter has a default, so a JSON object missing any
 * key still yields an item.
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
data class TitleButtonHeader(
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
    val button: Button? = null,
) : TemplateItem, ObjectNameParsable, Parcelable {

    /**
     * Declared outside the constructor, so the data class equals, hashCode and copy ignore it, and
     * copy resets it to 0; the custom Parceler still carries it across a parcel.
     */
    @IgnoredOnParcel
    override var position: Int = 0

    companion object : Parceler<TitleButtonHeader> {
        /**
         * Also the default for viewType, so items decoded without that key report this constant.
         */
        const val VIEW_TYPE = 213816979
        const val INTERITEM_SPACING_DEFAULT = "none"
        const val OBJECT_NAME = "title_button_header"

        val GROUP_SPACING_DEFAULT = Space(
            "medium",
            "none",
            "medium",
            "none",
        )

        // trackImpression is written to the parcel as an int flag
        override fun create(parcel: Parcel): TitleButtonHeader = TitleButtonHeader(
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
            button = parcel.readParcelable(Button::class.java.classLoader)
        ).also {
            // Read after construction because position is not a constructor parameter; this must
            // stay the last read to mirror the final write.
            it.position = parcel.readInt()
        }

        /**
         * Field order here must match create exactly, since a Parcel is read positionally; adding
         * a field means inserting it at the same spot in both methods.
         */
        override fun TitleButtonHeader.write(parcel: Parcel, flags: Int) {
            // create reads this back with a non-null assertion, which holds because id is a
            // non-null String.
            parcel.writeString(id)
            parcel.writeInt(viewType)
            parcel.writeParcelable(action, flags)
            parcel.writeParcelableItemList(actions, flags)
            parcel.writeParcelable(tooltip, flags)
            parcel.writeParcelable(refresh, flags)
            parcel.writeParcelable(userKey, flags)
            parcel.writeString(analyticsName)
            parcel.writeInt(if (trackImpression) 1 else 0)
            parcel.writeString(metricsPropertiesRaw)
            parcel.writeParcelable(title, flags)
            parcel.writeParcelable(button, flags)
            // Written last so that create can assign it to the already-built instance.
            parcel.writeInt(position)
        }
    }
}
