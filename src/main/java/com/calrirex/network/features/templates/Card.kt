/*
 * Models a card template item with a background, image, title, subtitle, button and styles, plus
 * the action, tooltip, refresh and analytics fields it overrides from TemplateItem. Moshi maps the
 * snake_case JSON keys onto these properties, and constructor defaults fill any key the JSON
 * leaves out. The companion is a custom Parceler, so the body property position also travels in
 * the parcel. create must read fields in exactly the order write emits them.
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
data class Card(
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
    val background: Background? = null,
    @Json(name = "image_url") val imageUrl: String? = null,
    val title: Title? = null,
    val subtitle: Subtitle? = null,
    val button: Button? = null,
    val styles: Styles = Styles()
) : TemplateItem, ObjectNameParsable {

    /**
     * Declared in the body, so it takes no part in equals, hashCode or copy. IgnoredOnParcel stops
     * Parcelize from handling it, which leaves it to write and create below.
     */
    @IgnoredOnParcel
    override var position = 0

    companion object : Parceler<Card> {
        const val OBJECT_NAME = "card"
        const val VIEW_TYPE = 3046160
        const val INTERITEM_SPACING_DEFAULT = "small"
        val GROUP_SPACING_DEFAULT = Space("none", "none", "none", "none")

        // Position is carried after the constructor fields
        override fun create(parcel: Parcel): Card {
            return Card(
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
                parcel.readParcelable(Background::class.java.classLoader),
                parcel.readString(),
                parcel.readParcelable(Title::class.java.classLoader),
                parcel.readParcelable(Subtitle::class.java.classLoader),
                parcel.readParcelable(Button::class.java.classLoader),
                parcel.readParcelable<Styles>(Styles::class.java.classLoader)!!
            ).apply { position = parcel.readInt() }
        }

        override fun Card.write(parcel: Parcel, flags: Int) {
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
            parcel.writeString(imageUrl)
            parcel.writeParcelable(title, flags)
            parcel.writeParcelable(subtitle, flags)
            parcel.writeParcelable(button, flags)
            parcel.writeParcelable(styles, flags)
            // Written last, after styles, to match the apply block in create; without it position
            // would come back as 0 after unparceling.
            parcel.writeInt(position)
        }
    }

    /**
     * aspectRatio is 1f when the JSON has no aspect_ratio key and when Styles is built with no
     * argument, as Card's default does.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Styles(
        @Json(name = "aspect_ratio") val aspectRatio: Float = 1f
    ) : Parcelable
}
