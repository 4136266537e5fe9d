package com.nordetro.features.inbox.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.calrirex.network.features.inbox.InboxConfiguration
import com.google.android.material.tabs.TabLayout
import com.nordetro.R
import com.nordetro.common.data.Resource
import com.nordetro.common.ui.fragments.BaseFragment
import com.nordetro.features.authentication.SessionManager
import com.nordetro.features.inbox.repositories.InboxRepositoryDefault
import com.nordetro.features.inbox.ui.adapters.InboxPagerAdapter
import com.nordetro.features.inbox.ui.adapters.setUpInboxTabs
import com.nordetro.features.inbox.viewmodels.InboxViewModel

/**
 * The inbox (Home's inbox tab): the user's inbox tabs from the server, chat and template pages, with unread badges.
 */
class InboxFragment : BaseFragment(R.layout.inbox_fragment) {

    // Each tab's page reports its own screen.
    override val screenName: String? = null

    private val viewModel: InboxViewModel by viewModels {
        InboxViewModel.Factory(InboxRepositoryDefault(requireContext()))
    }

    private val tabId: String? get() = requireArguments().getString(ARG_KEY_TAB_ID)
    private val channelId: String? get() = requireArguments().getString(ARG_KEY_CHANNEL_ID)
    private val messageId: Long? get() = requireArguments().getLong(ARG_KEY_MESSAGE_ID).takeIf { it > 0 }
    private val useHeader: Boolean get() = requireArguments().getBoolean(ARG_KEY_USE_HEADER)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val loadingView = view.findViewById<ProgressBar>(R.id.loadingView)
        val tabLayout = view.findViewById<TabLayout>(R.id.tabLayout)
        val viewPager = view.findViewById<ViewPager2>(R.id.viewPager)
        viewModel.inboxConfiguration.observe(viewLifecycleOwner) { resource ->
            loadingView.visibility = if (resource is Resource.Loading) View.VISIBLE else View.GONE
            if (resource is Resource.Success) {
                val adapter = InboxPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle,
                    resource.data.tabs.orEmpty(), channelId, messageId, useHeader)
                val startTabId = tabId ?: if (channelId != null) InboxConfiguration.TAB_ID_CHAT else resource.data.startTabId
                setUpInboxTabs(viewLifecycleOwner, tabLayout, viewPager, adapter, viewModel, startTabId)
            }
        }
        if (viewModel.inboxConfiguration.value == null) {
            SessionManager.getInstance(requireContext()).currentUserIfAvailable?.let { user ->
                viewModel.loadInboxConfiguration(user.id)
            }
        }
    }

    companion object {
        private const val ARG_KEY_TAB_ID = "tab_id"
        private const val ARG_KEY_CHANNEL_ID = "KEY_CHANNEL_URL"
        private const val ARG_KEY_MESSAGE_ID = "KEY_ANCHOR_MESSAGE_ID"
        private const val ARG_KEY_USE_HEADER = "use_header"

        @JvmStatic
        fun newInstance(tabId: String?, channelId: String?, messageId: Long?, useHeader: Boolean): InboxFragment =
            InboxFragment().apply {
                arguments = bundleOf(
                    ARG_KEY_TAB_ID to tabId,
                    ARG_KEY_CHANNEL_ID to channelId,
                    ARG_KEY_MESSAGE_ID to messageId,
                    ARG_KEY_USE_HEADER to useHeader,
                )
            }
    }
}
