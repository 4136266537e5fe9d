/*
 * Describes one visual state of a card element: its text, plus text, border and background colours
 * as strings from snake_case JSON keys. Every field is nullable, so the parcel holds four strings
 * in a fixed order with no presence flags.
 */
package com.calrirex.network.model.response.post

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ActionState(
    val text: String?,
    @SerializedName("text_color")
    val textColor: String?,
    @SerializedName("border_color")
    val borderColor: String?,
    @SerializedName("background_color")
    val backgroundColor: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActionState> {
            override fun createFromParcel(parcel: Parcel): ActionState {
                // Uses the same order as writeToParcel; swapping two reads would silently swap the
                // colours.
                return ActionState(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ActionState?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(textColor)
        parcel.writeString(borderColor)
        parcel.writeString(backgroundColor)
    }
}
