package com.nordetro.chat

import android.app.NotificationManager
import backend.BackendStandIn
import com.google.firebase.messaging.RemoteMessage
import com.nordetro.deeplinks.DeepLinkProcessorActivity
import com.nordetro.features.chat.ChatManager
import com.nordetro.features.chat.data.ConnectionState
import com.nordetro.features.chat.storage.ChatStorage
import com.nordetro.features.chat.ui.activities.PrayChannelActivity
import com.nordetro.features.pushnotifications.PrayFirebaseMessagingService
import com.sendbird.standin.ChatService
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun receive(vararg data: Pair<String, String>) {
        val service = Robolectric.buildService(PrayFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setMessageId("m-${data.hashCode()}").setData(mapOf(*data)).build())
    }

    private fun notification() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()

    /** D4: a chat push shows the sender's message, opens its channel at the message and stores the unread count. */
    @Test
    fun sendbirdPushOpensItsChannel() {
        val payload = JSONObject().put("channel", JSONObject().put("channel_url", "ch-1").put("name", "Group"))
            .put("sender", JSONObject().put("name", "Daniel")).put("message", "Hi").put("message_id", 7).put("unread_message_count", 3)
        receive("sendbird" to payload.toString())
        val n = notification()
        assertEquals("Daniel", shadowOf(n).contentTitle)
        val intent = shadowOf(n.contentIntent).savedIntent
        assertEquals(PrayChannelActivity::class.java.name, intent.component?.className)
        assertEquals("ch-1", intent.getStringExtra("KEY_CHANNEL_URL"))
        assertEquals(7L, intent.getSerializableExtra("KEY_ANCHOR_MESSAGE_ID"))
        assertEquals(3, ChatStorage.getInstance(app).getUnreadMessageCount())
    }

    /** D4: the app's own push opens its deeplink through the deep-link processor. */
    @Test
    fun ownPushOpensItsDeeplink() {
        receive("deeplink" to "pray://page/inbox", "gcm.notification.text" to "New activity")
        val n = notification()
        assertEquals("New activity", shadowOf(n).contentText)
        val intent = shadowOf(n.contentIntent).savedIntent
        assertEquals(DeepLinkProcessorActivity::class.java.name, intent.component?.className)
        assertEquals("pray://page/inbox", intent.dataString)
    }

    /** D4: a new token is registered with the chat (for the signed-in user) as well as the backend. */
    @Test
    fun newTokenIsRegisteredWithChat() {
        val me = signIn("daniel@example.org")
        val chatManager = ChatManager.getInstance(app)
        chatManager.connect()
        waitFor { chatManager.connectionState.value == ConnectionState.CONNECTED }
        Robolectric.buildService(PrayFirebaseMessagingService::class.java).create().get().onNewToken("tok-42")
        waitFor { ChatService.read { "FCM:tok-42" in ChatService.user(me).pushTokens } }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendStandIn.start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            BackendStandIn.stop()
        }
    }
}
