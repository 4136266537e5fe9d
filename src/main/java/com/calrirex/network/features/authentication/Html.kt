/*
 * Carries an HTML string and its JSON object type, and moves both through an Android Parcel,
 * writing and reading the two strings in the same order.
 */
package com.calrirex.network.features.authentication

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Html(
    @Json(name = "object") val type: String,
    val html: String,
): Parcelable {
    /**
     * The !! throws if either string reads back as null; writeToParcel writes them in this order,
     * type first.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(html)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Html> {
        const val TYPE_HTML: String = "html"
        const val TYPE_REPLACEMENTS_HTML: String = "replacements-html"

        override fun createFromParcel(parcel: Parcel): Html {
            return Html(parcel)
        }

        override fun newArray(size: Int): Array<Html?> {
            return arrayOfNulls(size)
        }
    }
}
