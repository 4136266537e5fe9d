/*
 * Response body carrying the URL of the newly created chat channel.
 */
package com.calrirex.network.features.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateChannelResponse(
    @Json(name = "sendbird_channel_url")
    val sendbirdChannelUrl: String
)
