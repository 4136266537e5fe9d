package com.calrirex.network.features.templates

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Avatars of people who reacted, with a line of text, shown on a daily card.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Facecoins(
    @Json(name = "image_urls") val imageUrls: List<String> = emptyList(),
    val text: String? = null,
    val styles: Styles? = null
) : Parcelable {

    /**
     * The default applies when text_color is absent from the JSON; the colour is a hex string with
     * no leading '#'.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Styles(
        @Json(name = "text_color") val textColor: String = "FFFFFF"
    ) : Parcelable
}
