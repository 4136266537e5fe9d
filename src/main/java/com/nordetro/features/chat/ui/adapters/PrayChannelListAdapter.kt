/*
 * Sendbird channel list adapter that removes some channels before handing the list to the base
 * adapter. The remaining channels keep their order, and filterNot builds a new list, so the
 * caller's list is left unchanged.
 */
package com.nordetro.features.chat.ui.adapters

import com.sendbird.android.channel.GroupChannel
import com.sendbird.uikit.activities.adapter.ChannelListAdapter
import com.sendbird.uikit.interfaces.OnItemClickListener

class PrayChannelListAdapter(listener: OnItemClickListener<GroupChannel>? = null) : ChannelListAdapter(listener) {
    override fun setItems(channelList: MutableList<GroupChannel>) {
        super.setItems(channelList.filterNot { channel ->
            // Filter out broadcast channels which have no last message.
            channel.isBroadcast && channel.lastMessage == null
        }.toMutableList())
    }
}
