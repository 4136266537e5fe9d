/*
 * Request body for channel creation; the channel name is optional, while the user ids must be
 * present.
 */
package com.calrirex.network.features.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateChannelRequest(
    @Json(name = "user_ids")
    val userIds: List<String>,
    @Json(name = "channel_name")
    val channelName: String?
)
