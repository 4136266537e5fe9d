package com.nordetro.features.inbox.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.calrirex.network.features.inbox.InboxConfiguration
import com.nordetro.common.data.Resource
import com.nordetro.common.ui.activities.BaseActivity
import com.nordetro.databinding.InboxActivityBinding
import com.nordetro.features.authentication.SessionManager
import com.nordetro.features.inbox.repositories.InboxRepositoryDefault
import com.nordetro.features.inbox.ui.adapters.InboxPagerAdapter
import com.nordetro.features.inbox.ui.adapters.setUpInboxTabs
import com.nordetro.features.inbox.viewmodels.InboxViewModel

/**
 * Route page/inbox: the inbox on its own screen, opening the given tab, or the chat at the given channel and message.
 */
class InboxActivity : BaseActivity() {

    // Each tab's page reports its own screen.
    override val screenName: String? = null

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        InboxActivityBinding.inflate(layoutInflater).also { it.lifecycleOwner = this }
    }

    private val viewModel: InboxViewModel by viewModels {
        InboxViewModel.Factory(InboxRepositoryDefault(this))
    }

    private val tabId: String? get() = intent.getStringExtra(EXTRA_TAB_ID)
    private val channelId: String? get() = intent.getStringExtra(EXTRA_CHANNEL_ID)
    private val messageId: Long? get() = intent.getLongExtra(EXTRA_MESSAGE_ID, 0L).takeIf { it > 0 }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        viewModel.inboxConfiguration.observe(this) { resource ->
            binding.loadingView.visibility = if (resource is Resource.Loading) View.VISIBLE else View.GONE
            if (resource is Resource.Success) {
                val adapter = InboxPagerAdapter(supportFragmentManager, lifecycle,
                    resource.data.tabs.orEmpty(), channelId, messageId, useHeader = false)
                val startTabId = tabId ?: if (channelId != null) InboxConfiguration.TAB_ID_CHAT else resource.data.startTabId
                setUpInboxTabs(this, binding.tabLayout, binding.viewPager, adapter, viewModel, startTabId)
            }
        }
        if (viewModel.inboxConfiguration.value == null) {
            SessionManager.getInstance(this).currentUserIfAvailable?.let { user ->
                viewModel.loadInboxConfiguration(user.id)
            }
        }
    }

    companion object {
        private const val EXTRA_TAB_ID = "tab_id"
        private const val EXTRA_CHANNEL_ID = "KEY_CHANNEL_URL"
        private const val EXTRA_MESSAGE_ID = "KEY_ANCHOR_MESSAGE_ID"

        @JvmStatic
        fun createIntent(context: Context, tabId: String?, channelId: String?, messageId: Long?): Intent =
            Intent(context, InboxActivity::class.java).apply {
                putExtra(EXTRA_TAB_ID, tabId)
                putExtra(EXTRA_CHANNEL_ID, channelId)
                messageId?.let { putExtra(EXTRA_MESSAGE_ID, it) }
            }
    }
}
