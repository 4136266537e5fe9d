/*
 * Models a template background that Moshi builds from JSON and that Android passes between
 * components as a Parcelable. Background holds optional media URLs, an Animation and a Styles,
 * which in turn holds colours, a gradient, particle emission and an Order of z positions.
 * Parcelize generates the parcel code for every type except Animation, whose own Parceler writes
 * and reads its fields in one fixed order.
 */
package com.calrirex.network.features.templates

import android.os.Parcel
import android.os.Parcelable
import com.calrirex.network.features.shared.ObjectNameParsable
import com.calrirex.network.toJsonString
import com.calrirex.network.toMap
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Background(

    @Json(name = "image_url")
    val imageUrl: String? = null,

    @Json(name = "video_url")
    val videoUrl: String? = null,

    @Json(name = "video_ad_url")
    val videoAdUrl: String? = null,

    val animation: Animation? = null,

    val styles: Styles = Styles(),

    val isInVideo: Boolean = false
) : ObjectNameParsable, Parcelable {
    companion object {
        const val OBJECT_NAME = "background"
    }

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Styles(
        @Json(name = "background_colors")
        val backgroundColors: List<String>? = null,

        @Json(name = "gradient_direction")
        val gradientDirection: String? = null,

        @Json(name = "particle_emission")
        val particleEmission: ParticleEmission? = null,

        @Json(name = "background_color_tokens")
        val backgroundColorTokens: List<String>? = null,

        @Json(name = "z_position")
        val order: Order? = null
    ) : Parcelable {
        /**
         * Any z position missing from "z_position" defaults to 0.
         */
        @JsonClass(generateAdapter = true)
        @Parcelize
        data class Order(
            val video: Int = 0,
            val image: Int = 0,
            val animation: Int = 0,
            @Json(name = "background_colors")
            val backgroundColors: Int = 0,
        ) : Parcelable

        /**
         * Returns null both when the list is absent and when it is empty.
         */
        val backgroundColor: String?
            get() = backgroundColors?.firstOrNull()

        val backgroundColorToken: String?
            get() = backgroundColorTokens?.firstOrNull()
    }

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Animation(
        val url: String? = null,
        val data: Map<String, Any>? = null,
        val loop: Boolean = false
    ) : Parcelable {
        // The untyped data map is parcelled as a JSON string.
        companion object : Parceler<Animation> {
            override fun Animation.write(parcel: Parcel, flags: Int) {
                parcel.writeString(url)
                // A null map is written as a null string, which create reads back as null data.
                parcel.writeString(data?.toJsonString())
                parcel.writeInt(if (loop) 1 else 0)
            }

            /**
             * Reads must follow write's order of url, data string, then loop int, or the fields
             * are misread.
             */
            override fun create(parcel: Parcel): Animation {
                return Animation(
                    url = parcel.readString(),
                    data = parcel.readString()?.toMap(),
                    loop = parcel.readInt() != 0
                )
            }
        }
    }
}
