/*
 * Holds marquee scroll settings, a speed and a direction string, parsed from JSON by a
 * Moshi-generated adapter and passed between Android components as a Parcelable.
 */
package com.calrirex.network.features.templates

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Marquee(
    val speed: Float,
    /**
     * Scroll direction; see [DIRECTION_LEFT_TO_RIGHT] and [DIRECTION_RIGHT_TO_LEFT].
     */
    val direction: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(speed)
        dest.writeString(direction)
    }

    companion object {
        const val DIRECTION_RIGHT_TO_LEFT = "right_to_left"
        const val DIRECTION_LEFT_TO_RIGHT = "left_to_right"

        @JvmField
        val CREATOR: Parcelable.Creator<Marquee> = object : Parcelable.Creator<Marquee> {
            override fun createFromParcel(parcel: Parcel): Marquee {
                // Reads speed then direction, the order writeToParcel wrote them. direction is not
                // checked against the two constants, and a null string throws.
                return Marquee(parcel.readFloat(), parcel.readString()!!)
            }

            override fun newArray(size: Int) = arrayOfNulls<Marquee?>(size)
        }
    }
}
