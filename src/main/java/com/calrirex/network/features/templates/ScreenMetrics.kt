/*
 * Carries a screen name and a raw metrics-properties string that Moshi fills from JSON. It also
 * writes both fields to a Parcel and reads them back, so Android can pass the object between
 * components.
 */
package com.calrirex.network.features.templates

import android.os.Parcel
import android.os.Parcelable
import com.calrirex.network.features.shared.ObjectNameParsable
import com.calrirex.network.toMap
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScreenMetrics(@Json(name = "screen_name") val screenName: String?,
                         @Json(name = "metrics_properties") val metricsPropertiesRaw: String? = null): ObjectNameParsable, Parcelable {

    /**
     * Runs toMap on the raw string every time this is read, with no caching, and is null whenever
     * metricsPropertiesRaw is null.
     */
    val metricsProperties: Map<String, *>?
        get() {
            return metricsPropertiesRaw?.toMap()
        }

    companion object {
        const val OBJECT_NAME = "screen_metrics"

        @JvmField
        val CREATOR: Parcelable.Creator<ScreenMetrics> = object : Parcelable.Creator<ScreenMetrics> {
            override fun createFromParcel(parcel: Parcel) = ScreenMetrics(parcel)
            override fun newArray(size: Int): Array<ScreenMetrics?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads the two strings in the same order writeToParcel writes them; swapping either side
     * would mix up the fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(screenName)
        parcel.writeString(metricsPropertiesRaw)
    }
}
