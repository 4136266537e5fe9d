// Stand-in for com.sendbird.android.SendbirdChat (Sendbird Chat SDK, not to be had): init, connect as a user,
// connection state, the user's push tokens, unread counts, delivery receipts and channel events, all against the
// chat service kept in memory on this machine (stubs/java/com/sendbird/standin/ChatService). Callbacks come on the
// main thread, like the SDK's.
package com.sendbird.android

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.handler.CountHandler
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.handler.InitResultHandler
import com.sendbird.android.message.UserMessage
import com.sendbird.android.push.PushTokenType
import com.sendbird.android.user.User
import com.sendbird.standin.ChatService
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

object SendbirdChat {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @Volatile private var appId: String? = null
    @Volatile private var connectionState = ConnectionState.CLOSED
    @Volatile internal var currentUserId: String? = null
        private set

    private val channelHandlers = ConcurrentHashMap<String, GroupChannelHandler>()

    /** Hands the service's channel events to the handlers while connected, for channels the user is in. */
    private val serviceListener = ChatService.Listener { channelUrl, message ->
        val userId = currentUserId ?: return@Listener
        val record = ChatService.channel(channelUrl) ?: return@Listener
        if (userId !in ChatService.read { record.memberIds.toList() }) return@Listener
        post {
            val channel = GroupChannel(record, userId)
            channelHandlers.values.forEach { handler ->
                if (message != null && message.senderId != userId) handler.onMessageReceived(channel, UserMessage(message))
                else handler.onChannelChanged(channel)
            }
        }
    }

    internal fun post(block: () -> Unit) {
        mainHandler.post(block)
    }

    /** The connected user's id, or null after answering [onError] with a connection error. */
    internal fun connectedUserId(onError: (SendbirdException) -> Unit): String? =
        currentUserId.takeIf { connectionState == ConnectionState.OPEN }
            ?: null.also { post { onError(SendbirdException("Connection required.", SendbirdException.ERR_CONNECTION_REQUIRED)) } }

    /**
     * The context goes unused here, though the SDK's init needs it.
     */
    @JvmStatic
    fun init(appId: String, context: Context, handler: InitResultHandler) {
        if (appId.isBlank()) {
            post { handler.onResult(SendbirdException("App ID must not be empty.", SendbirdException.ERR_INVALID_INITIALIZATION)) }
            return
        }
        this.appId = appId
        post { handler.onResult(null) }
    }

    @JvmStatic
    fun getConnectionState(): ConnectionState = connectionState

    @JvmStatic
    fun getCurrentUser(): User? = currentUserId?.let { User(ChatService.user(it)) }

    @JvmStatic
    fun connect(userId: String, handler: ConnectHandler) {
        if (appId == null) {
            post { handler.onConnected(null, SendbirdException("SendbirdChat instance hasn't been initialized.", SendbirdException.ERR_INVALID_INITIALIZATION)) }
            return
        }
        // Once init has run, this never fails: any user id connects at once and is created if new.
        // The SDK's connect can fail on the network or on the access token.
        connectionState = ConnectionState.CONNECTING
        val user = User(ChatService.user(userId))
        currentUserId = userId
        ChatService.removeListener(serviceListener)
        ChatService.addListener(serviceListener)
        connectionState = ConnectionState.OPEN
        post { handler.onConnected(user, null) }
    }

    @JvmStatic
    fun disconnect(handler: CompletionHandler?) {
        ChatService.removeListener(serviceListener)
        currentUserId = null
        connectionState = ConnectionState.CLOSED
        post { handler?.onResult(null) }
    }

    @JvmStatic
    fun updateCurrentUserInfo(nickname: String?, profileUrl: String?, handler: CompletionHandler?) {
        val userId = connectedUserId { handler?.onResult(it) } ?: return
        ChatService.read {
            val record = ChatService.user(userId)
            nickname?.let { record.nickname = it }
            profileUrl?.let { record.profileUrl = it }
        }
        post { handler?.onResult(null) }
    }

    @JvmStatic
    fun registerPushToken(token: String, type: PushTokenType, handler: CompletionHandler?) {
        val userId = connectedUserId { handler?.onResult(it) } ?: return
        ChatService.read { ChatService.user(userId).pushTokens += "$type:$token" }
        post { handler?.onResult(null) }
    }

    @JvmStatic
    fun unregisterPushTokenAll(handler: CompletionHandler?) {
        val userId = connectedUserId { handler?.onResult(it) } ?: return
        ChatService.read { ChatService.user(userId).pushTokens.clear() }
        post { handler?.onResult(null) }
    }

    @JvmStatic
    fun getTotalUnreadMessageCount(handler: CountHandler) {
        val userId = connectedUserId { handler.onResult(0, it) } ?: return
        val total = ChatService.channelsOf(userId).sumOf { ChatService.unreadCount(it, userId) }
        post { handler.onResult(total, null) }
    }

    /** Records that the message of a push's "sendbird" payload reached the connected user's device. */
    @JvmStatic
    fun markAsDelivered(data: Map<String, String>) {
        val userId = currentUserId ?: return
        val payload = data["sendbird"]?.let { runCatching { JSONObject(it) }.getOrNull() } ?: return
        val channelUrl = payload.optJSONObject("channel")?.optString("channel_url").orEmpty()
        ChatService.markAsDelivered(channelUrl, userId, payload.optLong("message_id"))
    }

    @JvmStatic
    fun addChannelHandler(identifier: String, handler: GroupChannelHandler) {
        channelHandlers[identifier] = handler
    }

    @JvmStatic
    fun removeChannelHandler(identifier: String) {
        channelHandlers.remove(identifier)
    }
}
