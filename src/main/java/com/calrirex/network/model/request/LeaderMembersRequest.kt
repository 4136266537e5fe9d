package com.calrirex.network.model.request

/**
 * Gson body naming the members to move between a community's leaders and its members.
 */
data class LeaderMembersRequest(
    val members: List<String>
) {
    /**
     * Sends a one-element members list for a single user id.
     */
    constructor(userId: String) : this(listOf(userId))
}
