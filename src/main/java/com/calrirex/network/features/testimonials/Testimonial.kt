/*
 * Holds a testimonial's ID and body. It is parsed from JSON by a generated Moshi adapter and
 * passed between Android components as a Parcelable.
 */
package com.calrirex.network.features.testimonials

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Testimonial(
  val id: String,
  val body: String
) : Parcelable {

  companion object {

    @JvmField val CREATOR: Parcelable.Creator<Testimonial> = object : Parcelable.Creator<Testimonial> {
      // Reads the strings in the order writeToParcel writes them, id then body. Swapping the order
      // on either side would swap the fields, and a null read throws.
      override fun createFromParcel(parcel: Parcel): Testimonial = Testimonial(
        id = parcel.readString()!!,
        body = parcel.readString()!!
      )

      override fun newArray(size: Int): Array<Testimonial?> = arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(this.id)
    parcel.writeString(this.body)
  }
}
