// Stand-in for com.sendbird.android.message.BaseMessage / UserMessage (Sendbird Chat SDK, not to be had): a text
// message kept by the chat service stand-in.
package com.sendbird.android.message

import com.sendbird.android.user.User
import com.sendbird.standin.ChatService

open class BaseMessage internal constructor(internal val record: ChatService.MessageRecord) {
    val messageId: Long get() = record.messageId
    val channelUrl: String get() = record.channelUrl
    val message: String get() = record.text
    val createdAt: Long get() = record.createdAt
    val sender: User get() = User(ChatService.user(record.senderId))

    override fun equals(other: Any?) = other is BaseMessage && other.messageId == messageId
    override fun hashCode() = messageId.hashCode()
    override fun toString() = "${javaClass.simpleName}(messageId=$messageId, channelUrl=$channelUrl, message=$message)"
}

class UserMessage internal constructor(record: ChatService.MessageRecord) : BaseMessage(record)
