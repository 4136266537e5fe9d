// Stand-in for com.sendbird.uikit.fragments.UIKitFragmentFactory (Sendbird UIKit, not to be had): makes the
// fragments the UIKit stand-in's activities show; an app overrides it to put in its own subclasses.
package com.sendbird.uikit.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.sendbird.uikit.consts.StringSet

open class UIKitFragmentFactory {

    open fun newChannelListFragment(args: Bundle): Fragment = ChannelListFragment().withArgs(args)

    open fun newChannelFragment(channelUrl: String, args: Bundle): Fragment = ChannelFragment().withArgs(args, channelUrl)

    open fun newChannelSettingsFragment(channelUrl: String, args: Bundle): Fragment =
        ChannelSettingsFragment().withArgs(args, channelUrl)

    open fun newMemberListFragment(channelUrl: String, args: Bundle): Fragment = MemberListFragment().withArgs(args, channelUrl)

    open fun newChannelPushSettingFragment(channelUrl: String, args: Bundle): Fragment =
        ChannelPushSettingFragment().withArgs(args, channelUrl)

    /** Sets [args] (and the channel url, when given) as the fragment's arguments. */
    protected fun <F : Fragment> F.withArgs(args: Bundle, channelUrl: String? = null): F = apply {
        arguments = Bundle(args).apply { channelUrl?.let { putString(StringSet.KEY_CHANNEL_URL, it) } }
    }
}
