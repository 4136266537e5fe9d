/*
 * Holds a refresh interval in seconds and a URL path, read from the JSON keys interval and path,
 * and can be passed through Android parcels.
 */
package com.calrirex.network.features.templates

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Refresh(
  @Json(name = "interval") val intervalSeconds: Long,
  @Json(name = "path") val requestUrlPath: String
): Parcelable {
  override fun describeContents(): Int = 0
  /**
   * The write order must match the read order in createFromParcel.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    writeLong(intervalSeconds)
    writeString(requestUrlPath)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<Refresh> = Creator()
  }

  class Creator: Parcelable.Creator<Refresh> {
    override fun createFromParcel(parcel: Parcel): Refresh {
      // The non-null assertion throws if the parcel holds a null string.
      return Refresh(parcel.readLong(), parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<Refresh?> {
      return arrayOfNulls(size)
    }
  }
}
