package com.calrirex.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * The people a private prayer was shared with (posts/{post_id}/recipients), in the same envelope
 * as ReactionResponse.
 */
data class PrivatePrayerRecipientResponse(
    @SerializedName("responded_at")
    var respondedAt: String? = null,
    @SerializedName("data_count")
    var dataCount: Int = 0,
    var `object`: String? = null,
    var data: List<Data>? = null
) {
    /**
     * One recipient: the name and profile image shown in the list.
     */
    data class Data(
        var id: String? = null,
        var name: String? = null,
        @SerializedName("profile_image")
        var profileImage: String? = null
    )
}
