/*
 * Holds an inbox header button id and an optional list of badge count keys. A Moshi generated
 * adapter parses it from snake_case JSON, and it is written to an Android Parcel by hand.
 */
package com.calrirex.network.features.templates

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InboxConfiguration(
        @Json(name = "header_button_id")
        val headerButtonId: String,

        @Json(name = "badge_count_keys")
        val badgeCountKeys: List<String>?) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Fields are written in the same order that createFromParcel reads them, so changing one side
     * requires changing the other.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(headerButtonId)
            writeStringList(badgeCountKeys)
        }
    }

    class Creator : Parcelable.Creator<InboxConfiguration> {
        override fun newArray(size: Int): Array<InboxConfiguration?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): InboxConfiguration {
            // createStringArrayList restores a null list as null, matching writeStringList of a
            // null badgeCountKeys.
            return InboxConfiguration(
                headerButtonId = parcel.readString()!!,
                badgeCountKeys = parcel.createStringArrayList()
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InboxConfiguration> = Creator()
    }
}
