/*
 * Holds border styling read from JSON (colors, gradient direction, width, style token) and can
 * also travel through an Android Parcel. writeToParcel and CREATOR must write and read the fields
 * in the same order, because Parcel data carries no field names.
 */
package com.calrirex.network.features.templates

import android.os.Parcel
import android.os.Parcelable
import com.calrirex.network.features.shared.ObjectNameParsable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.collections.firstOrNull

@JsonClass(generateAdapter = true)
data class Border(
        @Json(name = "colors")
        val borderColors: List<String>? = null,
        @Json(name = "gradient_direction")
        val gradientDirection: String? = null,
        val width: Float? = null,
        @Json(name = "style_token")
        val borderStyleToken: String? = null
) : ObjectNameParsable, Parcelable {

    /**
     * Returns null both when the list is null and when it is empty.
     */
    fun getBorderColor(): String? = borderColors?.firstOrNull()

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeStringList(borderColors)
            writeString(gradientDirection)
            // A Parcel float cannot hold null, so an int flag comes first: 0 means null, 1 means a
            // float value follows.
            if (width == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(width)
            }
            writeString(borderStyleToken)
        }
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Border> {

            // Reads the width flag before the float, mirroring writeToParcel.
            override fun createFromParcel(it: Parcel) = Border(
                    borderColors = it.createStringArrayList(),
                    gradientDirection = it.readString(),
                    width = if (it.readInt() == 0) null else it.readFloat(),
                    borderStyleToken = it.readString()
            )

            override fun newArray(size: Int): Array<Border?> = arrayOfNulls(size)
        }

        const val OBJECT_NAME = "border"
    }
}
