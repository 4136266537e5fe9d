package com.nordetro.features.chat

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.nordetro.environment.EnvironmentProvider
import com.nordetro.features.authentication.SessionManager
import com.nordetro.features.chat.data.ConnectionState
import com.nordetro.features.chat.data.InitState
import com.nordetro.features.chat.storage.ChatStorage
import com.nordetro.features.chat.ui.PrayUIKitFragmentFactory
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.handler.InitResultHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.push.PushTokenType
import com.sendbird.uikit.SendbirdUIKit
import com.sendbird.uikit.adapter.SendbirdUIKitAdapter
import com.sendbird.uikit.adapter.UserInfo
import timber.log.Timber
import com.sendbird.android.ConnectionState as SendbirdConnectionState

/**
 * Sets up Sendbird once per process (initialised on first use, with the app's UIKit fragments), connects it as the
 * signed-in user, and keeps the unread message count and the push token in step with it.
 */
class ChatManager private constructor(private val context: Context) {

    /**
     * Lazy, so each is looked up on first use rather than when the singleton is built.
     */
    private val sessionManager: SessionManager by lazy { SessionManager.getInstance(context) }
    private val chatStorage: ChatStorage by lazy { ChatStorage.getInstance(context) }

    /**
     * Has no value until Sendbird reports its init result, so observers are not called before
     * then.
     */
    private val initStateInternal = MutableLiveData<InitState>()
    val initState: LiveData<InitState>
        get() = initStateInternal

    private val connectionStateInternal = MutableLiveData(ConnectionState.DISCONNECTED)
    val connectionState: LiveData<ConnectionState>
        get() = connectionStateInternal

    /** The channel on screen; its new messages are read as they come. */
    @Volatile
    private var activeChannelUrl: String? = null

    /** The last push token given, registered on each connect. */
    @Volatile
    private var pushToken: String? = null

    /**
     * Reads Sendbird's own state each time; connectionState is posted asynchronously and may trail
     * it.
     */
    private val isConnected get() = SendbirdChat.getConnectionState() == SendbirdConnectionState.OPEN

    /**
     * Runs once per process, since the constructor is reached only through getInstance.
     */
    init {
        SendbirdUIKit.setUIKitFragmentFactory(PrayUIKitFragmentFactory)
        SendbirdUIKit.init(object : SendbirdUIKitAdapter {
            override fun getAppId() = SendbirdKeyProvider(EnvironmentProvider(context)).appId

            // Read at each connect, so the UIKit screens connect as whoever is signed in then.
            override fun getUserInfo(): UserInfo? = sessionManager.currentUserIfAvailable?.let { user ->
                object : UserInfo {
                    override fun getUserId() = user.id
                    override fun getNickname() = user.name
                    override fun getProfileUrl() = user.profileImage
                }
            }

            // Sets initState with setValue, so this handler has to run on the main thread.
            override fun getInitResultHandler() = InitResultHandler { e ->
                e?.let { Timber.w(it, "Unable to initialise Sendbird") }
                initStateInternal.value = if (e == null) InitState.SUCCEED else InitState.FAILED
            }
        }, context)
        // Added once per process under a fixed id and never removed.
        SendbirdChat.addChannelHandler(CHANNEL_HANDLER_ID, object : GroupChannelHandler() {
            override fun onMessageReceived(channel: GroupChannel, message: BaseMessage) {
                // Messages in the channel on screen are marked read first, so the count fetched
                // afterwards leaves them out.
                if (channel.url == activeChannelUrl) {
                    channel.markAsRead { updateUnreadMessageCount() }
                } else {
                    updateUnreadMessageCount()
                }
            }
        })
    }

    /**
     * Connects as the signed-in user (see getUserInfo); with no user the connection fails. An open connection for the
     * same user is reported as connected again.
     */
    fun connect() {
        // postValue lets connect() be called from any thread.
        connectionStateInternal.postValue(ConnectionState.CONNECTING)
        SendbirdUIKit.connect { _, e ->
            if (e != null) {
                Timber.w(e, "Unable to connect to Sendbird")
                connectionStateInternal.value = ConnectionState.FAILED
                return@connect
            }
            // The remembered token is registered again on every successful connect, before
            // CONNECTED is published.
            pushToken?.let(::registerPushTokenWithSendbird)
            connectionStateInternal.value = ConnectionState.CONNECTED
            // Refreshed here because updateUnreadMessageCount does nothing until the connection is
            // open.
            updateUnreadMessageCount()
        }
    }

    /**
     * Null means no channel is on screen, so every new message only refreshes the count.
     */
    fun setActiveChannel(channelUrl: String?) {
        activeChannelUrl = channelUrl
    }

    /**
     * Stores the user's total unread message count, as Sendbird counts it; does nothing while not connected.
     */
    fun updateUnreadMessageCount() {
        if (!isConnected) return
        // On error the stored count is left unchanged.
        SendbirdChat.getTotalUnreadMessageCount { count, e ->
            if (e != null) {
                Timber.w(e, "Unable to get unread message count")
            } else {
                chatStorage.setUnreadMessageCount(count)
            }
        }
    }

    /**
     * Registers the token with Sendbird now when connected, and on every later connect.
     */
    fun registerPushToken(token: String) {
        // Kept even when not connected, so the next connect registers it.
        pushToken = token
        if (isConnected) registerPushTokenWithSendbird(token)
    }

    /**
     * Unregisters this device's push tokens, disconnects and clears stored chat data (sign-out or user switch).
     */
    fun clearData() {
        // Cleared so a later message is not marked read for a channel of the signed-out user.
        activeChannelUrl = null
        // Unregistering is tried only over an open connection, before it is closed below.
        if (isConnected) {
            SendbirdChat.unregisterPushTokenAll(null)
        }
        SendbirdChat.disconnect(null)
        chatStorage.clearStorage()
        // pushToken is kept, so the next connect registers it again.
        connectionStateInternal.postValue(ConnectionState.DISCONNECTED)
    }

    private fun registerPushTokenWithSendbird(token: String) {
        SendbirdChat.registerPushToken(token, PushTokenType.FCM) { e ->
            e?.let { Timber.w(it, "Unable to register push token with Sendbird") }
        }
    }

    companion object {
        private const val CHANNEL_HANDLER_ID = "ChatManager"

        @Volatile
        private var instance: ChatManager? = null

        @JvmStatic
        fun getInstance(context: Context): ChatManager =
            instance ?: synchronized(this) {
                // Holds the application context, so no activity is kept alive by the singleton.
                instance ?: ChatManager(context.applicationContext).also { instance = it }
            }
    }
}
