/*
 * Turns a group-channel change-log response into updated channels, deleted channel URLs, a
 * has-more flag and a continuation token. newInstance first stamps the updated payloads with the
 * response-level timestamp, then builds channels from them through the channel cache manager and
 * deletes the listed URLs through it too, so the result is produced while the cache is changed.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.shadow.com.google.gson.JsonObject

internal data class ChannelChangeLogsResult(
    val updatedChannels: List<GroupChannel>,
    val deletedChannelUrls: List<String>,
    val hasMore: Boolean,
    val token: String?
) {
    companion object {
        @Throws(SendbirdException::class)
        fun newInstance(
            channelManager: ChannelManager,
            jsonObject: JsonObject
        ): ChannelChangeLogsResult {
            // When "ts" is absent, the payloads keep whatever timestamp they carry.
            val ts = jsonObject.asType<Long>("ts")
            val updatedList = jsonObject.asList<JsonObject>("updated", emptyList())
            // Stamp each updated channel payload with the response timestamp.
            if (ts != null) {
                updatedList.forEach {
                    it.addProperty("ts", ts)
                }
            }

            // filterIsInstance drops any created channel that is not a GroupChannel.
            val updatedChannels = channelManager.channelCacheManager
                .createChannels(ChannelType.GROUP, updatedList, false, true)
                .filterIsInstance<GroupChannel>()

            val deletedChannelUrls =
                jsonObject.asList<String>("deleted", emptyList())

            channelManager.channelCacheManager.deleteChannels(deletedChannelUrls)

            // A missing "has_more" counts as no further pages.
            val hasMore = jsonObject.asType<Boolean>("has_more") ?: false

            // The token stays null when "next" is absent.
            val token = jsonObject.asType<String>("next")

            return ChannelChangeLogsResult(updatedChannels, deletedChannelUrls, hasMore, token)
        }
    }
}
