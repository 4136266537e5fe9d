/*
 * Body is a template item carrying optional media, text, user mentions and a text color.
 * Moshi-generated adapters fill it from JSON, and the companion Parceler moves it between Android
 * components through a Parcel. Write and create must handle the fields in the same sequence. The
 * mutable list position is not a constructor property, so only the Parcel keeps it.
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
data class Body(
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
    val media: Media? = null,
    val text: String? = null,
    val mentions: List<Mention>? = null,
    val styles: Styles = Styles()
) : TemplateItem, ObjectNameParsable, Parcelable {

    @IgnoredOnParcel
    override var position: Int = 0

    /**
     * This is true only when media is present and its type equals TYPE_IMAGE_POST, so null media,
     * a null type or a video post all give false.
     */
    val hasImage: Boolean
        get() = media?.type == Media.TYPE_IMAGE_POST

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Media(
        val url: String? = null,
        val thumbnail: String? = null,
        val type: String? = null
    ) : Parcelable {

        companion object {

            const val TYPE_IMAGE_POST = "imagePost"
            const val TYPE_VIDEO_POST = "videoPost"

        }

    }

    /**
     * The JSON key color maps to textColor, and a missing key leaves it null.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Styles(@Json(name = "color") val textColor: String? = null) : Parcelable

    /**
     * When the JSON omits start or length, the constructor defaults set them to 0.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Mention(
        @Json(name = "user_id")
        val userId: String? = null,
        val start: Int = 0,
        val length: Int = 0
    ) : Parcelable

    companion object : Parceler<Body> {

        const val OBJECT_NAME = "body"
        const val VIEW_TYPE = 3029410

        /**
         * This sequence of writes is the parcel layout, and create reads it back in the same
         * order. A new field must go into both methods at the same position, or every later read
         * gets the wrong value.
         */
        override fun Body.write(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeInt(viewType)
            parcel.writeParcelable(action, flags)
            parcel.writeParcelableItemList(actions, flags)
            parcel.writeParcelable(tooltip, flags)
            parcel.writeParcelable(refresh, flags)
            parcel.writeParcelable(userKey, flags)
            parcel.writeString(analyticsName)
            // The Boolean is stored as 1 or 0, and create treats any nonzero value as true.
            parcel.writeInt(if (trackImpression) 1 else 0)
            parcel.writeString(metricsPropertiesRaw)
            parcel.writeParcelable(media, flags)
            parcel.writeString(text)
            parcel.writeParcelableItemList(mentions, flags)
            parcel.writeParcelable(styles, flags)
            // position is not part of the constructor, so it is written last
            parcel.writeInt(position)
        }

        /**
         * Both id and styles have non-null types, so write always stores a value for them and the
         * !! reads succeed on parcels that write produced.
         */
        override fun create(parcel: Parcel): Body {
            // The position is read after construction, from the last int in the parcel, and then
            // assigned to the new object.
            return Body(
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
                media = parcel.readParcelable(Media::class.java.classLoader),
                text = parcel.readString(),
                mentions = parcel.readParcelableItemList(Mention::class.java.classLoader),
                styles = parcel.readParcelable(Styles::class.java.classLoader)!!
            ).also { it.position = parcel.readInt() }
        }

    }

}
