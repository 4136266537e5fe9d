/*
 * Fetches a group channel's pinned messages one page at a time, passing along the continuation
 * token that the server returns. Each call to next() checks the channel type, any request still in
 * flight and the end of the list, then sends one GetPinnedMessageListRequest through the context's
 * request queue. The reply updates the shared token, hasNext and loading state, and its JSON is
 * turned into PinnedMessage objects by the two private helpers at the bottom. A caller should wait
 * for each handler result before calling next() again.
 */
package com.sendbird.android.message.query

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.exception.SendbirdError
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdNotSupportedException
import com.sendbird.android.handler.PinnedMessagesHandler
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.api.query.message.GetPinnedMessageListRequest
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.message.MessageFactory
import com.sendbird.android.message.PinnedMessage
import com.sendbird.android.params.PinnedMessageListQueryParams
import com.sendbird.android.params.common.MessagePayloadParams
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive

public class PinnedMessageListQuery(
    private val context: SendbirdContext,
    private val channelManager: ChannelManager,
    params: PinnedMessageListQueryParams,
) {
    public val channelType: ChannelType = params.channelType
    public val channelUrl: String = params.channelUrl

    private val messagePayloadParams: MessagePayloadParams? = params.messagePayloadParams
    public fun getMessagePayloadParams(): MessagePayloadParams? {
        return messagePayloadParams?.copy()
    }

    public val includePollDetails: Boolean? = params.includePollDetails

    /**
     * Starts true and turns false once a reply carries an empty or missing "next" token; after
     * that, next() returns an empty list without sending a request.
     */
    public var hasNext: Boolean = true
        private set
    public val limit: Int? = params.limit

    /**
     * Empty for the first page; afterwards it holds the "next" value from the latest successful
     * reply, which is sent as the cursor for the following page.
     */
    private var token = ""
    private var loading = false
    public val isLoading: Boolean
        @Synchronized get() = loading

    @Synchronized
    public fun next(handler: PinnedMessagesHandler?) {
        // Open channels are rejected before any state changes, so a query on an open channel never
        // sets loading.
        if (channelType == ChannelType.OPEN) {
            runOnThreadOption(handler) {
                it.onResult(null, SendbirdNotSupportedException("Pinned messages are not supported in open channels."))
            }
            return
        }

        // Loading is set before sending and cleared in both reply branches, so a call made while a
        // request is pending fails with ERR_QUERY_IN_PROGRESS.
        if (loading) {
            runOnThreadOption(handler) {
                it.onResult(null, SendbirdException("Query in progress.", SendbirdError.ERR_QUERY_IN_PROGRESS))
            }
            return
        }

        if (!hasNext) {
            runOnThreadOption(handler) {
                it.onResult(emptyList(), null)
            }
            return
        }
        loading = true

        val request = GetPinnedMessageListRequest(
            channelType = channelType,
            channelUrl = channelUrl,
            token = token,
            limit = limit,
            messagePayloadParams = getMessagePayloadParams(),
            includePollDetails = includePollDetails
        )
        context.requestQueue.send(request) { response ->
            when (response) {
                is Response.Success -> {
                    val value = response.value
                    // A reply with "next":"abc" keeps hasNext true; "next":"" or no "next" key
                    // yields "", which ends paging.
                    token = value.getOrNull<String>("next") { it.asString } ?: ""
                    if (token.isEmpty()) {
                        hasNext = false
                    }
                    // Array entries that are not JSON objects are dropped, an entry without a
                    // "message" object passes an empty JsonObject to MessageFactory, and null
                    // factory results are skipped, so the list can be shorter than the server
                    // array.
                    val list = (value.getOrNull<JsonArray>("pinned_messages") { it.asJsonArray }
                        ?.mapNotNull { element -> element.convertOrNull<JsonObject> { it.asJsonObject } }
                        ?: emptyList())
                        .mapNotNull { obj ->
                            MessageFactory.createMessage(
                                context, channelManager,
                                obj.getOrNull<JsonObject>("message") { it.asJsonObject } ?: JsonObject(),
                                channelUrl, channelType
                            )?.let { message ->
                                PinnedMessage(message)
                            }
                        }
                    // Cleared before the handler runs, so the handler can call next() again for
                    // the following page.
                    loading = false
                    runOnThreadOption(handler) { callback ->
                        callback.onResult(list, null)
                    }
                }

                is Response.Failure -> {
                    loading = false
                    runOnThreadOption(handler) { callback ->
                        callback.onResult(null, response.e)
                    }
                }
            }
        }
    }
}

/**
 * Reads [key] as [T]; primitives go through [convert], objects and arrays are cast directly.
 * Any failure is logged and yields null.
 */
private inline fun <reified T : Any> JsonObject.getOrNull(key: String, convert: (JsonElement) -> T?): T? {
    // An absent key gives null here; a JSON null value falls to the else branch and also gives
    // null.
    if (!has(key)) return null
    return try {
        when (val element = get(key)) {
            is JsonPrimitive -> element.convertOrNull(convert)
            is JsonObject, is JsonArray -> element as T
            else -> null
        }
    } catch (e: Exception) {
        Logger.d(e)
        null
    }
}

/**
 * Converts this element with [convert], returning null when it does not have the expected type.
 */
private inline fun <reified T : Any> JsonElement.convertOrNull(convert: (JsonElement) -> T?): T? {
    return try {
        convert(this)
    } catch (e: Exception) {
        // A JsonNull that fails to convert is treated as an expected absence and is not logged;
        // other type mismatches are logged with the expected class name.
        if (this !is JsonNull) {
            Logger.dev("Json parse expected : ${T::class.java.simpleName}, actual: $this")
        }
        null
    }
}
