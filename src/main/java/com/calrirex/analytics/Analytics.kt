package com.calrirex.analytics

import com.calrirex.analytics.data.Event
import com.calrirex.analytics.data.filterNotNull
import com.calrirex.analytics.trackers.AnalyticsTracker
import org.threeten.bp.Duration
import timber.log.Timber

/**
 * Configurable Analytics wrapper that sends event to configured trackers
 *
 */
class Analytics private constructor(
    private val trackers: List<AnalyticsTracker>
) {

    /**
     * Keyed by the event itself, so a start and a later track only pair up when the two events
     * compare equal. Insertion order is kept, and an entry stays until its event is tracked.
     */
    private val timeTrackingRegistry = linkedMapOf<Event.Analytics, Long>()

    /**
     * Start event tracking with the predefined params (if any).
     * [trackEvent] call creates event with the same params and also added value
     * that contains tracking duration
     */
    fun startTracking(event: Event.Analytics) = apply {
        // Starting again with an equal event replaces the earlier timestamp, so only the latest
        // start counts.
        startTimeTracking(event)

        Timber.d("[${event.eventName}] Start event tracking => $event")

        trackers.forEach {
            // Trackers receive a copy with null-valued params dropped.
            it.startTracking(event.filterEventParams())
        }
    }

    /**
     * Track event
     */
    fun trackEvent(event: Event.Analytics) = apply {
        // The order matters here: the end step turns the stored start into elapsed time before the
        // duration is read.
        endTimeTracking(event)
        val eventDuration = getEventDuration(event)

        if (eventDuration.isZero) {
            Timber.d("[${event.eventName}] Track event => $event")
        } else {
            Timber.d("[${event.eventName}] Track event => $event; duration => ${eventDuration.toMillis()}ms")
        }

        trackers.forEach {
            it.trackEvent(event.filterEventParams(), eventDuration)
        }

        // Removing the entry only after the trackers run keeps the duration readable above.
        // Without the removal, the next track of an equal event would subtract from a stored
        // duration instead of a timestamp.
        resetTimeTracking(event)
    }

    /**
     * Track error
     */
    fun trackEvent(event: Event.Error) = apply {
        Timber.d("Track error => $event")

        trackers.forEach {
            it.trackEvent(event)
        }
    }

    /**
     * Enable session tracking
     */
    fun enableSessionTracking() = apply {
        Timber.d("Enable session tracking")

        trackers.forEach {
            it.enableSessionTracking()
        }
    }

    /**
     * Enable/Disable offline mode
     *
     * @param offline offline mode
     */
    fun setOffline(offline: Boolean) = apply {
        Timber.d("Offline mode => $offline")

        trackers.forEach {
            it.setOffline(offline)
        }
    }

    /**
     * Set user identifier
     *
     * @param userId user identifier
     */
    fun setUserId(userId: String) = apply {
        Timber.d("New user ID => $userId")

        trackers.forEach {
            it.setUserId(userId)
        }
    }

    /**
     * Set Pray user identifier
     */
    fun setPrayUserId(prayUserId: String) = apply {
        Timber.d("New pray user ID => $prayUserId")

        trackers.forEach {
            it.setPrayUserId(prayUserId)
        }
    }

    /**
     * Set Device identifier
     *
     * @param deviceId device identifier
     */
    fun setDeviceId(deviceId: String) = apply {
        Timber.d("New device ID => $deviceId")

        trackers.forEach {
            it.setDeviceId(deviceId)
        }
    }

    /**
     * Set device push notification token
     */
    fun setDeviceToken(token: String) = apply {
        Timber.d("New device token => $token")

        trackers.forEach {
            it.setDeviceToken(token)
        }
    }

    fun clearDeviceToken() = apply {
        Timber.d("Clear device token")

        trackers.forEach {
            it.clearDeviceToken()
        }
    }

    /**
     * Set random user or server related property
     *
     * @param key property name
     * @param value property value
     */
    fun setUserProperty(key: String, value: Any?) = apply {
        Timber.d("Set user property => $key = $value")

        trackers.forEach {
            it.setUserProperty(key, value)
        }
    }

    /**
     * Increment random user or server related property
     * by the specific value
     *
     * @param key property name
     * @param value property value
     */
    fun incrementUserProperty(key: String, value: Any?) = apply {
        Timber.d("Increment user property => $key = $value")

        trackers.forEach {
            it.incrementUserProperty(key, value)
        }
    }

    /**
     * Remove random user or server related property
     *
     * @param key property name
     */
    fun removeUserProperty(key: String) = apply {
        Timber.d("Remove user property => $key")

        trackers.forEach {
            it.removeUserProperty(key)
        }
    }

    /**
     * Set list of properties for the current user
     *
     * @param properties property name to value map
     */
    fun setUserProperties(properties: Map<String, Any?>) = apply {
        Timber.d("Set user properties => $properties")

        trackers.forEach {
            // Null values are dropped before the map reaches any tracker.
            it.setUserProperties(properties.filterNotNull())
        }
    }

    /**
     * Clear all previously registered random user or server properties
     */
    fun clearUserProperties() = apply {
        Timber.d("Clear user properties")

        trackers.forEach {
            it.clearUserProperties()
        }
    }

    /**
     * Force uploading all data registered by the specific trackers
     */
    fun forceUpload() = apply {
        Timber.d("Force upload collected data")

        trackers.forEach {
            it.forceUpload()
        }
    }

    /**
     * Reset Analytics data
     */
    fun reset() = apply {
        // Pending data is uploaded before the token and properties are cleared, so the upload
        // still carries them. Each tracker's own reset runs last.
        forceUpload()
        clearDeviceToken()
        clearUserProperties()

        Timber.d("Reset analytics config")

        trackers.forEach {
            it.reset()
        }
    }

    private fun startTimeTracking(event: Event.Analytics) {
        timeTrackingRegistry[event] = System.currentTimeMillis()
    }

    private fun endTimeTracking(event: Event.Analytics) {
        // An event tracked without a prior start has no entry and is left alone, so its duration
        // reads as zero.
        if (timeTrackingRegistry.containsKey(event)) {
            // The start timestamp is overwritten with the elapsed milliseconds, so after this call
            // the map holds a duration, not a time. For example, a start at 1000 and an end at
            // 1600 store 600.
            timeTrackingRegistry[event] = System.currentTimeMillis() - timeTrackingRegistry[event]!!
        }
    }

    private fun resetTimeTracking(event: Event.Analytics) {
        timeTrackingRegistry.remove(event)
    }

    /**
     * A missing entry gives Duration.ZERO, which the log branch above treats as an untimed event.
     */
    private fun getEventDuration(event: Event.Analytics) = Duration.ofMillis(timeTrackingRegistry[event] ?: 0L)

    class Builder {

        private val trackers = mutableListOf<AnalyticsTracker>()

        fun addTracker(tracker: AnalyticsTracker) = apply {
            trackers.add(tracker)
        }

        fun addTracker(vararg trackers: AnalyticsTracker) = apply {
            this.trackers.addAll(trackers)
        }

        // The trackers are called in the order they were added.
        fun build() = Analytics(trackers)

    }

    companion object {
        val TAG = Analytics::class.java.simpleName
    }

}
