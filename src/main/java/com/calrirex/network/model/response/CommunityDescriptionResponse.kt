/*
 * Models the JSON that Gson reads for community details, wrapping a list of Data records. Every
 * constructor parameter has a default, so Kotlin also generates a no-argument constructor, and
 * keys missing from the JSON keep null, false or 0.
 */
package com.calrirex.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * Because count is typed Any?, Gson fills it with whatever JSON type arrives, such as a Double for
 * a number.
 */
data class CommunityDescriptionResponse(
    @SerializedName("responded_at")
    var respondedAt: String? = null,
    @SerializedName("data_count")
    var dataCount: Int = 0,
    var `object`: String? = null,
    var count: Any? = null,
    var data: List<Data>? = null
) {
    /**
     * Unlike ChangeCommunityResponse.Data, isWaitlist here is read from the waitlist key, and
     * website and googlePlaceId accept any JSON type.
     */
    data class Data(
        var id: String? = null,
        var name: String? = null,
        var email: String? = null,
        var website: Any? = null,
        var description: String? = null,
        var city: String? = null,
        var state: String? = null,
        var zipcode: String? = null,
        @SerializedName("waitlist")
        var isWaitlist: Boolean = false,
        @SerializedName("google_place_id")
        var googlePlaceId: Any? = null,
        @SerializedName("street_address")
        var streetAddress: String? = null,
        @SerializedName("main_image")
        var mainImage: String? = null,
        @SerializedName("is_giving_enabled")
        var isGivingEnabled: Boolean = false,
        @SerializedName("created_at")
        var createdAt: String? = null
    )
}
