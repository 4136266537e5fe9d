package com.nordetro.features.media.data

import android.os.Parcel
import android.os.Parcelable
import com.calrirex.network.features.menus.MenuOptionSelectable

data class PlaybackSpeedOption(
        override val title: String,
        override val analyticsName: String,
        override val value: Float,
        override var isSelected: Boolean) :
        MenuOptionSelectable<Float> {

    companion object CREATOR : Parcelable.Creator<PlaybackSpeedOption> {
        /**
         * Reads in the same order writeToParcel writes: title, analyticsName, value, then
         * selection flag.
         */
        override fun createFromParcel(parcel: Parcel): PlaybackSpeedOption {
            return PlaybackSpeedOption(
                title = parcel.readString()!!,
                analyticsName = parcel.readString()!!,
                value = parcel.readFloat(),
                isSelected = parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<PlaybackSpeedOption?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(analyticsName)
        parcel.writeFloat(value)
        parcel.writeInt(if (isSelected) 1 else 0)
    }
}
