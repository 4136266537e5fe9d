package com.calrirex.network.model.request

/**
 * Gson body setting a member's title (role name) in a community.
 */
data class UpdateUserTitleRequest(
    val title: String
)
