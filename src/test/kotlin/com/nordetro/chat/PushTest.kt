/*
 * Feeds data messages straight into the app's Firebase messaging service, then inspects the
 * notification it posts: its title or text, the activity its content intent opens, and that
 * intent's extras. A chat push must target the channel screen at the message and store the unread
 * count. The app's own deeplink push is sent and must bring up its screen. The methods run in name
 * order, and the backend is started once for the class.
 */
package com.nordetro.chat

import android.app.NotificationManager
import backend.BackendStandIn
import com.google.firebase.messaging.RemoteMessage
import com.nordetro.JobRun
import com.nordetro.features.chat.storage.ChatStorage
import com.nordetro.features.chat.ui.activities.PrayChannelActivity
import com.nordetro.features.templates.ui.activities.TemplatesActivity
import com.nordetro.features.pushnotifications.PrayFirebaseMessagingService
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the job's run first: it starts the process (once a JVM)
class PushTest {

    /**
     * This is a getter, so every use fetches the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun receive(vararg data: Pair<String, String>) {
        val service = Robolectric.buildService(PrayFirebaseMessagingService::class.java).create().get()
        // A vararg is an array, and an array's hashCode is per instance, so each call gets a fresh
        // message id.
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setMessageId("m-${data.hashCode()}").setData(mapOf(*data)).build())
    }

    /**
     * single() fails when no notification, or more than one, has been posted.
     */
    private fun notification() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()

    /** A chat push shows the sender's message, opens its channel at the message and stores the unread count. */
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
        // The anchor message id arrives as the number 7 in the JSON and must reach the intent as a
        // Long.
        assertEquals(7L, intent.getSerializableExtra("KEY_ANCHOR_MESSAGE_ID"))
        assertEquals(3, ChatStorage.getInstance(app).getUnreadMessageCount())
    }

    /** The app's own push (a data message with a deeplink) posts its notification; tapping it opens the link's
     *  screen through the deep-link processor. */
    @Test
    fun ownPushOpensItsDeeplink() {
        JobRun.launchPastOnboarding()
        receive("deeplink" to "pray://page/tag?id=hope", "gcm.notification.text" to "New for you")
        val n = notification()
        assertEquals("New for you", shadowOf(n).contentText)
        // Sending the content intent stands for the user's tap on the notification.
        n.contentIntent.send()
        JobRun.waitForTop { it is TemplatesActivity && "Everything tagged hope" in JobRun.texts(it.window.decorView) }
        JobRun.screenshot("d4_push_tap")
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
