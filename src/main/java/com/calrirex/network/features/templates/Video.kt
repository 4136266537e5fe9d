/*
 * Models a video template item that Moshi's generated adapter can decode from JSON, with
 * snake_case keys mapped by @Json, and that travels through Android Parcels by a hand-written
 * Parceler in the companion. The companion's write and create must handle fields in exactly the
 * same order, because a Parcel is read back positionally. The mutable position field sits outside
 * the constructor, so it is written last and set after the object is built.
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

/**
 * Every property has a default, so JSON missing any key still yields a Video; styles defaults to
 * an empty Styles rather than null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Video(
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
    @Json(name = "top_left_buttons") val topLeftButtons: List<Button>? = null,
    @Json(name = "top_right_buttons") val topRightButtons: List<Button>? = null,
    val autoplay: Boolean = false,
    val background: Background? = null,
    val border: Border? = null,
    val styles: Styles = Styles()
) : TemplateItem, ObjectNameParsable {

    /**
     * All three style values are optional and null when absent from the JSON.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Styles(
        @Json(name = "aspect_ratio") val aspectRatio: Float? = null,
        @Json(name = "has_margins") val hasMargins: SidesWithSpace? = null,
        @Json(name = "corner_radius_token") val cornerRadiusToken: String? = null
    ) : Parcelable

    /**
     * Using a Parceler companion replaces Parcelize's generated code, so adding a constructor
     * property means updating both write and create in matching positions.
     */
    companion object : Parceler<Video> {
        const val VIEW_TYPE = 112202875
        const val OBJECT_NAME = "video"
        const val INTERITEM_SPACING_DEFAULT = "none"
        /**
         * Builds a Space with all four arguments set to INTERITEM_SPACING_DEFAULT.
         */
        val GROUP_SPACING_DEFAULT = Space(
            INTERITEM_SPACING_DEFAULT,
            INTERITEM_SPACING_DEFAULT,
            INTERITEM_SPACING_DEFAULT,
            INTERITEM_SPACING_DEFAULT
        )

        override fun create(parcel: Parcel): Video {
            // Arguments follow write's order exactly. The two !! reads hold because id and styles
            // are non-null types and so are always written non-null.
            val video = Video(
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
                parcel.readParcelableItemList(Button::class.java.classLoader),
                parcel.readParcelableItemList(Button::class.java.classLoader),
                parcel.readInt() != 0,
                parcel.readParcelable(Background::class.java.classLoader),
                parcel.readParcelable(Border::class.java.classLoader),
                parcel.readParcelable(Styles::class.java.classLoader)!!
            )
            // Position is not a constructor property, so it is restored after construction.
            video.position = parcel.readInt()
            return video
        }

        /**
         * Booleans are written as 1 or 0 because this code writes them with writeInt and create
         * turns them back with != 0, so true becomes 1 and reads back as true.
         */
        override fun Video.write(parcel: Parcel, flags: Int) {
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
            parcel.writeParcelableItemList(topLeftButtons, flags)
            parcel.writeParcelableItemList(topRightButtons, flags)
            parcel.writeInt(if (autoplay) 1 else 0)
            parcel.writeParcelable(background, flags)
            parcel.writeParcelable(border, flags)
            parcel.writeParcelable(styles, flags)
            // Written last so create can read it after the constructor call has consumed every
            // other field.
            parcel.writeInt(position)
        }
    }

    /**
     * Being declared in the body, position is left out of equals, hashCode and toString, and
     * copy() resets it to 0.
     */
    @IgnoredOnParcel
    override var position: Int = 0
}
