/*
 * Pages through the server's group channel list for a GroupChannelListQuery, passing each page
 * into the channel cache and then to an optional run-loop handler. run loops on nextBlocking until
 * shouldContinueLoading returns false. nextBlocking builds a request from the query's filters,
 * moves the query's token and hasNext forward, and turns the returned JSON into GroupChannel
 * objects through the cache manager. The query is shared state that every page reads and writes.
 * resetQueryToken rewinds it, together with the stored last-synced token, when the server answers
 * with error 400111.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.channel.lastSyncedToken
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.internal.network.commands.api.query.channel.GetGroupChannelListRequest
import com.sendbird.android.internal.pref.LocalCachePrefs
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.internal.utils.addIfNonNull
import com.sendbird.android.internal.utils.safeGet
import com.sendbird.android.internal.utils.safeParseToJsonObject
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonObject

internal class ChannelSync(
    context: SendbirdContext,
    channelManager: ChannelManager,
    internal val query: GroupChannelListQuery,
    private val syncTag: String
) : BaseSync<ChannelSyncResult>(context, channelManager, null) {

    /**
     * Copied onto every request that nextBlocking builds; defaults to true.
     */
    internal var isPaidCall: Boolean = true

    override val tag: String
        get() = this::class.simpleName ?: ""

    @Synchronized
    @Throws(SendbirdException::class)
    override fun run(runLoopHandler: RunLoopHandler<ChannelSyncResult>?) {
        Logger.dt(PredefinedTag.CHANNEL_SYNC, "[$syncTag] query order: ${query.order}, limit: ${query.limit}, hasNext: ${query.hasNext}")
        changeLifecycle(SyncLifeCycle.RUNNING)
        try {
            while (shouldContinueLoading()) {
                var groupChannels: List<GroupChannel> = try {
                    nextBlocking()
                } catch (exception: Exception) {
                    // Any error other than 400111 is wrapped in a SendbirdException and rethrown,
                    // which leaves the loop through the finally block.
                    if (exception is SendbirdException && exception.code == 400111) {
                        // Restart the query from the beginning
                        resetQueryToken()
                        continue
                    }
                    throw SendbirdException(exception)
                }
                // With no handler, the page is still cached by nextBlocking but not reported, and
                // the loop goes on to the next page.
                runLoopHandler ?: continue
                runLoopHandler.onNext(
                    result = ChannelSyncResult(
                        list = groupChannels,
                        token = query.token,
                        hasNext = query.hasNext
                    )
                )
            }
        } finally {
            // Runs on normal exit and after an exception alike. The lifecycle becomes DONE only
            // when the last page was reached (hasNext is false). Any other stop, including a
            // thrown error or a null hasNext, sets DISPOSED.
            if (query.hasNext == false) {
                changeLifecycle(SyncLifeCycle.DONE)
            } else {
                changeLifecycle(SyncLifeCycle.DISPOSED)
            }
        }
        Logger.dt(PredefinedTag.CHANNEL_SYNC, "[$syncTag] Finished running")
    }

    @Throws(Exception::class)
    private fun nextBlocking(): List<GroupChannel> {
        Logger.dev(">> ChannelSync::nextBlocking(). hasNext: ${query.hasNext}, token: ${query.token}")
        val request = GetGroupChannelListRequest(
            query.token,
            query.limit,
            query.includeEmpty,
            query.includeFrozen,
            query.order.value,
            query.metaDataOrderKeyFilter,
            query.params.filterMode,
            query.params.filter,
            query.userIdsIncludeFilterQueryType,
            query.searchQuery,
            query.searchFields,
            query.customTypeStartsWithFilter,
            query.myMemberStateFilter,
            query.channelUrlsFilter,
            query.channelNameContainsFilter,
            query.customTypesFilter,
            query.includeMetadata,
            query.superChannelFilter,
            query.publicChannelFilter,
            query.unreadChannelFilter,
            query.hiddenChannelFilter,
            query.metaDataKey,
            query.metaDataValues,
            query.metaDataValueStartsWith,
            query.includeChatNotification,
            query.createdBeforeSec,
            query.createdAfterSec,
            context.currentUser,
            OkHttpType.BACK_SYNC
        ).apply {
            this.isPaidCall = this@ChannelSync.isPaidCall
        }

        // A failure is thrown rather than returned, so run's catch can inspect its error code.
        val value: JsonObject = when (val response = requestOrThrow(request)) {
            is Response.Success -> response.value
            is Response.Failure -> throw response.e
        }

        // A missing or empty "next" marks the last page. For example, a response without "next"
        // stores "" as the token and sets hasNext to false, so shouldContinueLoading stops after
        // this page.
        val token: String = value.safeGet("next") ?: ""
        if (token.isEmpty()) {
            query.hasNext = false
        }
        query.token = token
        // When present, the server's "ts" is added to each channel object before the channels are
        // created; elements of "channels" that are not JSON objects are dropped.
        val ts: Long? = value.safeGet("ts")
        val jsonChannels = value.safeGet<JsonArray>("channels")?.mapNotNull { it.safeParseToJsonObject() } ?: emptyList()
        jsonChannels.forEach { it.addIfNonNull("ts", ts) }

        // Notifies listeners even for unchanged channels. filterIsInstance drops anything the
        // cache returns that is not a GroupChannel.
        return channelManager.channelCacheManager.createChannels(
            channelType = ChannelType.GROUP,
            channelList = jsonChannels,
            isCacheResult = false,
            shouldForceNotify = true
        ).filterIsInstance<GroupChannel>()
    }

    /**
     * Also clears the persisted token for this order, so later syncs cannot resume from it.
     * Setting hasNext back to true lets the loop continue from the first page.
     */
    private fun resetQueryToken() {
        query.token = ""
        LocalCachePrefs.putString(lastSyncedToken(query.order), "")
        query.hasNext = true
    }

    @Throws(SendbirdException::class)
    override fun shouldContinueLoading(): Boolean {
        Logger.devt(PredefinedTag.CHANNEL_SYNC, "lifeCycle: $lifeCycle, useCache: ${context.useLocalCache}, hasNext: ${query.hasNext}")
        // Paging continues only while the base conditions hold, local caching is on, and the query
        // still has pages.
        return super.shouldContinueLoading() && context.useLocalCache && query.hasNext
    }

    override fun toString(): String {
        return "ChannelSync(query=$query) ${super.toString()}"
    }
}
