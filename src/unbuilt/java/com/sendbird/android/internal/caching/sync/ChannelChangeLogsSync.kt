/*
 * Pages through the current user's group channel change logs in a blocking loop and passes each
 * page to an optional handler. The first request uses a stored token or a timestamp. Each page
 * returns a token that becomes the cursor for the next request. Paging stops when the token is
 * missing, the server reports no more, or shouldContinueLoading returns false. Error 400111
 * invalidates the token and retries from a fresh cursor. Any other error is rethrown, wrapped. The
 * lifecycle ends as DONE only when no more pages remain, and DISPOSED otherwise.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.SendbirdChat
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.handler.TokenDataSource
import com.sendbird.android.internal.handler.getTokenOrTs
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.internal.network.commands.api.message.MyGroupChannelChangeLogRequest
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.params.GroupChannelChangeLogsParams

internal class ChannelChangeLogsSync(
    context: SendbirdContext,
    channelManager: ChannelManager,
    private val params: GroupChannelChangeLogsParams,
    private val tokenDataSource: TokenDataSource,
) : BaseSync<ChannelChangeLogsResult>(context, channelManager) {

    /**
     * Counts 400111 failures within one run. It is reset at the start of run, not after a
     * successful page.
     */
    private var retryCount: Int = 0

    override val tag: String get() = javaClass.kotlin.simpleName ?: ""

    /**
     * Synchronized, so concurrent calls on one instance run one after another, each with its own
     * retry count.
     */
    @Synchronized
    override fun run(runLoopHandler: RunLoopHandler<ChannelChangeLogsResult>?) {
        retryCount = 0
        Logger.dev(">> ChannelChangeLogsSync::run()")
        changeLifecycle(SyncLifeCycle.RUNNING)

        // Without a starting token or timestamp, run returns before making any request.
        var tokenOrTs = tokenDataSource.getTokenOrTs() ?: return
        var hasMore = true
        try {
            while (hasMore && shouldContinueLoading()) {
                Logger.dev("retryCount: $retryCount")
                val changeLogs = try {
                    getMyGroupChannelChangeLogsBlocking(tokenOrTs).also {
                        // A null or empty token leaves no cursor to continue from, so paging ends
                        // even if the server reported more.
                        if (it.token.isNullOrEmpty()) {
                            Logger.devt(PredefinedTag.CHANNEL_SYNC, "token is [${it.token}]. turning off hasMore (actual ${it.hasMore}).")
                            hasMore = false
                        } else {
                            tokenOrTs = Either.Left(it.token)
                            hasMore = it.hasMore
                        }
                    }
                } catch (e: Exception) {
                    Logger.dev("channel changelog api error with token: $e")
                    // Errors that are not SendbirdException, and SendbirdException codes other
                    // than 400111, are wrapped and rethrown.
                    when (val sendbirdException = e as? SendbirdException) {
                        null -> throw SendbirdException(e)
                        else -> {
                            if (sendbirdException.code != 400111) throw SendbirdException(e)

                            tokenDataSource.invalidateToken()
                            // The cursor is read again after invalidation, and the original
                            // exception is rethrown if none is available.
                            tokenOrTs = tokenDataSource.getTokenOrTs() ?: throw e
                            // Trace: the first and second 400111 failures raise retryCount to 1
                            // and 2 and continue the loop. The third raises it to 3 and throws.
                            retryCount++
                            if (retryCount < 3) {
                                continue
                            } else {
                                Logger.dev("exceeded max retry count.")
                            }
                            throw e
                        }
                    }
                }

                runLoopHandler?.onNext(changeLogs)
            }
        } finally {
            // If hasMore is still true, the loop was cut short by shouldContinueLoading or an
            // exception.
            if (hasMore) changeLifecycle(SyncLifeCycle.DISPOSED)
            else changeLifecycle(SyncLifeCycle.DONE)
        }
        Logger.dev("retryCount: $retryCount")
    }

    private fun getMyGroupChannelChangeLogsBlocking(
        tokenOrTimestamp: Either<String, Long>
    ): ChannelChangeLogsResult {
        Logger.dev("getMyGroupChannelChangeLogsBlocking($tokenOrTimestamp)")
        val req = MyGroupChannelChangeLogRequest(tokenOrTimestamp, params, SendbirdChat.currentUser, OkHttpType.BACK_SYNC)
        req.isPaidCall = isPaidCall
        // A Failure response rethrows its own exception, which the retry handling in run then
        // examines.
        return when (val response = requestOrThrow(req)) {
            is Response.Success -> ChannelChangeLogsResult.newInstance(channelManager, response.value)
            is Response.Failure -> throw response.e
        }
    }

    /**
     * Requires either a non-empty token or a positive default timestamp. Otherwise it throws code
     * 400111, the same code run treats as retryable.
     */
    override fun checkValid() {
        super.checkValid()
        Logger.dev(">> ChannelChangeLogsSync::checkValid()")
        val token = tokenDataSource.getToken()
        if (token.isNullOrEmpty() && (tokenDataSource.getDefaultTimestamp() ?: -1L) <= 0L) {
            Logger.dev("token is null or empty ($token) and defaultTimestamp is less than 0 (${tokenDataSource.getDefaultTimestamp()}).")
            throw SendbirdException("Invalid token and ts", 400111)
        }
    }

    override fun toString(): String {
        return "ChannelChangeLogsSync(params=$params, tokenDataSource=$tokenDataSource) ${super.toString()}"
    }

    /**
     * Copied onto each request as it is built.
     */
    internal var isPaidCall: Boolean = true
}
