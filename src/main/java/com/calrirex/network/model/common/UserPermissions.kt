package com.calrirex.network.model.common

import com.google.gson.annotations.SerializedName

/**
 * A member's permissions in a community: read from and sent back to permissions/{user_id}.
 */
data class UserPermissions(
    @SerializedName("post_as_organization")
    var postAsCommunityPermission: Boolean = false
)
