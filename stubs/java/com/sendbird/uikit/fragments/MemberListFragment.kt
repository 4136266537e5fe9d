// Stand-in for com.sendbird.uikit.fragments.MemberListFragment (Sendbird UIKit, not to be had): the members of a
// channel (layout sb_fragment_member_list), by nickname or else user id.
package com.sendbird.uikit.fragments

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.nordetro.R
import com.sendbird.android.channel.GroupChannel
import com.sendbird.uikit.SendbirdUIKit
import com.sendbird.uikit.consts.StringSet
import com.sendbird.uikit.modules.components.HeaderComponent

open class MemberListFragment : Fragment(R.layout.sb_fragment_member_list) {

    protected val channelUrl: String get() = requireArguments().getString(StringSet.KEY_CHANNEL_URL).orEmpty()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val header = HeaderComponent(view.findViewById(R.id.sb_header))
        header.titleView.setText(R.string.sb_text_header_member_list)
        header.rightButton.visibility = View.GONE
        header.setOnLeftButtonClickListener { requireActivity().onBackPressed() }
        val list = view.findViewById<LinearLayout>(R.id.sb_member_list)
        SendbirdUIKit.connect { _, _ ->
            GroupChannel.getChannel(channelUrl) { channel, _ ->
                list.removeAllViews()
                channel?.members?.forEach { member ->
                    list.addView(TextView(view.context).apply {
                        text = member.nickname.ifBlank { member.userId }
                        setPadding(32, 24, 32, 24)
                    })
                }
            }
        }
    }
}
