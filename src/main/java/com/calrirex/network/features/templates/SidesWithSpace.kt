/*
 * Holds four side flags, each with an optional token, read from JSON through Moshi with false or
 * null for any missing key. The same values are passed between Android components as a Parcelable,
 * and writeToParcel and Creator use one fixed field order.
 */
package com.calrirex.network.features.templates

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SidesWithSpace(
    val left: Boolean = false,
    val top: Boolean = false,
    val right: Boolean = false,
    val bottom: Boolean = false,
    @Json(name = "left_token") val leftToken: String? = null,
    @Json(name = "top_token") val topToken: String? = null,
    @Json(name = "right_token") val rightToken: String? = null,
    @Json(name = "bottom_token") val bottomToken: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SidesWithSpace> = Creator()
    }

    class Creator : Parcelable.Creator<SidesWithSpace> {
        override fun createFromParcel(parcel: Parcel): SidesWithSpace {
            // Reads must follow the exact order of writeToParcel; a flag is true for any nonzero
            // int.
            val left = parcel.readInt() != 0
            val top = parcel.readInt() != 0
            val right = parcel.readInt() != 0
            val bottom = parcel.readInt() != 0
            val leftToken = parcel.readString()
            val topToken = parcel.readString()
            val rightToken = parcel.readString()
            val bottomToken = parcel.readString()
            return SidesWithSpace(left, top, right, bottom, leftToken, topToken, rightToken, bottomToken)
        }

        override fun newArray(size: Int): Array<SidesWithSpace?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // Zero: no file descriptors are written.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are stored as 1 or 0, and tokens as nullable strings.
        parcel.writeInt(if (left) 1 else 0)
        parcel.writeInt(if (top) 1 else 0)
        parcel.writeInt(if (right) 1 else 0)
        parcel.writeInt(if (bottom) 1 else 0)
        parcel.writeString(leftToken)
        parcel.writeString(topToken)
        parcel.writeString(rightToken)
        parcel.writeString(bottomToken)
    }

}
