/*
 * Describes a pulse effect with optional duration, background colors and x/y scale. It is parsed
 * from JSON through a generated Moshi adapter and passed between Android components as a
 * Parcelable. Writing and reading the parcel must follow the same field order, with each nullable
 * Float preceded by an Int flag.
 */
package com.calrirex.network.features.templates

import android.os.Parcel
import android.os.Parcelable
import com.calrirex.network.features.shared.ObjectNameParsable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Model for a `pulse` object. All fields are optional.
 */
@JsonClass(generateAdapter = true)
data class Pulse(
    /** Pulse duration in seconds. */
    val duration: Float? = null,

    /** Background colors of the pulse. */
    @param:Json(name = "background_colors")
    val backgroundColors: List<String>? = null,

    /** Horizontal scale factor. */
    @param:Json(name = "scale_x")
    val scaleX: Float? = null,

    /** Vertical scale factor. */
    @param:Json(name = "scale_y")
    val scaleY: Float? = null,
) : ObjectNameParsable, Parcelable {

    companion object {
        const val OBJECT_NAME = "pulse"

        /** Default duration in seconds. */
        const val DEFAULT_DURATION_SEC = 0.6f

        /** Default scale factor. */
        const val DEFAULT_SCALE = 1.1f

        @JvmField
        val CREATOR: Parcelable.Creator<Pulse> = Creator()
    }

    class Creator : Parcelable.Creator<Pulse> {
        /**
         * Reads the fields in exactly the order writeToParcel writes them; a flag of 0 means the
         * Float was null and no Float follows.
         */
        override fun createFromParcel(parcel: Parcel) = Pulse(
            duration = if (parcel.readInt() == 0) null else parcel.readFloat(),
            backgroundColors = parcel.createStringArrayList(),
            scaleX = if (parcel.readInt() == 0) null else parcel.readFloat(),
            scaleY = if (parcel.readInt() == 0) null else parcel.readFloat(),
        )

        override fun newArray(size: Int) = arrayOfNulls<Pulse>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each nullable Float is written as a presence flag, followed by the value only when
        // present. For example, a duration of 0.6 writes 1 and then 0.6, while a null duration
        // writes just 0.
        if (duration == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(duration)
        }
        // A null list round-trips as null through createStringArrayList.
        out.writeStringList(backgroundColors)
        if (scaleX == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(scaleX)
        }
        if (scaleY == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(scaleY)
        }
    }
}
