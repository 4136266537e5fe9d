/*
 * Holds a settings entry, a title and an optional link, which Moshi can read from JSON and Android
 * can pass in a Parcel as two strings in a fixed order.
 */
package com.calrirex.network.features.settings

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SettingItem(
    val title: String,
    val link: String?
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the title and then the link; createFromParcel reads them in this same order, so
     * changing the order on either side swaps the values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(link)
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<SettingItem> {
            override fun createFromParcel(source: Parcel): SettingItem {
                return SettingItem(
                        title = source.readString()!!,
                        link = source.readString()
                )
            }

            override fun newArray(size: Int): Array<SettingItem?> {
                return arrayOfNulls<SettingItem>(size)
            }
        }
    }
}
