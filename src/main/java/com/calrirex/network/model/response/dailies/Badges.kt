/*
 * Gson model of badge flags; JSON daily_share fills hasDailyShare.
 */
package com.calrirex.network.model.response.dailies

import com.google.gson.annotations.SerializedName

data class Badges(
    @SerializedName("daily_share")
    var hasDailyShare: Boolean
)
