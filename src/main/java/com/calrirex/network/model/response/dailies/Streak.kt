/*
 * One leaderboard row read from JSON, holding the user's identity, image URL, streak text and
 * length, rank, and a nested Badges object.
 */
package com.calrirex.network.model.response.dailies

import com.google.gson.annotations.SerializedName

data class Streak(
    @SerializedName("user_id")
    var userId: String?,
    @SerializedName("user_name")
    var username: String?,
    @SerializedName("profile_image_url")
    var profileImageUrl: String?,
    @SerializedName("streak_description")
    var streakDescription: String?,
    @SerializedName("streak_length")
    var streakLength: Int = 0,
    var badges: Badges?,
    var id: String?,
    var rank: Int = 0
)
