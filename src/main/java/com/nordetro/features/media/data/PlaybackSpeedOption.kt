/*
 * A selectable menu option that carries a playback speed multiplier and can be parcelled. The file
 * also holds the offered speed values and maps a speed to the icon its button shows. Speeds are
 * compared by exact Float equality throughout.
 */
package com.nordetro.features.media.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.calrirex.network.features.menus.MenuOptionSelectable
import com.nordetro.R

/**
 * isSelected is a var inside a data class, so toggling it changes equals and hashCode for the same
 * instance.
 */
data class PlaybackSpeedOption(
        override val title: String,
        override val analyticsName: String,
        override val value: Float,
        override var isSelected: Boolean) :
        MenuOptionSelectable<Float> {

    companion object CREATOR : Parcelable.Creator<PlaybackSpeedOption> {
        /**
         * Reads fields in the order writeToParcel wrote them. A stored int of 0 means unselected
         * and anything else means selected.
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
        // A Boolean is written as 1 or 0 because createFromParcel reads it back as an int.
        parcel.writeInt(if (isSelected) 1 else 0)
    }
}

/**
 * The [PlaybackSpeedOption.value] for normal playback without any speed modifier
 */
const val PLAYBACK_SPEED_NORMAL = 1f
/**
 * These exact literals are what toIconResource matches, so a speed such as 1.25f misses every
 * branch.
 */
const val PLAYBACK_SPEED_0_5X = 0.5f
const val PLAYBACK_SPEED_0_8X = 0.8f
const val PLAYBACK_SPEED_1_2X = 1.2f
const val PLAYBACK_SPEED_1_5X = 1.5f
const val PLAYBACK_SPEED_1_8X = 1.8f
const val PLAYBACK_SPEED_2_0X = 2f
const val PLAYBACK_SPEED_2_5X = 2.5f
const val PLAYBACK_SPEED_3_0X = 3f
const val PLAYBACK_SPEED_3_5X = 3.5f

/**
 * True only when value equals 1f exactly.
 */
val PlaybackSpeedOption.isNormal
    get() = PLAYBACK_SPEED_NORMAL == value

/**
 * The icon the playback speed button shows for this speed; speeds not offered show the normal one.
 */
@DrawableRes
fun Float.toIconResource(): Int = when (this) {
    // PLAYBACK_SPEED_NORMAL has no branch of its own and reaches the else, so 1f maps to the 1.0x
    // icon. For example, 1.5f maps to ic_playback_speed_1_5x.
    PLAYBACK_SPEED_0_5X -> R.drawable.ic_playback_speed_0_5x
    PLAYBACK_SPEED_0_8X -> R.drawable.ic_playback_speed_0_8x
    PLAYBACK_SPEED_1_2X -> R.drawable.ic_playback_speed_1_2x
    PLAYBACK_SPEED_1_5X -> R.drawable.ic_playback_speed_1_5x
    PLAYBACK_SPEED_1_8X -> R.drawable.ic_playback_speed_1_8x
    PLAYBACK_SPEED_2_0X -> R.drawable.ic_playback_speed_2_0x
    PLAYBACK_SPEED_2_5X -> R.drawable.ic_playback_speed_2_5x
    PLAYBACK_SPEED_3_0X -> R.drawable.ic_playback_speed_3_0x
    PLAYBACK_SPEED_3_5X -> R.drawable.ic_playback_speed_3_5x
    else -> R.drawable.ic_playback_speed_1_0x
}
