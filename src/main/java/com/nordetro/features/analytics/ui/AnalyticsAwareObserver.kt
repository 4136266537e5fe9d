package com.nordetro.features.analytics.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.calrirex.analytics.data.Event
import com.nordetro.features.analytics.AnalyticsAware

/**
 * Specifies how a lifecycle-aware component should forward onResume and onPause events to analytics manager in order to monitor time spent on specific screen.
 */
interface AnalyticsAwareObserver : AnalyticsAware, DefaultLifecycleObserver {

    /**
     * Payload of the event corresponding to a specific screen.
     */
    val screenView: Event.Analytics.View?

    /**
     * If a screen tracking is enabled.
     */
    fun isScreenTrackingEnabled(): Boolean {
        // Tracking is enabled exactly when a screen payload exists; a null screenView turns every
        // method here into a no-op.
        return screenView != null
    }

    override fun onPause(owner: LifecycleOwner) {
        endScreenTracking()
    }

    override fun onResume(owner: LifecycleOwner) {
        startScreenTracking()
    }

    /**
     * Starts tracking a screen time.
     */
    fun startScreenTracking(): Boolean {
        // The returned flag tells callers whether a "View" start was actually recorded.
        screenView?.let { event -> analytics.startTracking(event.copy(eventName = "View")) }
        return isScreenTrackingEnabled()
    }

    /**
     * Stops tracking a screen time.
     */
    fun endScreenTracking() {
        // Sends "View Time" on pause, pairing with the "View" started on resume so time on screen
        // is measured per visible period.
        screenView?.let { event -> analytics.trackEvent(event.copy(eventName = "View Time")) }
    }

    override fun trackAction(eventName: String, params: Map<String, Any?>?) {
        // Actions are tagged with this screen's name and params only while tracking is enabled;
        // otherwise the params pass through unchanged.
        super.trackAction(eventName, params = if (isScreenTrackingEnabled()) screenView.toEventParams(params) else params)
    }
}
