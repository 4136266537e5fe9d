package com.nordetro.chat

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.nordetro.R
import com.nordetro.features.chat.ui.activities.ChatActivity
import com.nordetro.features.chat.ui.activities.NewMessageActivity
import com.nordetro.features.chat.ui.activities.PrayChannelActivity
import com.nordetro.features.chat.ui.activities.PrayChannelListActivity
import com.nordetro.features.contacts.data.ContactModel
import com.sendbird.standin.ChatService
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatTest {

    /** E1: a new message to a contact creates the channel (backend + chat service), which page/chat then lists and the channel screen shows. */
    @Test
    fun newMessageCreatesChannelThatChatListsAndShows() {
        val me = signIn("ruth@example.org")
        val newMessage = Robolectric.buildActivity(NewMessageActivity::class.java).setup().get()
        newMessage.onContactsSubmitted(listOf(ContactModel.Contact(1, 1, "Daniel Okafor", null, null, null, "u2")))
        val opened = waitFor { shadowOf(newMessage).nextStartedActivity }
        assertEquals(PrayChannelActivity::class.java.name, opened.component?.className)
        assertTrue(newMessage.isFinishing)
        val url = opened.getStringExtra("KEY_CHANNEL_URL")!!
        assertEquals(listOf(me, "u2"), ChatService.read { ChatService.channel(url)!!.memberIds.toList() })

        val chat = Robolectric.buildActivity(ChatActivity::class.java, ChatActivity.createIntent(RuntimeEnvironment.getApplication(), null, null)).setup().get()
        val listIntent = waitFor { shadowOf(chat).nextStartedActivity }
        assertEquals(PrayChannelListActivity::class.java.name, listIntent.component?.className)
        val list = Robolectric.buildActivity(PrayChannelListActivity::class.java, listIntent).setup().get()
        waitFor { list.findViewById<RecyclerView>(R.id.sb_recycler).adapter?.itemCount == 1 }

        val channel = Robolectric.buildActivity(PrayChannelActivity::class.java, opened).setup().get()
        waitFor { channel.findViewById<TextView>(R.id.sb_title).text == "u2" }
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
