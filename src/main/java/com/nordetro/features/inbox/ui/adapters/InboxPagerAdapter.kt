package com.nordetro.features.inbox.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.calrirex.network.features.inbox.InboxConfiguration
import com.calrirex.network.features.templates.ScreenMetrics
import com.calrirex.network.features.templates.TemplatesContent
import com.calrirex.network.toJsonString
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.nordetro.features.chat.ui.fragments.ChatFragment
import com.nordetro.features.inbox.viewmodels.InboxViewModel
import com.nordetro.features.templates.ui.fragments.TemplatesFragment

/**
 * One page per inbox tab: the chat tab shows the chat (opening [channelId] at [messageId] when given), any other tab
 * the template page at its request url path.
 */
class InboxPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val tabs: List<InboxConfiguration.Tab>,
    private val channelId: String?,
    private val messageId: Long?,
    private val useHeader: Boolean,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount() = tabs.size

    override fun createFragment(position: Int): Fragment {
        val tab = tabs[position]
        return if (tab.id == InboxConfiguration.TAB_ID_CHAT) {
            ChatFragment.newInstance(channelId, messageId, useHeader, tab.screenName)
        } else {
            TemplatesFragment.newInstance(
                TemplatesContent(
                    title = tab.text,
                    screenMetrics = ScreenMetrics(tab.screenName, tab.metricsProperties?.toJsonString()),
                ),
                requestUrlPath = tab.requestUrlPath,
                category = null,
                initialTemplateId = null,
            )
        }
    }
}

/**
 * Shows [adapter]'s tabs in [tabLayout], each with a badge of its unread count, and selects the tab [startTabId]
 * (the chat tab when a channel is to be opened).
 */
fun setUpInboxTabs(
    owner: LifecycleOwner,
    tabLayout: TabLayout,
    viewPager: ViewPager2,
    adapter: InboxPagerAdapter,
    viewModel: InboxViewModel,
    startTabId: String?,
) {
    viewPager.adapter = adapter
    TabLayoutMediator(tabLayout, viewPager) { tab, position -> tab.text = adapter.tabs[position].text }.attach()
    adapter.tabs.forEachIndexed { position, inboxTab ->
        val badgeCountKey = inboxTab.badgeCountKey ?: return@forEachIndexed
        viewModel.getUnreadMessageCount(listOf(badgeCountKey)).observe(owner) { count ->
            tabLayout.getTabAt(position)?.orCreateBadge?.apply {
                number = count
                isVisible = count > 0
            }
        }
    }
    adapter.tabs.indexOfFirst { it.id == startTabId }
        .takeIf { it >= 0 }
        ?.let { viewPager.setCurrentItem(it, false) }
}
