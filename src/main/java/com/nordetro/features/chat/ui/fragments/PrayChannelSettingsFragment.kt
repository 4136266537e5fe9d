/*
 * Extends the Sendbird channel information screen so that it reports a screen view with the
 * channel id and hides two menu entries for broadcast channels. Hiding happens after the base
 * class has bound the settings menu, by looking up the entries in the menu's root view.
 */
package com.nordetro.features.chat.ui.fragments

import android.os.Bundle
import android.view.View
import com.calrirex.analytics.Analytics
import com.calrirex.analytics.data.Event
import com.nordetro.R
import com.nordetro.features.analytics.AnalyticsManager
import com.nordetro.features.analytics.ui.AnalyticsAwareObserver
import com.sendbird.android.channel.GroupChannel
import com.sendbird.uikit.fragments.ChannelSettingsFragment
import com.sendbird.uikit.modules.components.ChannelSettingsMenuComponent
import com.sendbird.uikit.vm.ChannelSettingsViewModel

class PrayChannelSettingsFragment(
    override val analytics: Analytics = AnalyticsManager.get()
) : ChannelSettingsFragment(), AnalyticsAwareObserver {

    override val screenView
        get() = Event.Analytics.View(
            "Channel Information",
            PrayChannelSettingsFragment::class.simpleName,
            params = mapOf("channel_id" to channelUrl)
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super<ChannelSettingsFragment>.onCreate(savedInstanceState)
        // Registers the fragment on its own lifecycle so that the AnalyticsAwareObserver side gets
        // the callbacks.
        lifecycle.addObserver(this)
    }

    override fun onBindSettingsMenuComponent(
        menuComponent: ChannelSettingsMenuComponent,
        viewModel: ChannelSettingsViewModel,
        channel: GroupChannel?
    ) {
        // The base binding runs first, so the menu views exist and any visibility it sets is
        // overridden afterwards rather than reset.
        super.onBindSettingsMenuComponent(menuComponent, viewModel, channel)

        // Broadcast channels hide the members and leave menu entries.
        if (channel?.isBroadcast == true) {
            // Every lookup is null-safe: a missing root view or id simply leaves that entry
            // visible. A null or non-broadcast channel leaves the menu as the base class built it.
            menuComponent.rootView?.let {
                it.findViewById<View>(R.id.members)?.visibility = View.GONE
                it.findViewById<View>(R.id.leave)?.visibility = View.GONE
            }
        }
    }
}
