// Stand-in for com.sendbird.uikit.vm.ChannelSettingsViewModel (Sendbird UIKit, not to be had): the channel shown by
// the settings screen, and leaving it.
package com.sendbird.uikit.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.uikit.SendbirdUIKit
import com.sendbird.uikit.interfaces.OnCompleteHandler

class ChannelSettingsViewModel : ViewModel() {

    private val channelInternal = MutableLiveData<GroupChannel?>()
    val channel: LiveData<GroupChannel?> get() = channelInternal

    fun loadChannel(channelUrl: String) {
        SendbirdUIKit.connect { _, _ -> GroupChannel.getChannel(channelUrl) { channel, _ -> channelInternal.value = channel } }
    }

    fun leaveChannel(handler: OnCompleteHandler?) {
        val channel = channelInternal.value ?: return
        channel.leave { e -> handler?.onComplete(e) }
    }
}
