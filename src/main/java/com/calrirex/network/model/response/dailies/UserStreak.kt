/*
 * Holds one user's streak in a daily item, parsed with Gson from snake_case JSON keys; days has no
 * annotation and maps by field name under Gson's default naming.
 */
package com.calrirex.network.model.response.dailies

import com.google.gson.annotations.SerializedName

data class UserStreak(
    @SerializedName("dailies_id")
    var dailiesId: String?,
    @SerializedName("user_id")
    var userId: String?,
    @SerializedName("user_name")
    var username: String?,
    @SerializedName("profile_image_url")
    var profileImageUrl: String?,
    @SerializedName("streak_length")
    var streakLength: Int = 0,
    var days: List<StreakDay>?
)
