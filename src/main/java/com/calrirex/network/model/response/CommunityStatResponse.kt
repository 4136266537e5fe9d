/*
 * Gson-mapped community statistics response: an envelope with counts and a list of sections, each
 * section holding titled per-user entries.
 */
package com.calrirex.network.model.response

import com.google.gson.annotations.SerializedName

data class CommunityStatResponse(
    @SerializedName("responded_at")
    var respondedAt: String? = null,
    @SerializedName("data_count")
    var dataCount: Int = 0,
    var `object`: String? = null,
    var count: Int = 0,
    var data: List<DataX>? = null
) {
    data class DataX(
        var type: String? = null,
        var title: String? = null,
        var subtitle: String? = null,
        var button: String? = null,
        var data: List<Data>? = null
    ) {
        data class Data(
            @SerializedName("user_id")
            var userId: String?,
            var name: String?,
            var image: String?,
            var value: Int = 0,
            var label: String?
        ) {
            /**
             * Gives Gson a no-argument constructor, so fields missing from the JSON keep these
             * defaults.
             */
            constructor() : this(null, null, null, 0, null)
        }
    }
}
