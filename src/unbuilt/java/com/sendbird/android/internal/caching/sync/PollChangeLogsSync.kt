/*
 * Pages through the poll change logs of one channel in a blocking loop and hands each page to the
 * run-loop handler. The loop starts from a stored token or a default timestamp. Each page is
 * fetched with requestOrThrow and turned into a PollChangeLogsResult. Its updated polls are
 * written into the channel cache, and its token becomes the cursor for the next request. A 400111
 * error invalidates the stored token and retries from a re-read cursor. The lifecycle is set to
 * RUNNING before the loop and to DONE or DISPOSED in a finally block.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.handler.TokenDataSource
import com.sendbird.android.internal.handler.getTokenOrTs
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.api.message.PollChangeLogsRequest
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.Response

/**
 * Synchronizes the local channel's polls with the server.
 */
internal class PollChangeLogsSync(
    context: SendbirdContext,
    channelManager: ChannelManager,
    private val channel: BaseChannel,
    private val tokenDataSource: TokenDataSource,
) : BaseSync<PollChangeLogsResult>(context, channelManager) {

    /**
     * Counts 400111 retries within one run; it is not reset after a successful page, so the third
     * such error in a run is rethrown.
     */
    private var retryCount = 0

    override val tag: String get() = PollChangeLogsSync::class.simpleName ?: ""

    @Throws(SendbirdException::class)
    @Synchronized
    override fun run(runLoopHandler: RunLoopHandler<PollChangeLogsResult>?) {
        // Reset on each run; @Synchronized keeps two runs on the same instance from interleaving
        // on this counter.
        retryCount = 0
        Logger.dev(">> PollChangeLogsSync::run()")

        val token = tokenDataSource.token
        // With no token and no non-negative default timestamp there is no cursor to start from.
        // Example: token null and defaultTimestamp null gives -1, so the sync ends as DONE without
        // any request.
        if (token.isNullOrEmpty()) {
            val timestamp = tokenDataSource.defaultTimestamp ?: -1
            if (timestamp < 0) {
                Logger.dev("token: (${tokenDataSource.token}) and defaultTimestamp :(${tokenDataSource.defaultTimestamp}).")
                changeLifecycle(SyncLifeCycle.DONE)
                return
            }
        }

        changeLifecycle(SyncLifeCycle.RUNNING)
        var hasMore = true
        // Left holds a token and Right a timestamp. A null cursor ends the run here, outside the
        // try block, so the finally step does not run.
        var changeLogTokenOrTimestamp = getTokenOrTs(tokenDataSource) ?: return
        try {
            // Stops when the last page reported no more data, or when shouldContinueLoading()
            // returns false.
            while (hasMore && shouldContinueLoading()) {
                Logger.dev("retryCount: $retryCount")
                // This throw is outside the inner try, so the finally block sees hasMore still
                // true and sets DISPOSED.
                if (changeLogTokenOrTimestamp is Either.Right && changeLogTokenOrTimestamp.value < 0L) {
                    SendbirdInvalidArgumentsException("ts should not be a negative value.").let {
                        Logger.w(it.message)
                        throw it
                    }
                }

                val result = try {
                    getPollChangeLogsBlocking(channel, changeLogTokenOrTimestamp).also {
                        // The returned token always becomes the next cursor, so later requests
                        // send a token rather than a timestamp.
                        changeLogTokenOrTimestamp = Either.Left(it.token)
                        // An empty token forces hasMore to false even if the server reports more,
                        // since there is no cursor to request the next page with.
                        hasMore = if (it.token.isEmpty()) {
                            Logger.dev("token is [${it.token}]. turning off hasMore (actual ${it.hasMore}).")
                            false
                        } else {
                            it.hasMore
                        }
                    }
                } catch (e: Exception) {
                    Logger.dev("channel changelog api error: $e")
                    // 400111: the changelog token is no longer valid, so retry with a fresh one
                    if (e !is SendbirdException || e.code != 400111) {
                        throw SendbirdException(e)
                    }
                    tokenDataSource.invalidateToken()
                    // The cursor is re-read after invalidation; if none is available, the original
                    // 400111 error is rethrown.
                    changeLogTokenOrTimestamp = getTokenOrTs(tokenDataSource) ?: throw e
                    retryCount++
                    if (retryCount >= 3) {
                        Logger.dev("exceeded max retry count.")
                        throw e
                    }
                    // Skips onNext, so a failed attempt delivers nothing to the handler.
                    continue
                }

                // Each page reaches the handler only after its polls were written to the cache in
                // getPollChangeLogsBlocking.
                runLoopHandler?.onNext(result)
            }
        } finally {
            // DISPOSED when the loop ended with pages left, through shouldContinueLoading() or an
            // exception; DONE when paging finished.
            if (hasMore) changeLifecycle(SyncLifeCycle.DISPOSED)
            else changeLifecycle(SyncLifeCycle.DONE)
        }
        Logger.dev("retryCount: $retryCount")
    }

    @Throws(Exception::class)
    private fun getPollChangeLogsBlocking(
        channel: BaseChannel,
        tokenOrTimestamp: Either<String, Long>,
    ): PollChangeLogsResult {
        // On Success, the cached messages of the channel are updated with the result's polls
        // before the result is returned. On Failure, the carried exception is thrown.
        return when (
            val response = requestOrThrow(
                PollChangeLogsRequest(channel.isOpenChannel, channel.url, tokenOrTimestamp),
            )
        ) {
            is Response.Success -> PollChangeLogsResult(context, response.value).also {
                channelManager.channelCacheManager.updateMessagesWithPolls(channel.url, it.updatedPolls)
            }
            is Response.Failure -> throw response.e
        }
    }

    override fun toString(): String = "PollChangeLogsSync(channel=${channel.url}, tokenDataSource=$tokenDataSource) ${super.toString()}"
}
