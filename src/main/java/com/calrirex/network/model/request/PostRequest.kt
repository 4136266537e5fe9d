/*
 * Carries the JSON body for creating a post through Gson; annotated properties use the snake_case
 * keys shown, while body and type keep their own names.
 */
package com.calrirex.network.model.request

import com.google.gson.annotations.SerializedName

/**
 * With no arguments, every list and string is null and every flag is false except isShareable,
 * which starts true.
 */
data class PostRequest(
        @SerializedName("topics") var communityOrGroupIds: MutableList<String>? = null,
        @SerializedName("mentions") var mentionIds: MutableList<String>? = null,
        var body: String? = null,
        var type: String? = null,
        @SerializedName("reaction_type") var reactionType: String? = null,
        @SerializedName("media_url") var mediaUrl: String? = null,
        @SerializedName("media_type") var mediaType: String? = null,
        @SerializedName("thumbnail_url") var thumbnailUrl: String? = null,
        @SerializedName("parent_id") var parentId: String? = null,
        @SerializedName("post_as_leader") var postAsLeaderId: String? = null,
        @SerializedName("post_as_organization") var postAsOrganization: Boolean = false,
        @SerializedName("is_anonymous") var isAnonymousPost: Boolean = false,
        @SerializedName("is_shareable") var isShareable: Boolean = true,
        @SerializedName("answered") var isAnswered: Boolean = false
)
