package com.calrirex.network.model.request

import com.google.gson.annotations.SerializedName

/**
 * Gson body granting or revoking a member's permission to post as a leader.
 */
data class PostAsPermissionRequest(
    val permission: PostAsPermission
) {
    /**
     * Sent as the "permission" object: the leader to post as, and whether posting as that leader
     * is allowed.
     */
    data class PostAsPermission(
        @SerializedName("post_as_leader") val postAsLeaderId: String,
        @SerializedName("can_post_as_leader") val canPostAsLeader: Boolean
    )
}
