/*
 * Models the JSON that Gson reads for a list of communities. The top level holds response metadata
 * and a list of Data entries; snake_case keys are mapped with SerializedName, and other properties
 * use their own names.
 */
package com.calrirex.network.model.response

import com.google.gson.annotations.SerializedName

data class ChangeCommunityResponse(
    @SerializedName("responded_at")
    var respondedAt: String? = null,
    @SerializedName("data_count")
    var dataCount: Int = 0,
    var `object`: String? = null,
    var count: Any? = null,
    var data: List<Data>? = null
) {
    /**
     * isWaitlist has no SerializedName, so Gson reads it from a key named exactly isWaitlist, not
     * waitlist.
     */
    data class Data(
        var id: String? = null,
        var name: String? = null,
        var description: String? = null,
        var city: String? = null,
        var state: String? = null,
        var isWaitlist: Boolean = false,
        @SerializedName("main_image")
        var mainImage: String? = null,
        @SerializedName("is_giving_enabled")
        var isGivingEnabled: Boolean = false,
        @SerializedName("created_at")
        var createdAt: String? = null
    )
}
