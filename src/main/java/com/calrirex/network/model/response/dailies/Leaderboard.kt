/*
 * A named leaderboard; its JSON users array fills streaks.
 */
package com.calrirex.network.model.response.dailies

import com.google.gson.annotations.SerializedName

data class Leaderboard(
    @SerializedName("users")
    var streaks: List<Streak>,
    var name: String
)
