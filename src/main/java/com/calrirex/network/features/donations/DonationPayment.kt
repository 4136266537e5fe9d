/*
 * Holds one donation payment record read from JSON and moves it between Android components through
 * a Parcel. The JSON side uses Moshi adapters requested by the JsonClass annotations, while the
 * Parcel side is written by hand. writeToParcel and the Creator's createFromParcel must write and
 * read the fields in the same order. The optional nested Status is preceded by an int flag that
 * says whether its fields follow.
 */
package com.calrirex.network.features.donations

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DonationPayment(
    val id: String,
    @Json(name = "fund_name")
    val fundName: String?,
    @Json(name = "organization_name")
    val organizationName: String?,
    val date: String?,
    val amount: String?,
    val status: Status?
) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<DonationPayment> = Creator()
    }

    class Creator : Parcelable.Creator<DonationPayment> {
        override fun createFromParcel(parcel: Parcel): DonationPayment {
            return DonationPayment(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let {
                    Status.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<DonationPayment?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(fundName)
        parcel.writeString(organizationName)
        parcel.writeString(date)
        parcel.writeString(amount)
        // The flag is written before the Status fields so that createFromParcel knows whether to
        // read them.
        if (status == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            status.writeToParcel(parcel, flags)
        }
    }
    
    @JsonClass(generateAdapter = true)
    @Suppress("unused")
    data class Status(
        val text: String?,
        @Json(name = "color_token")
        val colorToken: String?
    ) : Parcelable {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<Status> = Creator()
        }

        class Creator : Parcelable.Creator<Status> {
            override fun createFromParcel(parcel: Parcel): Status {
                return Status(
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<Status?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // This order must match the two reads in Status.Creator.
            parcel.writeString(text)
            parcel.writeString(colorToken)
        }
    }
}
