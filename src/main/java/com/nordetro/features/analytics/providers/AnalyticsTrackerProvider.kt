package com.nordetro.features.analytics.providers

import com.calrirex.analytics.trackers.AnalyticsTracker
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/**
 * Builds the analytics trackers and handles what reaches past the common tracker interface:
 * the session id, Braze aliases, the advertising id and resetting SDK-wide state.
 */
interface AnalyticsTrackerProvider {

    val trackers: List<AnalyticsTracker>

    val sessionId: Long

    fun addAlias(alias: String, label: String)

    /**
     * Takes null when no advertising-id info is at hand.
     */
    fun setGoogleAdvertisingIdInfo(advertisingIdInfo: AdvertisingIdClient.Info?)

    /**
     * Clears SDK-wide user state that no single tracker holds.
     */
    fun reset()
}
