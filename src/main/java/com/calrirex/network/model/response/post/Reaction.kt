package com.calrirex.network.model.response.post

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One person's reaction to a post; the app fills one in locally when the user prays.
 */
@Parcelize
data class Reaction(
    var type: String? = null,
    @SerializedName("user_id")
    var userId: String? = null,
    @SerializedName("name")
    var username: String? = null,
    @SerializedName("profile_image")
    var profileImageUrl: String? = null,
    var reacted: Boolean = false
) : Parcelable
