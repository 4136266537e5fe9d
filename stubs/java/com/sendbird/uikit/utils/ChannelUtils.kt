// Stand-in for com.sendbird.uikit.utils.ChannelUtils (Sendbird UIKit, not to be had): a channel's title and push
// state as the UIKit screens show them.
package com.sendbird.uikit.utils

import android.content.Context
import com.nordetro.R
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel

object ChannelUtils {

    @JvmStatic
    fun isChannelPushOff(channel: GroupChannel): Boolean = channel.myPushTriggerOption == GroupChannel.PushTriggerOption.OFF

    /** The channel's name, or else the nicknames (user ids when unnamed) of the other members. */
    @JvmStatic
    fun makeTitleText(context: Context, channel: GroupChannel): String {
        if (channel.name.isNotBlank()) return channel.name
        val me = SendbirdChat.getCurrentUser()?.userId
        val others = channel.members.filter { it.userId != me }.map { it.nickname.ifBlank { it.userId } }
        return if (others.isEmpty()) context.getString(R.string.sb_text_channel_list_title_no_members) else others.joinToString(", ")
    }
}
