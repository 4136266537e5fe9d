/*
 * Extends the Sendbird channel screen so that it reports a screen-view analytics event and keeps
 * ChatManager told which channel is on screen. The active channel is set in onStart and cleared in
 * onStop, and the unread count is refreshed on each pause.
 */
package com.nordetro.features.chat.ui.fragments

import android.os.Bundle
import com.calrirex.analytics.Analytics
import com.calrirex.analytics.data.Event
import com.nordetro.features.analytics.AnalyticsManager
import com.nordetro.features.analytics.ui.AnalyticsAwareObserver
import com.nordetro.features.chat.ChatManager
import com.sendbird.uikit.fragments.ChannelFragment

class PrayChannelFragment(
    override val analytics: Analytics = AnalyticsManager.get()
) : ChannelFragment(), AnalyticsAwareObserver {

    override val screenView
        get() = Event.Analytics.View(
            "Chat Stream",
            PrayChannelFragment::class.simpleName,
            params = mapOf(
                "channel_id" to channelUrl,
                "message_id" to messageId.takeIf { it > 0 }
            )
        )

    /**
     * Reads the anchor message id from the arguments, defaulting to 0. screenView sends null for
     * message_id when the value is 0 or negative.
     */
    private val messageId: Long
        get() = requireArguments().getLong("KEY_ANCHOR_MESSAGE_ID", 0L)

    private val chatManager by lazy { ChatManager.getInstance(requireContext()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super<ChannelFragment>.onCreate(savedInstanceState)

        // Registers the fragment as an observer of its own lifecycle, which is how the
        // AnalyticsAwareObserver side gets lifecycle callbacks.
        lifecycle.addObserver(this)
    }

    override fun onStart() {
        super<ChannelFragment>.onStart()

        chatManager.setActiveChannel(channelUrl)
    }

    override fun onPause() {
        super<ChannelFragment>.onPause()

        chatManager.updateUnreadMessageCount()
    }

    override fun onStop() {
        super<ChannelFragment>.onStop()

        chatManager.setActiveChannel(null)
    }
}
