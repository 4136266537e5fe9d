/*
 * Pulls a channel's message change logs page by page, starting from the token or timestamp that
 * TokenDataSource supplies. Each page is requested with MessageChangeLogRequest. Its updated
 * messages are upserted into the channel cache, and its deleted ids are removed when the channel
 * supports message caching. The result then goes to the run-loop handler. The token returned with
 * each page drives the next request. Error code 400111 invalidates the token and retries with a
 * fresh token or timestamp, a limited number of times. checkValid rejects a sync that has neither
 * a token nor a positive default timestamp.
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
import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.internal.network.commands.api.message.MessageChangeLogRequest
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.message.ReplyType
import com.sendbird.android.params.MessageChangeLogsParams
import com.sendbird.android.params.common.MessagePayloadFilter
import com.sendbird.android.shadow.com.google.gson.JsonObject

/**
 * Sync the channel's message change logs by token.
 */
internal class MessageChangeLogsSync(
    context: SendbirdContext,
    channelManager: ChannelManager,
    private val channel: BaseChannel,
    private val params: MessageChangeLogsParams,
    private val tokenDataSource: TokenDataSource
) : BaseSync<MessageChangeLogsResult>(context, channelManager) {
    override val tag: String
        get() = this::class.simpleName.orEmpty()

    /**
     * Counts 400111 retries within one run and is reset at the start of each run.
     */
    private var retryCount = 0

    @Synchronized
    @Throws(SendbirdException::class)
    override fun run(runLoopHandler: RunLoopHandler<MessageChangeLogsResult>?) {
        retryCount = 0

        Logger.dev(">> MessageChangeLogsSync::run() $this")

        changeLifecycle(SyncLifeCycle.RUNNING)

        // A null token-or-ts returns here, before the try block, so the finally below does not set
        // DONE or DISPOSED and the lifecycle stays RUNNING.
        val token = tokenDataSource.getTokenOrTs() ?: return
        var tokenOrTs: Either<String, Long> = token
        var hasMore = true
        try {
            while (hasMore && shouldContinueLoading()) {
                Logger.dev("retryCount: $retryCount")
                // Only the timestamp form is range-checked; a token string is sent as it is.
                if (tokenOrTs is Either.Right && tokenOrTs.value < 0L) {
                    SendbirdInvalidArgumentsException("ts should not be a negative value.").let { e ->
                        Logger.w(e.message)
                        throw e
                    }
                }
                // Paging continues only when the returned token is non-empty and the server also
                // reports hasMore. For example, token "" with hasMore true ends the loop.
                val changeLogs = try {
                    getMessageChangeLogsBlocking(channel, tokenOrTs, params.messagePayloadFilter, params.replyType)
                        .also { result ->
                            tokenOrTs = Either.Left(result.token)

                            // If the token is empty, turn off hasMore.
                            hasMore = result.token.isNotEmpty().also {
                                if (!it) {
                                    Logger.dev("token is [${result.token}]. turning off hasMore (actual ${result.hasMore}).")
                                }
                            } && result.hasMore
                        }
                } catch (e: Exception) {
                    Logger.dev("message changelog api error: $e")
                    // Any error other than a SendbirdException with code 400111 ends the run,
                    // wrapped in a new SendbirdException.
                    if (e !is SendbirdException || e.code != 400111) {
                        throw SendbirdException(e)
                    } else {
                        // Invalid(expired or not initialized) token.
                        tokenDataSource.invalidateToken()

                        // Retry with a new token or ts.
                        tokenOrTs = tokenDataSource.getTokenOrTs() ?: throw e
                        // The first and second 400111 errors retry, with counts 1 and 2. The
                        // third, at count 3, rethrows. A retry skips onNext for the failed page.
                        ++retryCount
                        if (retryCount < 3) {
                            continue
                        } else {
                            Logger.dev("exceeded max retry count.")
                            throw e
                        }
                    }
                }
                runLoopHandler?.onNext(changeLogs)
            }
        } finally {
            // hasMore starts true and only the last page clears it, so an exception or a stop by
            // shouldContinueLoading before the final page ends as DISPOSED.
            if (hasMore) {
                changeLifecycle(SyncLifeCycle.DISPOSED)
            } else {
                changeLifecycle(SyncLifeCycle.DONE)
            }
        }

        Logger.dev("retryCount: $retryCount")
    }

    @Throws(Exception::class)
    private fun getMessageChangeLogsBlocking(
        channel: BaseChannel,
        tokenOrTimestamp: Either<String, Long>,
        messagePayloadFilter: MessagePayloadFilter,
        replyType: ReplyType
    ): MessageChangeLogsResult {
        val request = MessageChangeLogRequest(
            channel.isOpenChannel,
            channel.url,
            tokenOrTimestamp,
            messagePayloadFilter,
            replyType,
            OkHttpType.BACK_SYNC
        )
        // A Failure response rethrows its carried exception, which reaches the 400111 handling in
        // run.
        val messageChangeLogsResponse = request.requestOrThrow()
        when (messageChangeLogsResponse) {
            is Response.Success -> {
                val result = MessageChangeLogsResult.newInstance(
                    context, channelManager, channel, messageChangeLogsResponse.value
                )
                // Updated messages are upserted for every channel type, while deletions are
                // applied only when isMessageCacheSupported is true.
                channelManager.getChannelCacheManager()
                    .upsertMessagesAndNotify(channel, result.updatedMessages)

                if (channel.isMessageCacheSupported) {
                    channelManager.getChannelCacheManager()
                        .deleteMessagesByIds(channel.url, result.deletedMessageIds)
                }
                return result
            }

            is Response.Failure -> {
                throw messageChangeLogsResponse.e
            }
        }
    }

    @Throws(SendbirdException::class)
    override fun checkValid() {
        super.checkValid()

        Logger.dev(">> MessageChangeLogsSync::checkValid()")

        val token = tokenDataSource.token
        // A missing defaultTimestamp counts as -1, so a null or empty token with a null timestamp
        // fails. The error uses the same 400111 code that run treats as an invalid token.
        if (token.isNullOrEmpty() && (tokenDataSource.defaultTimestamp ?: -1L) <= 0L) {
            Logger.dev("token is null or empty (${tokenDataSource.token}) and defaultTimestamp is less than 0 (${tokenDataSource.defaultTimestamp}).")
            throw SendbirdException("Invalid token and ts", 400111)
        }
    }

    override fun toString(): String {
        return "MessageChangeLogsSync(channel=${channel.url}, params=$params, tokenDataSource=$tokenDataSource) ${super.toString()}"
    }
}
