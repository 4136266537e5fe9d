/*
 * Shows the chat channel list with a minified media player laid over it, and opens channels in
 * PrayChannelActivity. An optional channel URL and anchor message id come in as intent extras from
 * createIntent. The same two values go to the list fragment's arguments, and the message id is
 * reused whenever the list redirects to a channel.
 */
package com.nordetro.features.chat.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.nordetro.features.media.ui.views.MinifiedMediaPlayerView
import com.sendbird.uikit.SendbirdUIKit
import com.sendbird.uikit.activities.ChannelListActivity
import java.io.Serializable

class PrayChannelListActivity: ChannelListActivity() {

    /**
     * Both properties read the launching intent on every access rather than caching a value.
     */
    private val channelUrl: String? get() = intent.getStringExtra("KEY_CHANNEL_URL")
    /**
     * A missing extra, or one stored as null by createIntent, reads back as 0.
     */
    private val messageId: Long get() = intent.getLongExtra("KEY_ANCHOR_MESSAGE_ID", 0L)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpViews()
    }

    override fun createRedirectChannelActivityIntent(channelUrl: String): Intent? {
        // Only a positive id is forwarded: 42 passes through as 42, while 0 becomes null so the
        // channel opens with no anchor.
        return createRedirectChannelActivityIntent(channelUrl, if (messageId > 0L) { messageId } else { null })
    }

    override fun createFragment(): Fragment {
        val factory = SendbirdUIKit.getFragmentFactory()
        // The arguments carry the same keys as the intent extras, and the channel URL may be null.
        return factory.newChannelListFragment(
            bundleOf(
                "KEY_CHANNEL_URL" to channelUrl,
                "KEY_ANCHOR_MESSAGE_ID" to messageId
            )
        )
    }

    private fun setUpViews() {
        // The player is added to the root content frame after super.onCreate, so it is drawn above
        // the fragment's views.
        findViewById<ViewGroup>(android.R.id.content).apply {
            addView(createMinifiedMediaPlayerView())
        }
    }

    private fun createMinifiedMediaPlayerView(): MinifiedMediaPlayerView {
        return MinifiedMediaPlayerView(this).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Full width with bottom gravity pins the player along the bottom edge of the
                // content frame.
                gravity = Gravity.BOTTOM
            }
        }
    }

    private fun createRedirectChannelActivityIntent(channelUrl: String, messageId: Long?): Intent {
        return PrayChannelActivity.createIntent(this, channelUrl, messageId)
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, channelUrl: String? = null, messageId: Long? = null) = Intent(context, PrayChannelListActivity::class.java).apply {
            putExtra("KEY_CHANNEL_URL", channelUrl)
            // The cast makes Kotlin choose the Serializable overload of putExtra, because a
            // nullable Long cannot match the primitive long one.
            putExtra("KEY_ANCHOR_MESSAGE_ID", messageId as Serializable?)
        }
    }
}
