// Stand-in for com.sendbird.android.channel.GroupChannel (Sendbird Chat SDK, not to be had): a group channel of the
// chat service kept in memory on this machine (stubs/java/com/sendbird/standin/ChatService), seen by the connected
// user; its fields are read live from the service. Callbacks come on the main thread.
package com.sendbird.android.channel

import com.sendbird.android.SendbirdChat
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseMessagesHandler
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.GroupChannelCallbackHandler
import com.sendbird.android.handler.GroupChannelListHandler
import com.sendbird.android.handler.UserMessageHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.GroupChannelUpdateParams
import com.sendbird.android.user.User
import com.sendbird.standin.ChatService

class GroupChannel internal constructor(private val record: ChatService.ChannelRecord, private val userId: String) {

    enum class PushTriggerOption { ALL, OFF }

    val url: String get() = record.url
    val name: String get() = record.name
    val coverUrl: String get() = record.coverUrl
    val isBroadcast: Boolean get() = record.isBroadcast
    val createdAt: Long get() = record.createdAt
    val members: List<User> get() = ChatService.read { record.memberIds.map { User(ChatService.user(it)) } }
    val memberCount: Int get() = ChatService.read { record.memberIds.size }
    val lastMessage: BaseMessage? get() = ChatService.read { record.messages.lastOrNull()?.let(::UserMessage) }
    val unreadMessageCount: Int get() = ChatService.unreadCount(record, userId)
    val myPushTriggerOption: PushTriggerOption
        get() = ChatService.read { if (userId in record.pushOff) PushTriggerOption.OFF else PushTriggerOption.ALL }

    /**
     * The cover image is not uploaded, unlike in the SDK: coverUrl becomes the local file's URI.
     */
    fun updateChannel(params: GroupChannelUpdateParams, handler: GroupChannelCallbackHandler) {
        ChatService.update(url) { channel ->
            params.name?.let { channel.name = it }
            params.coverImage?.let { channel.coverUrl = it.toURI().toString() }
        }
        SendbirdChat.post { handler.onResult(this, null) }
    }

    fun sendUserMessage(text: String, handler: UserMessageHandler) {
        val result = runCatching { ChatService.sendMessage(url, userId, text) }
        SendbirdChat.post {
            result.fold({ handler.onResult(UserMessage(it), null) }, { handler.onResult(null, SendbirdException(it.message.orEmpty())) })
        }
    }

    /** All messages of the channel, oldest first. */
    fun getMessages(handler: BaseMessagesHandler) {
        // Every message comes back at once, where the SDK loads messages a page at a time through
        // list params.
        val messages = ChatService.read { record.messages.map(::UserMessage) }
        SendbirdChat.post { handler.onResult(messages, null) }
    }

    fun markAsRead(handler: CompletionHandler?) {
        ChatService.markAsRead(url, userId)
        SendbirdChat.post { handler?.onResult(null) }
    }

    fun leave(handler: CompletionHandler?) {
        ChatService.leave(url, userId)
        SendbirdChat.post { handler?.onResult(null) }
    }

    fun setMyPushTriggerOption(option: PushTriggerOption, handler: CompletionHandler?) {
        ChatService.update(url) { if (option == PushTriggerOption.OFF) it.pushOff += userId else it.pushOff -= userId }
        SendbirdChat.post { handler?.onResult(null) }
    }

    override fun equals(other: Any?) = other is GroupChannel && other.url == url
    override fun hashCode() = url.hashCode()
    override fun toString() = "GroupChannel(url=$url, name=$name, memberCount=$memberCount)"

    companion object {
        @JvmStatic
        fun getChannel(channelUrl: String, handler: GroupChannelCallbackHandler) {
            val userId = SendbirdChat.connectedUserId { handler.onResult(null, it) } ?: return
            val record = ChatService.channel(channelUrl)
            SendbirdChat.post {
                if (record == null) handler.onResult(null, SendbirdException("Channel not found: $channelUrl", SendbirdException.ERR_CHANNEL_NOT_FOUND))
                else handler.onResult(GroupChannel(record, userId), null)
            }
        }

        /** The connected user's channels, the most recently active first (the SDK's my group channel list query). */
        @JvmStatic
        fun getMyChannels(handler: GroupChannelListHandler) {
            val userId = SendbirdChat.connectedUserId { handler.onResult(null, it) } ?: return
            val channels = ChatService.channelsOf(userId).map { GroupChannel(it, userId) }
            SendbirdChat.post { handler.onResult(channels, null) }
        }
    }
}
