package com.calrirex.network.model.request

import com.google.gson.annotations.SerializedName

/**
 * Gson body for creating or editing a comment: its text and the ids of the users it mentions.
 */
data class PostCommentRequest(
    var body: String? = null,
    @SerializedName("mentions") var mentionIds: List<String>? = null
)
