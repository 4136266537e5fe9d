package com.nordetro.features.chat.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.nordetro.features.chat.ui.adapters.PrayChannelListAdapter
import com.nordetro.features.chat.ui.fragments.PrayChannelFragment
import com.nordetro.features.chat.ui.fragments.PrayChannelListFragment
import com.nordetro.features.chat.ui.fragments.PrayChannelPushSettingFragment
import com.nordetro.features.chat.ui.fragments.PrayChannelSettingsFragment
import com.nordetro.features.chat.ui.fragments.PrayMemberListFragment
import com.sendbird.uikit.consts.StringSet
import com.sendbird.uikit.fragments.ChannelListFragment
import com.sendbird.uikit.fragments.UIKitFragmentFactory

/**
 * Makes the app's chat screens where the UIKit would make its own (set by ChatManager).
 */
object PrayUIKitFragmentFactory : UIKitFragmentFactory() {

    /**
     * UIKit's own entry point always shows the header.
     */
    override fun newChannelListFragment(args: Bundle): Fragment = newChannelListFragment(args, useHeader = true)

    /**
     * The channel list without broadcast channels that have no message yet; [useHeader] shows its title bar.
     */
    fun newChannelListFragment(args: Bundle, useHeader: Boolean): ChannelListFragment =
        PrayChannelListFragment().withArgs(Bundle(args).apply { putBoolean(StringSet.KEY_USE_HEADER, useHeader) }).apply {
            // Set on each new fragment, so every list gets its own adapter.
            channelListAdapter = PrayChannelListAdapter()
        }

    /**
     * Each channel screen gets the channel url along with the UIKit args.
     */
    override fun newChannelFragment(channelUrl: String, args: Bundle): Fragment =
        PrayChannelFragment().withArgs(args, channelUrl)

    override fun newChannelSettingsFragment(channelUrl: String, args: Bundle): Fragment =
        PrayChannelSettingsFragment().withArgs(args, channelUrl)

    override fun newMemberListFragment(channelUrl: String, args: Bundle): Fragment =
        PrayMemberListFragment().withArgs(args, channelUrl)

    override fun newChannelPushSettingFragment(channelUrl: String, args: Bundle): Fragment =
        PrayChannelPushSettingFragment().withArgs(args, channelUrl)
}
