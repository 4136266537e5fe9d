package com.calrirex.network.model.response

import com.google.gson.annotations.SerializedName
import com.calrirex.network.model.response.post.Post

data class ReactionDataResponse (
    @SerializedName("responded_at")
    var respondedAt: String? = null,
    @SerializedName("data_count")
    var dataCount: Int = 0,
   var `object`: String? = null,
    var data: List<Data>? = null

) {
    /**
     * True only when data is non-empty and its first entry's object equals "Success" ignoring
     * case; a null object on that entry yields false.
     */
    val isSuccessful: Boolean
        get() = data != null && data!!.size > 0 && "Success".equals(data!![0].`object`, ignoreCase = true)

    /**
     * One result entry; resource carries the affected post when present.
     */
    data class Data (
        var `object`: String? = null,
        var message: String? = null,
        var info: String? = null,
        var resource: Post? = null
    )
}
