// Stand-in for com.sendbird.uikit.fragments.ChannelSettingsFragment (Sendbird UIKit, not to be had): a channel's
// name and member count (layout sb_fragment_channel_settings) and a menu: notifications, members, leave.
package com.sendbird.uikit.fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.nordetro.R
import com.sendbird.android.channel.GroupChannel
import com.sendbird.uikit.activities.ChannelPushSettingActivity
import com.sendbird.uikit.activities.MemberListActivity
import com.sendbird.uikit.consts.StringSet
import com.sendbird.uikit.modules.components.ChannelSettingsMenuComponent
import com.sendbird.uikit.modules.components.HeaderComponent
import com.sendbird.uikit.utils.ChannelUtils
import com.sendbird.uikit.vm.ChannelSettingsViewModel

open class ChannelSettingsFragment : Fragment(R.layout.sb_fragment_channel_settings) {

    protected val channelUrl: String get() = requireArguments().getString(StringSet.KEY_CHANNEL_URL).orEmpty()

    protected val viewModel: ChannelSettingsViewModel by lazy { ViewModelProvider(this)[ChannelSettingsViewModel::class.java] }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val header = HeaderComponent(view.findViewById(R.id.sb_header))
        header.titleView.setText(R.string.sb_text_header_channel_settings)
        header.rightButton.visibility = View.GONE
        header.setOnLeftButtonClickListener { requireActivity().onBackPressed() }
        val menuComponent = ChannelSettingsMenuComponent(view.findViewById(R.id.sb_settings_menu))
        viewModel.channel.observe(viewLifecycleOwner) { channel ->
            view.findViewById<TextView>(R.id.sb_channel_name).text = channel?.let { ChannelUtils.makeTitleText(requireContext(), it) }
            onBindSettingsMenuComponent(menuComponent, viewModel, channel)
        }
        viewModel.loadChannel(channelUrl)
    }

    protected open fun onBindSettingsMenuComponent(
        menuComponent: ChannelSettingsMenuComponent,
        viewModel: ChannelSettingsViewModel,
        channel: GroupChannel?
    ) {
        val root = menuComponent.rootView ?: return
        root.findViewById<TextView>(R.id.sb_member_count).text = channel?.memberCount?.toString().orEmpty()
        root.findViewById<View>(R.id.push).setOnClickListener {
            startActivity(ChannelPushSettingActivity.newIntent(requireContext(), channelUrl))
        }
        root.findViewById<View>(R.id.members).setOnClickListener {
            startActivity(MemberListActivity.newIntent(requireContext(), channelUrl))
        }
        root.findViewById<View>(R.id.leave).setOnClickListener {
            viewModel.leaveChannel { e -> if (e == null) activity?.finish() }
        }
    }
}
