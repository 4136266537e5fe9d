/*
 * Holds a button's default and acted ActionState plus its action URL, which Gson fills from
 * "default", "acted" and "action_url", and carries them across Android components as a Parcelable.
 * Both states may be null, so each one is written behind its own marker, and the URL comes last.
 */
package com.calrirex.network.model.response.post

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CardButton(
    @SerializedName(value = "default")
    val defaultState: ActionState?,

    @SerializedName(value = "acted")
    val actedState: ActionState?,

    @SerializedName(value = "action_url")
    val buttonActionUrl: String?
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes: marker and default state, marker and acted
     * state, then the URL. Reordering either side misreads every later field.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ActionState.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ActionState.CREATOR.createFromParcel(parcel),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 0/1 marker precedes each nullable state
        if (defaultState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            defaultState.writeToParcel(parcel, flags)
        }
        if (actedState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            actedState.writeToParcel(parcel, flags)
        }
        parcel.writeString(buttonActionUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardButton> {
        override fun createFromParcel(parcel: Parcel): CardButton {
            return CardButton(parcel)
        }

        override fun newArray(size: Int): Array<CardButton?> {
            return arrayOfNulls(size)
        }
    }
}
