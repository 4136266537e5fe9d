// Stand-in for the activities of com.sendbird.uikit.activities (Sendbird UIKit, not to be had): ChannelListActivity,
// ChannelActivity, ChannelSettingsActivity, MemberListActivity and ChannelPushSettingActivity, each a plain activity
// showing the fragment the UIKit fragment factory makes. ChannelListActivity opens the channel its intent names.
package com.sendbird.uikit.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.sendbird.uikit.SendbirdUIKit
import com.sendbird.uikit.consts.StringSet
import com.sendbird.uikit.internal.ui.FragmentHostActivity

open class ChannelListActivity : FragmentHostActivity() {

    override fun createFragment(): Fragment = SendbirdUIKit.getFragmentFactory().newChannelListFragment(intentExtras)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null && intentChannelUrl.isNotEmpty()) {
            createRedirectChannelActivityIntent(intentChannelUrl)?.let(::startActivity)
        }
    }

    open fun createRedirectChannelActivityIntent(channelUrl: String): Intent? = ChannelActivity.newIntent(this, channelUrl)

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, ChannelListActivity::class.java)
    }
}

open class ChannelActivity : FragmentHostActivity() {

    override fun createFragment(): Fragment = SendbirdUIKit.getFragmentFactory().newChannelFragment(intentChannelUrl, intentExtras)

    companion object {
        @JvmStatic
        fun newIntent(context: Context, channelUrl: String): Intent =
            Intent(context, ChannelActivity::class.java).putExtra(StringSet.KEY_CHANNEL_URL, channelUrl)
    }
}

open class ChannelSettingsActivity : FragmentHostActivity() {

    override fun createFragment(): Fragment = SendbirdUIKit.getFragmentFactory().newChannelSettingsFragment(intentChannelUrl, intentExtras)

    companion object {
        @JvmStatic
        fun newIntent(context: Context, channelUrl: String): Intent =
            Intent(context, ChannelSettingsActivity::class.java).putExtra(StringSet.KEY_CHANNEL_URL, channelUrl)
    }
}

open class MemberListActivity : FragmentHostActivity() {

    override fun createFragment(): Fragment = SendbirdUIKit.getFragmentFactory().newMemberListFragment(intentChannelUrl, intentExtras)

    companion object {
        @JvmStatic
        fun newIntent(context: Context, channelUrl: String): Intent =
            Intent(context, MemberListActivity::class.java).putExtra(StringSet.KEY_CHANNEL_URL, channelUrl)
    }
}

open class ChannelPushSettingActivity : FragmentHostActivity() {

    override fun createFragment(): Fragment = SendbirdUIKit.getFragmentFactory().newChannelPushSettingFragment(intentChannelUrl, intentExtras)

    companion object {
        @JvmStatic
        fun newIntent(context: Context, channelUrl: String): Intent =
            Intent(context, ChannelPushSettingActivity::class.java).putExtra(StringSet.KEY_CHANNEL_URL, channelUrl)
    }
}
