/*
 * Carries a Gson-mapped list of image URLs, a text and a text colour, each nullable, and moves
 * them through a Parcel. writeToParcel writes the three fields in declaration order, and CREATOR
 * reads them back in that same order.
 */
package com.calrirex.network.model.response.post

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Facecoins(
    @SerializedName("image_urls")
    val imageUrls: List<String>?,
    val text: String?,
    @SerializedName("text_color")
    val textColor: String?
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(imageUrls)
        dest.writeString(text)
        dest.writeString(textColor)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Facecoins> = object : Parcelable.Creator<Facecoins> {
            override fun createFromParcel(`in`: Parcel): Facecoins {
                // Reads must follow the write order; createStringArrayList pairs with
                // writeStringList, so a null list that was written comes back null.
                return Facecoins(
                    `in`.createStringArrayList(),
                    `in`.readString(),
                    `in`.readString()
                )
            }

            override fun newArray(size: Int): Array<Facecoins?> {
                return arrayOfNulls(size)
            }
        }
    }
}
