package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.AtomicLongEx
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.MessageFactory
import com.sendbird.android.shadow.com.google.gson.JsonObject

/**
 * Holds one page of message changes for a channel.
 */
internal data class MessageChangeLogsResult(
    /** Returns a list of updated messages, since the last synchronized date and time.  */
    val updatedMessages: List<BaseMessage>,
    /** Returns a list of deleted message ids, since the last synchronized date and time.  */
    val deletedMessageIds: List<Long>,
    /** Returns a boolean value which tells if there are more messages to be returned.  */
    val hasMore: Boolean,
    /** Return a token that can be used for the next query.  */
    val token: String,
    /** Returns the timestamp that marks the latest message change (creation, update or deletion).  */
    val latestUpdatedTs: Long
) {
    companion object {
        fun newInstance(
            context: SendbirdContext,
            channelManager: ChannelManager,
            channel: BaseChannel,
            jsonObject: JsonObject,
        ): MessageChangeLogsResult {
            // Parse updated
            val latestLastUpdatedTs = AtomicLongEx(0L)
            val messageList = ArrayList<BaseMessage>()
            val updatedArray = jsonObject.getAsJsonArray("updated", emptyList<JsonObject>())
            for (updatedElem in updatedArray) {
                // Elements that do not produce a message are dropped, so updatedMessages can be
                // shorter than the "updated" array.
                val obj = MessageFactory.createMessage(context, channelManager, updatedElem, channel.url, channel.channelType) ?: continue
                messageList.add(obj)
            }
            for (message in messageList) {
                // Each message counts by the later of its creation and update time, so a message
                // created after its last edit still advances the mark; with no messages or
                // deletions the result stays 0.
                latestLastUpdatedTs.setIfBigger(maxOf(message.createdAt, message.updatedAt))
            }

            // Parse deleted
            val deletedArray = jsonObject.getAsJsonArray("deleted", emptyList<JsonObject>())
            for (deletedElem in deletedArray) {
                // Deleted entries without "deleted_at" are skipped for the timestamp but may still
                // give an id below, since both are read from the same array independently.
                val deletedAt = deletedElem.getLongOrNull("deleted_at") ?: continue
                latestLastUpdatedTs.setIfBigger(deletedAt)
            }

            // A missing "next" yields an empty token and a missing "has_more" yields false.
            return MessageChangeLogsResult(
                updatedMessages = messageList,
                deletedMessageIds = deletedArray.mapNotNull { it.getLongOrNull("message_id") },
                hasMore = jsonObject.getBool("has_more", false),
                token = jsonObject.getString("next", ""),
                latestUpdatedTs = latestLastUpdatedTs.get()
            )
        }
    }
}
