/*
 * Holds one partner opt-in entry, which a Moshi-generated adapter parses and which can be passed
 * through Android parcels.
 */
package com.calrirex.network.features.authentication

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PartnerOptInConfig(
        val id: String?,
        val title: String?,
        val description: String?,
        @Json(name = "image_url")
        val imageUrl: String? = null,
        @Json(name = "is_selected")
        val isSelected: Boolean = false,
        @Json(name = "auto_populate_phone_number")
        val autoPopulatePhoneNumber: Boolean = false,
) : Parcelable
