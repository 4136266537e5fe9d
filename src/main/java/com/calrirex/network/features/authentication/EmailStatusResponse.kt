/*
 * Holds the JSON reply about an email address: reply metadata wrapping a nested Data object with
 * two flags and an optional deeplink. It can also be carried in an Android Parcel. Moshi maps the
 * snake_case keys to the properties. At both levels, writeToParcel and the Parcel constructor must
 * keep the same field order.
 */
package com.calrirex.network.features.authentication

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmailStatusResponse(
    @Json(name = "responded_at") val respondedAt: String,
    @Json(name = "object") val objectType: String,
    @Json(name = "data") val data: Data,
): Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes: two strings, then Data's fields at that
     * same position. The !! throws if a string reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        Data.CREATOR.createFromParcel(parcel)
    )

    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "is_email_available") val isEmailAvailable: Boolean,
        @Json(name = "is_email_associated_to_user_with_active_subscription") val isEmailAssociatedWithActiveSubscription: Boolean,
        @Json(name = "deeplink") val deeplink: String? = null,
    ): Parcelable {
        // Each boolean comes back as an int, and any nonzero value means true, matching the 1 or 0
        // that writeToParcel writes.
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isEmailAvailable) 1 else 0)
            parcel.writeInt(if (isEmailAssociatedWithActiveSubscription) 1 else 0)
            parcel.writeString(deeplink)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * These getters have no backing field, so they add nothing to the parcel and stay outside the
     * data-class equals, hashCode and copy.
     */
    val isEmailAvailable: Boolean
        get() = data.isEmailAvailable

    val isEmailAssociatedWithActiveSubscription: Boolean
        get() = data.isEmailAssociatedWithActiveSubscription

    val deeplink: String?
        get() = data.deeplink

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(respondedAt)
        parcel.writeString(objectType)
        // Nested data is written inline, without a class name header
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EmailStatusResponse> {
        override fun createFromParcel(parcel: Parcel): EmailStatusResponse {
            return EmailStatusResponse(parcel)
        }

        override fun newArray(size: Int): Array<EmailStatusResponse?> {
            return arrayOfNulls(size)
        }
    }
}
