/*
 * Holds a card's default and acted ActionState, which Gson fills from the "default" and "acted"
 * keys, and passes it between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must use the same order: the default state first, then a marker and the optional
 * acted state.
 */
package com.calrirex.network.model.response.post

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CardBody(
    @SerializedName(value = "default")
    val defaultState: ActionState,

    @SerializedName(value = "acted")
    val actedState: ActionState?
) : Parcelable {
    /**
     * Reads the default state without a marker, so it relies on writeToParcel always writing one
     * there.
     */
    constructor(parcel: Parcel) : this(
        ActionState.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ActionState.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        defaultState.writeToParcel(parcel, flags)
        // 0/1 marker precedes the nullable state
        if (actedState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            actedState.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardBody> {
        override fun createFromParcel(parcel: Parcel): CardBody {
            return CardBody(parcel)
        }

        override fun newArray(size: Int): Array<CardBody?> {
            return arrayOfNulls(size)
        }
    }
}
