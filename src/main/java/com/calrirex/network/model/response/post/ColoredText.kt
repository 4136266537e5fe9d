/*
 * Pairs a text string with an optional color string from the "text_color" key and parcels them as
 * two strings in a fixed order.
 */
package com.calrirex.network.model.response.post

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ColoredText(
    val text: String = "",
    @SerializedName("text_color")
    val textColor: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(textColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ColoredText> {
        override fun createFromParcel(parcel: Parcel): ColoredText {
            return ColoredText(parcel)
        }

        override fun newArray(size: Int): Array<ColoredText?> {
            return arrayOfNulls(size)
        }
    }
}
