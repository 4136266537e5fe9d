/*
 * Pairs a channel with its cached message count. LocalCacheConfig's custom clear-order comparator
 * compares these pairs.
 */
package com.sendbird.android.caching

import com.sendbird.android.channel.BaseChannel

data class CachedBaseChannelInfo(val channel: BaseChannel, val cachedMessageCount: Int) {
    /**
     * Prints only the channel's url instead of the whole channel.
     */
    override fun toString(): String =
        "CachedBaseChannelInfo(channel=${channel.url}, cachedMessageCount=$cachedMessageCount)"
}
