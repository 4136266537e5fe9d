// Stand-in for com.sendbird.uikit.fragments.ChannelListFragment (Sendbird UIKit, not to be had): the connected
// user's channels (layout sb_fragment_channel_list), newest activity first; a tap opens the channel, a long tap
// offers to leave it. The header shows unless the argument KEY_USE_HEADER is false.
package com.sendbird.uikit.fragments

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nordetro.R
import com.sendbird.android.channel.GroupChannel
import com.sendbird.uikit.activities.ChannelActivity
import com.sendbird.uikit.activities.adapter.ChannelListAdapter
import com.sendbird.uikit.consts.StringSet
import com.sendbird.uikit.interfaces.OnItemClickListener
import com.sendbird.uikit.interfaces.OnItemLongClickListener
import com.sendbird.uikit.model.DialogListItem
import com.sendbird.uikit.modules.components.HeaderComponent
import com.sendbird.uikit.utils.ChannelUtils
import com.sendbird.uikit.utils.DialogUtils
import com.sendbird.uikit.vm.ChannelListViewModel
import com.sendbird.uikit.widgets.StatusFrameView

open class ChannelListFragment : Fragment(R.layout.sb_fragment_channel_list) {

    protected val viewModel: ChannelListViewModel by lazy { ViewModelProvider(this)[ChannelListViewModel::class.java] }

    /** The adapter the list uses; a plain ChannelListAdapter unless one is set before the view is made. */
    var channelListAdapter: ChannelListAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val header = HeaderComponent(view.findViewById(R.id.sb_header))
        header.rootView.visibility = if (arguments?.getBoolean(StringSet.KEY_USE_HEADER, true) != false) View.VISIBLE else View.GONE
        header.titleView.setText(R.string.sb_text_header_channel_list)
        // This stub gives the right button a label but no click action; in UIKit it opens channel
        // creation.
        header.rightButton.setText(R.string.sb_text_header_create_channel)
        onBindHeaderComponent(header, viewModel)

        val adapter = channelListAdapter ?: ChannelListAdapter().also { channelListAdapter = it }
        if (adapter.onItemClickListener == null) {
            adapter.onItemClickListener = OnItemClickListener { v, position, channel -> onItemClicked(v, position, channel) }
        }
        adapter.onItemLongClickListener = OnItemLongClickListener { v, position, channel -> onItemLongClicked(v, position, channel) }
        view.findViewById<RecyclerView>(R.id.sb_recycler).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }

        val status = view.findViewById<StatusFrameView>(R.id.sb_status)
        status.setStatus(StatusFrameView.Status.LOADING)
        status.setOnActionEventListener { viewModel.loadChannels() }
        viewModel.channelList.observe(viewLifecycleOwner) { channels ->
            adapter.setItems(channels.toMutableList())
            status.setStatus(if (adapter.itemCount == 0) StatusFrameView.Status.EMPTY else StatusFrameView.Status.NONE)
        }
        viewModel.error.observe(viewLifecycleOwner) { e ->
            if (e != null) status.setStatus(StatusFrameView.Status.CONNECTION_ERROR)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadChannels()
    }

    protected open fun onBindHeaderComponent(headerComponent: HeaderComponent, viewModel: ChannelListViewModel) {
        headerComponent.setOnLeftButtonClickListener { requireActivity().onBackPressed() }
    }

    protected open fun onItemClicked(view: View, position: Int, channel: GroupChannel) {
        startActivity(ChannelActivity.newIntent(requireContext(), channel.url))
    }

    protected open fun onItemLongClicked(view: View, position: Int, channel: GroupChannel) {
        // This stub offers only leaving; UIKit's dialog also lists turning the channel's push
        // notifications on or off.
        DialogUtils.showListDialog(requireContext(), ChannelUtils.makeTitleText(requireContext(), channel),
            arrayOf(DialogListItem(R.string.sb_text_channel_list_leave))) { _, _, _ -> leaveChannel(channel) }
    }

    protected fun leaveChannel(channel: GroupChannel) {
        viewModel.leaveChannel(channel) { e -> if (e != null) toastError(R.string.sb_text_error_leave_channel) }
    }

    protected fun toastError(@StringRes messageRes: Int) {
        if (isFragmentAlive()) Toast.makeText(requireContext(), messageRes, Toast.LENGTH_SHORT).show()
    }

    protected fun isFragmentAlive(): Boolean = isAdded && !isRemoving && !isDetached && activity?.isFinishing == false
}
