// Stand-in for com.sendbird.uikit.fragments.ChannelPushSettingFragment (Sendbird UIKit, not to be had): the switch
// for a channel's push notifications (layout sb_fragment_channel_push_setting).
package com.sendbird.uikit.fragments

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import com.nordetro.R
import com.sendbird.android.channel.GroupChannel
import com.sendbird.uikit.SendbirdUIKit
import com.sendbird.uikit.consts.StringSet
import com.sendbird.uikit.modules.components.HeaderComponent

open class ChannelPushSettingFragment : Fragment(R.layout.sb_fragment_channel_push_setting) {

    protected val channelUrl: String get() = requireArguments().getString(StringSet.KEY_CHANNEL_URL).orEmpty()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val header = HeaderComponent(view.findViewById(R.id.sb_header))
        header.titleView.setText(R.string.sb_text_header_channel_push_setting)
        header.rightButton.visibility = View.GONE
        header.setOnLeftButtonClickListener { requireActivity().onBackPressed() }
        val switch = view.findViewById<CompoundButton>(R.id.sb_push_switch)
        switch.isEnabled = false
        SendbirdUIKit.connect { _, _ ->
            GroupChannel.getChannel(channelUrl) { channel, _ ->
                channel ?: return@getChannel
                switch.isChecked = channel.myPushTriggerOption != GroupChannel.PushTriggerOption.OFF
                switch.isEnabled = true
                switch.setOnCheckedChangeListener { _, on ->
                    channel.setMyPushTriggerOption(if (on) GroupChannel.PushTriggerOption.ALL else GroupChannel.PushTriggerOption.OFF, null)
                }
            }
        }
    }
}
