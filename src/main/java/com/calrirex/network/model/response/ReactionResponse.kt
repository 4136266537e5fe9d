/*
 * Wraps a reaction reply: response time, count, object label and a nullable list of Reaction
 * entries, all mutable.
 */
package com.calrirex.network.model.response

import com.google.gson.annotations.SerializedName
import com.calrirex.network.model.response.post.Reaction

data class ReactionResponse (
    @SerializedName("responded_at")
    var respondedAt: String? = null,
    @SerializedName("data_count")
    var dataCount: Int = 0,
   var `object`: String? = null,
    var data: List<Reaction>? = null


)
