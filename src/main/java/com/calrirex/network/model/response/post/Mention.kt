/*
 * Marks a mentioned user inside text by user id, start offset and length, with both offsets
 * defaulting to 0, and passes it through a Parcel.
 */
package com.calrirex.network.model.response.post

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Mention(
    @SerializedName("user_id")
    var userId: String?,

    var start: Int = 0,

    var length: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeInt(start)
        parcel.writeInt(length)
    }

    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR exposes it as the static field Android looks up; it reads
     * userId, start and length in write order.
     */
    companion object CREATOR : Parcelable.Creator<Mention> {

        override fun createFromParcel(parcel: Parcel) = Mention(
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<Mention?>(size)
    }
}
