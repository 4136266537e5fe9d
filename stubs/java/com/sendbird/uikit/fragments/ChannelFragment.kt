// Stand-in for com.sendbird.uikit.fragments.ChannelFragment (Sendbird UIKit, not to be had): one channel's messages
// (layout sb_fragment_channel) with a box to send a text; opening it marks the channel read, new messages arrive
// while it shows, and it scrolls to the message KEY_ANCHOR_MESSAGE_ID names (else the newest). The header's
// right button opens the channel settings; once its user has left the channel there, the channel closes.
package com.sendbird.uikit.fragments

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nordetro.R
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.uikit.SendbirdUIKit
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.uikit.activities.ChannelSettingsActivity
import com.sendbird.uikit.consts.StringSet
import com.sendbird.uikit.internal.ui.MessageListAdapter
import com.sendbird.uikit.modules.components.HeaderComponent
import com.sendbird.uikit.utils.ChannelUtils
import com.sendbird.uikit.widgets.StatusFrameView

open class ChannelFragment : Fragment(R.layout.sb_fragment_channel) {

    protected val channelUrl: String get() = requireArguments().getString(StringSet.KEY_CHANNEL_URL).orEmpty()

    private val adapter = MessageListAdapter()
    private var channel: GroupChannel? = null
    private val handlerId get() = "ChannelFragment@" + System.identityHashCode(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val header = HeaderComponent(view.findViewById(R.id.sb_header))
        header.rightButton.setText(R.string.sb_text_header_channel_settings)
        header.setOnLeftButtonClickListener { requireActivity().onBackPressed() }
        header.setOnRightButtonClickListener { startActivity(ChannelSettingsActivity.newIntent(requireContext(), channelUrl)) }
        val recycler = view.findViewById<RecyclerView>(R.id.sb_recycler)
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = adapter
        val status = view.findViewById<StatusFrameView>(R.id.sb_status)
        status.setStatus(StatusFrameView.Status.LOADING)
        val input = view.findViewById<EditText>(R.id.sb_message_input)
        view.findViewById<View>(R.id.sb_send).setOnClickListener {
            val text = input.text.toString().trim()
            val channel = channel ?: return@setOnClickListener
            if (text.isEmpty()) return@setOnClickListener
            channel.sendUserMessage(text) { _, e ->
                if (e != null) Toast.makeText(context, R.string.sb_text_error_send_message, Toast.LENGTH_SHORT).show()
                else { input.text = null; loadMessages(recycler, anchorMessageId = 0L) }
            }
        }
        SendbirdUIKit.connect { _, _ ->
            GroupChannel.getChannel(channelUrl) { channel, _ ->
                if (!isAdded) return@getChannel
                if (channel == null) {
                    status.setStatus(StatusFrameView.Status.ERROR)
                    return@getChannel
                }
                this.channel = channel
                header.titleView.text = ChannelUtils.makeTitleText(requireContext(), channel)
                status.setStatus(StatusFrameView.Status.NONE)
                channel.markAsRead(null)
                loadMessages(recycler, requireArguments().getLong(StringSet.KEY_ANCHOR_MESSAGE_ID, 0L))
            }
        }
        SendbirdChat.addChannelHandler(handlerId, object : GroupChannelHandler() {
            override fun onMessageReceived(channel: GroupChannel, message: BaseMessage) {
                if (channel.url != channelUrl) return
                channel.markAsRead(null)
                loadMessages(recycler, anchorMessageId = 0L)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // its user left the channel (its settings' Leave channel): it closes, as UIKit's does
        if (channel?.members?.any { it.userId == SendbirdChat.getCurrentUser()?.userId } == false) requireActivity().finish()
    }

    override fun onDestroyView() {
        SendbirdChat.removeChannelHandler(handlerId)
        super.onDestroyView()
    }

    private fun loadMessages(recycler: RecyclerView, anchorMessageId: Long) {
        channel?.getMessages { messages, _ ->
            adapter.setItems(messages.orEmpty())
            val anchor = adapter.messages.indexOfFirst { it.messageId == anchorMessageId }
            val position = if (anchor >= 0) anchor else adapter.itemCount - 1
            if (position >= 0) recycler.scrollToPosition(position)
        }
    }
}
