package com.calrirex.network.model.request

import com.google.gson.annotations.SerializedName

/**
 * Gson body naming the member to move between a community's leaders and its members.
 */
data class LeaderMembersRequest(
    @SerializedName("user_id") val userId: String
)
