/*
 * Holds the JSON reply to adding users to a community, as Gson maps it.
 */
package com.calrirex.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * count is typed Any, so Gson accepts any JSON value there.
 */
data class AddUserToCommunityResponse(
    @SerializedName("responded_at")
    var respondedAt: String? = null,

    @SerializedName("data_count")
    var dataCount: Int = 0,
    var `object`: String? = null,

    var count: Any? = null,

    var data: List<Data>? = null
) {
    data class Data(
        var success: List<String>? = null,
        var failed: List<String>? = null
    )
}
