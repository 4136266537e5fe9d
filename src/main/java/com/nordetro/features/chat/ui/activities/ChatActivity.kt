package com.nordetro.features.chat.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.nordetro.R
import com.nordetro.common.ui.activities.BaseActivity
import com.nordetro.databinding.ChatActivityBinding
import com.nordetro.features.chat.ChatManager
import com.nordetro.features.chat.data.ConnectionState
import com.nordetro.features.chat.data.InitState

/**
 * Route page/chat: shows loading until the chat is connected, then opens the channel list (which opens the given
 * channel, at the given message) in its place.
 */
class ChatActivity : BaseActivity() {

    override val screenName: String? = null

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ChatActivityBinding.inflate(layoutInflater) }
    private val chatManager: ChatManager by lazy { ChatManager.getInstance(this) }

    private val channelUrl: String? get() = intent.getStringExtra(EXTRA_CHANNEL_URL)
    /**
     * 0 means no message; only positive ids are passed on as an anchor.
     */
    private val messageId: Long get() = intent.getLongExtra(EXTRA_MESSAGE_ID, 0L)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.loadingView.visibility = View.VISIBLE
        // If init has already finished, observing delivers its result at once, so connect() runs
        // without waiting.
        chatManager.initState.observe(this) { initState ->
            when (initState) {
                InitState.SUCCEED -> chatManager.connect()
                InitState.FAILED -> closeWithError()
                else -> Unit
            }
        }
        // A CONNECTED left from an earlier connect is delivered at once on observe and opens the
        // list.
        chatManager.connectionState.observe(this) { connectionState ->
            when (connectionState) {
                ConnectionState.CONNECTED -> openChannelList()
                ConnectionState.FAILED -> closeWithError()
                else -> Unit
            }
        }
    }

    private fun openChannelList() {
        // Guarded because both observers can fire more than once before finish takes effect.
        if (isFinishing) return
        startActivity(PrayChannelListActivity.createIntent(this, channelUrl, messageId.takeIf { it > 0 }))
        finish()
    }

    private fun closeWithError() {
        if (isFinishing) return
        binding.loadingView.visibility = View.GONE
        Toast.makeText(this, R.string.sb_text_error_connection, Toast.LENGTH_SHORT).show()
        finish()
    }

    companion object {
        private const val EXTRA_CHANNEL_URL = "KEY_CHANNEL_URL"
        private const val EXTRA_MESSAGE_ID = "KEY_ANCHOR_MESSAGE_ID"

        @JvmStatic
        fun createIntent(context: Context, channelId: String?, messageId: Long?): Intent =
            Intent(context, ChatActivity::class.java).apply {
                putExtra(EXTRA_CHANNEL_URL, channelId)
                // Left out when null, so the activity reads 0 and opens with no anchor.
                messageId?.let { putExtra(EXTRA_MESSAGE_ID, it) }
            }
    }
}
