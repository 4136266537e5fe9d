// Stand-in for com.sendbird.uikit.vm.ChannelListViewModel (Sendbird UIKit, not to be had): the connected user's
// channels, reloaded on every channel event while the view model lives, and the per-channel push switch.
package com.sendbird.uikit.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.uikit.SendbirdUIKit
import com.sendbird.uikit.interfaces.OnCompleteHandler

class ChannelListViewModel : ViewModel() {

    private val channelListInternal = MutableLiveData<List<GroupChannel>>()
    val channelList: LiveData<List<GroupChannel>> get() = channelListInternal
    private val errorInternal = MutableLiveData<SendbirdException?>()
    val error: LiveData<SendbirdException?> get() = errorInternal

    private val handlerId = "ChannelListViewModel@" + System.identityHashCode(this)

    init {
        SendbirdChat.addChannelHandler(handlerId, object : GroupChannelHandler() {
            override fun onMessageReceived(channel: GroupChannel, message: BaseMessage) = loadChannels()
            override fun onChannelChanged(channel: GroupChannel) = loadChannels()
        })
    }

    /** Connects when needed, then loads the channels. */
    fun loadChannels() {
        SendbirdUIKit.connect { _, connectError ->
            if (connectError != null) {
                errorInternal.value = connectError
                return@connect
            }
            // This stub fetches every channel at once and refetches on each event, while UIKit
            // pages through a self-updating channel collection.
            GroupChannel.getMyChannels { channels, e ->
                errorInternal.value = e
                if (channels != null) channelListInternal.value = channels
            }
        }
    }

    /** Turns the channel's push notifications on ([enable]) or off. */
    fun setPushNotification(channel: GroupChannel, enable: Boolean, handler: OnCompleteHandler?) {
        val option = if (enable) GroupChannel.PushTriggerOption.ALL else GroupChannel.PushTriggerOption.OFF
        channel.setMyPushTriggerOption(option) { e -> handler?.onComplete(e) }
    }

    fun leaveChannel(channel: GroupChannel, handler: OnCompleteHandler?) {
        channel.leave { e -> handler?.onComplete(e) }
    }

    override fun onCleared() {
        SendbirdChat.removeChannelHandler(handlerId)
    }
}
