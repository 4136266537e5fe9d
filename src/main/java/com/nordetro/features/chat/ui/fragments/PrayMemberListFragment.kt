/*
 * Extends the UIKit member list screen with a screen-view event built from the channel URL, and
 * registers itself as an observer of its own lifecycle once created.
 */
package com.nordetro.features.chat.ui.fragments

import android.os.Bundle
import com.calrirex.analytics.Analytics
import com.calrirex.analytics.data.Event
import com.nordetro.features.analytics.AnalyticsManager
import com.nordetro.features.analytics.ui.AnalyticsAwareObserver
import com.sendbird.uikit.fragments.MemberListFragment

class PrayMemberListFragment(override val analytics: Analytics = AnalyticsManager.get()) : MemberListFragment(),
    AnalyticsAwareObserver {
    /**
     * A getter rebuilds the event on each read, so channel_id holds channelUrl as it is at that
     * moment.
     */
    override val screenView: Event.Analytics.View
        get() = Event.Analytics.View(
            "Chat Member List",
            PrayMemberListFragment::class.simpleName,
            params = mapOf(
                "channel_id" to channelUrl
            )
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super<MemberListFragment>.onCreate(savedInstanceState)
        // Lifecycle replays the events already passed to a newly added observer.
        lifecycle.addObserver(this)
    }
}
