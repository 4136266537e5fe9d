/*
 * Drives the chat screens end to end: it creates a group from picked phone contacts, sends
 * messages, leaves the channel and registers a new push token. Each step waits for the top
 * activity to match a predicate built by shows, then acts on that activity. Results are checked
 * twice: in the posts BackendStandIn recorded, and in ChatService's channel and user records,
 * which are read inside ChatService.read. The backend is started once for the class and stopped
 * after it.
 */
package com.nordetro.chat

import android.Manifest
import android.widget.EditText
import backend.BackendStandIn
import com.google.gson.JsonParser
import com.nordetro.JobRun
import com.nordetro.R
import com.nordetro.background.DeviceProvider
import com.nordetro.features.chat.ChatManager
import com.nordetro.features.chat.data.ConnectionState
import com.nordetro.features.chat.ui.activities.AddParticipantsActivity
import com.nordetro.features.chat.ui.activities.NewMessageActivity
import com.nordetro.features.chat.ui.activities.PrayChannelActivity
import com.nordetro.features.chat.ui.activities.PrayChannelListActivity
import com.nordetro.features.pushnotifications.PrayFirebaseMessagingService
import com.sendbird.standin.ChatService
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the job's run first: it starts the process (once a JVM)
class ChatTest {

    /**
     * Builds a predicate for waitForTop that holds when the given text is one of the texts under
     * the activity's window.
     */
    private fun shows(text: String) = { a: android.app.Activity -> text in JobRun.texts(a.window.decorView) }

    /** From the chat list, New, then New group: two members from the phone's contacts picked by tapping their
     *  rows, the group named and created (backend and chat), then two messages sent in the channel it opens. */
    @Test
    fun newGroupChatWithTwoMembers() {
        DeviceProvider.contacts("Daniel Okafor" to "+12025550101", "Maria Santos" to "+447400123456", "Sam Reed" to "+15550199")
        JobRun.launchPastOnboarding()
        shadowOf(JobRun.app).grantPermissions(Manifest.permission.READ_CONTACTS) // allowed later, not on a first launch
        // signIn returns the signed-in user's id, which is used below as the expected channel
        // creator and message sender.
        val me = JobRun.signIn("ruth@example.org")
        val list = JobRun.openLink("pray://page/chat")
        JobRun.waitForTop(shows("New"))
        JobRun.tap(list, "New")
        // Waits until the new-message screen lists the contacts and their Invite action, so the
        // taps that follow hit loaded rows.
        val newMessage = JobRun.waitForTop { it is NewMessageActivity && shows("Maria Santos")(it) && shows("Invite")(it) }
        JobRun.screenshot("e1_new_message")
        JobRun.tap(newMessage, "New group")
        val add = JobRun.waitForTop { it is AddParticipantsActivity && shows("Maria Santos")(it) }
        // Only two of the three contacts are picked, so the third must not become a member.
        JobRun.touch(add, "Daniel Okafor")
        JobRun.touch(add, "Maria Santos")
        add.findViewById<EditText>(R.id.channel_name).setText("Prayer circle")
        JobRun.screenshot("e1_add_participants")
        JobRun.tap(add, "Create group")

        val channel = JobRun.waitForTop { it is PrayChannelActivity && shows("Prayer circle")(it) }
        for (text in listOf("Peace be with you", "Meeting at seven")) {
            channel.findViewById<EditText>(R.id.sb_message_input).setText(text)
            JobRun.tap(channel, "Send")
        }
        JobRun.waitForTop(shows("Meeting at seven"))
        JobRun.screenshot("e1_channel")

        // single() fails unless exactly one group channel was posted, so a second create request
        // would fail the test.
        val created = JsonParser.parseString(BackendStandIn.get().posted("/chat/group_channel").single()).asJsonObject
        assertEquals("Prayer circle", created["channel_name"].asString)
        val url = created["channel"].asString
        ChatService.read {
            val record = ChatService.channel(url)!!
            // The creator comes first, followed by the two picked contacts as u2 and u3. The
            // messages must arrive in send order, both from the signed-in user.
            assertEquals(listOf(me, "u2", "u3"), record.memberIds.toList())
            assertEquals(listOf(me to "Peace be with you", me to "Meeting at seven"), record.messages.map { it.senderId to it.text })
        }

        // Info, then Leave channel: the channel left closes too, back to the channel list
        JobRun.tap(channel, "Info")
        JobRun.tap(JobRun.waitForTop(shows("Leave channel")), "Leave channel")
        JobRun.waitForTop { it is PrayChannelListActivity }
        JobRun.screenshot("e1_left_channel")
        // Leaving must finish the channel screen itself, not only the info screen on top of it.
        assertTrue(channel.isDestroyed)
        // Only the signed-in user is removed; the two other members stay.
        ChatService.read { assertEquals(listOf("u2", "u3"), ChatService.channel(url)!!.memberIds.toList()) }
    }

    /** A new token is registered with the chat (for the signed-in user) as well as the backend. */
    @Test
    fun newTokenIsRegisteredWithChat() {
        val me = JobRun.signIn("daniel@example.org")
        val chatManager = ChatManager.getInstance(JobRun.app)
        chatManager.connect()
        // The test waits for the chat connection before the token arrives, so registration is
        // exercised on a connected client.
        assertTrue(JobRun.waitFor { chatManager.connectionState.value == ConnectionState.CONNECTED })
        // Calls onNewToken directly on a created service, as Firebase does when it issues a token.
        Robolectric.buildService(PrayFirebaseMessagingService::class.java).create().get().onNewToken("tok-42")
        // Polls ChatService's record of the user until its push tokens include the new token with
        // the FCM: prefix.
        assertTrue(JobRun.waitFor { ChatService.read { "FCM:tok-42" in ChatService.user(me).pushTokens } })
    }

    companion object {
        @JvmStatic @BeforeClass fun startBackend() { BackendStandIn.start() }
        @JvmStatic @AfterClass fun stopBackend() { BackendStandIn.stop() }
    }
}
