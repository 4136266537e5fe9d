/*
 * Describes a card nudge template item that Moshi builds from JSON, using the snake_case names
 * given in the Json annotations, and that is passed through Android parcels by a hand-written
 * Parceler. The companion's write serialises every constructor property in a fixed order and then
 * the mutable position. create reads them back in the same order and restores position after
 * construction. Any field added or moved must be changed identically in both methods, or later
 * reads will pick up the wrong values.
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

/**
 * position is declared in the body, not the constructor, so the data class's equals, hashCode,
 * copy and toString leave it out. A copy starts again at 0.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class CardNudge(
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

    val background: Background? = null,

    @Json(name = "entity_image")
    val entityImage: EntityImage? = null,

    val title: Title? = null,

    @Json(name = "description_title")
    val descriptionTitle: Title? = null,

    val button: Button? = null
) : TemplateItem, ObjectNameParsable {

    // Custom parceler so that the list of actions and the position are carried along.
    companion object : Parceler<CardNudge> {
        val GROUP_SPACING_DEFAULT = Space("medium", "small", "medium", "small")
        /**
         * Default for viewType. JvmField exposes it as a plain static field rather than a getter.
         */
        @JvmField val VIEW_TYPE = 988487468
        const val OBJECT_NAME = "card_nudge"
        const val INTERITEM_SPACING_DEFAULT = "small"

        /**
         * Reads values strictly in the order write produced them, because a Parcel has no field
         * names, only a sequential cursor.
         */
        override fun create(parcel: Parcel): CardNudge {
            // The non-null assertion holds because write always stores the non-null id. A parcel
            // with a null string here throws.
            val id = parcel.readString()!!
            val viewType = parcel.readInt()
            val action = parcel.readParcelable<Action>(Action::class.java.classLoader)
            // Must stay paired with writeParcelableItemList at the same position in write, since
            // both helpers agree on how the list is laid out.
            val actions: List<Action>? = parcel.readParcelableItemList(Action::class.java.classLoader)
            val tooltip = parcel.readParcelable<Tooltip>(Tooltip::class.java.classLoader)
            val refresh = parcel.readParcelable<Refresh>(Refresh::class.java.classLoader)
            val userKey = parcel.readParcelable<UserKey>(UserKey::class.java.classLoader)
            val analyticsName = parcel.readString()
            // The boolean travels as an int: write stores 1 for true and 0 for false, and any
            // non-zero value reads back as true.
            val trackImpression = parcel.readInt() != 0
            val metricsPropertiesRaw = parcel.readString()
            val background = parcel.readParcelable<Background>(Background::class.java.classLoader)
            val entityImage = parcel.readParcelable<EntityImage>(EntityImage::class.java.classLoader)
            val title = parcel.readParcelable<Title>(Title::class.java.classLoader)
            val descriptionTitle = parcel.readParcelable<Title>(Title::class.java.classLoader)
            val button = parcel.readParcelable<Button>(Button::class.java.classLoader)
            val nudge = CardNudge(
                id, viewType, action, actions, tooltip, refresh, userKey, analyticsName, trackImpression,
                metricsPropertiesRaw, background, entityImage, title, descriptionTitle, button
            )
            // Assigned after the constructor because position is not a constructor parameter. It
            // is read last because write stores it last.
            nudge.position = parcel.readInt()
            return nudge
        }

        /**
         * Written as an extension on CardNudge, so the bare property names refer to the instance
         * being parcelled.
         */
        override fun CardNudge.write(parcel: Parcel, flags: Int) {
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
            parcel.writeParcelable(background, flags)
            parcel.writeParcelable(entityImage, flags)
            parcel.writeParcelable(title, flags)
            parcel.writeParcelable(descriptionTitle, flags)
            parcel.writeParcelable(button, flags)
            parcel.writeInt(position)
        }
    }

    /**
     * IgnoredOnParcel keeps Parcelize's generated code from handling this property. The custom
     * Parceler above carries it explicitly.
     */
    @IgnoredOnParcel
    override var position: Int = 0
}
