/*
 * Holds one media attachment's type and URLs, filled by Gson or by the null defaults, and moves it
 * through a Parcel. writeToParcel writes mediaType, mediaUrl and thumbnailUrl in that order, and
 * CREATOR reads three strings back by position, so reordering either side swaps fields without any
 * error.
 */
package com.calrirex.network.model.response.post

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Media(
    @SerializedName("media_type")
    var mediaType: String? = null,

    @SerializedName("media_url")
    var mediaUrl: String? = null,

    @SerializedName("thumbnail_url")
    var thumbnailUrl: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mediaType)
        parcel.writeString(mediaUrl)
        parcel.writeString(thumbnailUrl)
    }


    companion object {
        const val TYPE_IMAGE = "imagePost"
        const val TYPE_VIDEO = "videoPost"
        const val TYPE_AUDIO = "audio"

        @JvmField
        val CREATOR: Parcelable.Creator<Media> = object : Parcelable.Creator<Media> {
            override fun createFromParcel(parcel: Parcel): Media {
                return Media(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Media?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    override fun describeContents() = 0
}
