/*
 * Builds the inbox screen directly and checks its two tabs. First come the labels, start tab and
 * badge the server provides. Then the chat tab's badge is checked after ChatService delivers a
 * message to a connected chat client.
 */
package com.nordetro.chat

import backend.BackendStandIn
import com.nordetro.JobRun
import com.google.android.material.tabs.TabLayout
import com.nordetro.R
import com.nordetro.features.chat.ChatManager
import com.nordetro.features.chat.data.ConnectionState
import com.nordetro.features.inbox.ui.activities.InboxActivity
import com.sendbird.standin.ChatService
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InboxTest {

    /** page/inbox shows the server's tabs at its start tab with the server's badge; the chat tab counts the chat's unread messages. */
    @Test
    fun inboxTabsCarryServerAndChatBadges() {
        val app = RuntimeEnvironment.getApplication()
        val me = JobRun.signIn("ruth@example.org")
        // setup() runs the activity through create, start and resume, so the tabs load without the
        // app being launched.
        val inbox = Robolectric.buildActivity(InboxActivity::class.java, InboxActivity.createIntent(app, null, null, null)).setup().get()
        val tabs = inbox.findViewById<TabLayout>(R.id.tabLayout)
        assertTrue(JobRun.waitFor { tabs.tabCount == 2 && tabs.getTabAt(1)?.badge?.number == 2 })
        assertEquals(listOf("Messages", "Activity"), (0..1).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(1, tabs.selectedTabPosition)
        // Passes when tab 0 has no badge or a hidden one, because a null badge does not compare
        // equal to true.
        assertFalse(tabs.getTabAt(0)!!.badge?.isVisible == true)

        val chatManager = ChatManager.getInstance(app)
        chatManager.connect()
        assertTrue(JobRun.waitFor { chatManager.connectionState.value == ConnectionState.CONNECTED })
        // A channel of the signed-in user and u3 receives one message from u3. That leaves the
        // user exactly one unread message.
        val url = ChatService.createGroupChannel(null, listOf(me, "u3"), "Prayer group")
        ChatService.sendMessage(url, "u3", "Praying for you")
        // Polls until the chat tab's badge is visible and shows that count of one.
        assertTrue(JobRun.waitFor { tabs.getTabAt(0)!!.badge?.let { it.isVisible && it.number == 1 } == true })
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
