package com.calrirex.network.model.response.post

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The images offered when sharing a daily: one sized for each share target.
 */
@Parcelize
data class ShareImageData(
    @SerializedName("facebook_image_url")
    val facebookImageUrl: String? = null,
    @SerializedName("instagram_image_url")
    val instagramImageUrl: String? = null,
    @SerializedName("square_image_url")
    val squareImageUrl: String? = null
) : Parcelable
