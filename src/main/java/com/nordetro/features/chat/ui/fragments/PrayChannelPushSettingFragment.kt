/*
 * Extends the Sendbird per-channel notification settings screen so that it reports a "Chat
 * Notifications" screen view carrying the channel id. It registers itself on its lifecycle in
 * onCreate so that the AnalyticsAwareObserver callbacks fire.
 */
package com.nordetro.features.chat.ui.fragments

import android.os.Bundle
import com.calrirex.analytics.Analytics
import com.calrirex.analytics.data.Event
import com.nordetro.features.analytics.AnalyticsManager
import com.nordetro.features.analytics.ui.AnalyticsAwareObserver
import com.sendbird.uikit.fragments.ChannelPushSettingFragment

class PrayChannelPushSettingFragment(
    override val analytics: Analytics = AnalyticsManager.get()
) : ChannelPushSettingFragment(), AnalyticsAwareObserver {

    override val screenView
        get() = Event.Analytics.View(
            "Chat Notifications",
            PrayChannelPushSettingFragment::class.simpleName,
            params = mapOf("channel_id" to channelUrl)
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super<ChannelPushSettingFragment>.onCreate(savedInstanceState)

        // Without this registration the observer side gets no lifecycle events for this screen.
        lifecycle.addObserver(this)
    }
}
