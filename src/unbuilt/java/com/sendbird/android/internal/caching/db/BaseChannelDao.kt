/*
 * Declares the storage operations for cached channels keyed by channel URL: single and bulk
 * writes, lookup, listing, counting and deletion.
 */
package com.sendbird.android.internal.caching.db

import com.sendbird.android.channel.BaseChannel

internal interface BaseChannelDao: BaseDao {
    fun update(baseChannel: BaseChannel): Long
    fun upsert(baseChannel: BaseChannel): Long
    fun upsertAll(baseChannels: Collection<BaseChannel>): Boolean

    fun get(channelUrl: String): BaseChannel?
    fun fetchAll(): List<BaseChannel>

    fun count(): Int

    fun delete(channelUrl: String): Int
    fun deleteAll(channelUrls: List<String>): Int
}
