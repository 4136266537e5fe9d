/*
 * Base tracker that passes each event through the subclass's shouldTrackEvent filter, then through
 * the overridable transformEvent hooks, and hands the result to the subclass's postEvent or
 * timeEvent. Subclasses supply the backend calls and the filter, while the transform hooks return
 * the event as it was unless overridden. The Boolean results report whether the event was accepted
 * and handed on. They do not report whether the backend delivered it, since postEvent and
 * timeEvent return nothing.
 */
package com.calrirex.analytics.trackers

import com.calrirex.analytics.data.Event
import com.calrirex.analytics.data.Event.Analytics
import com.calrirex.analytics.data.Event.Error
import org.threeten.bp.Duration

@Suppress("UNUSED")
abstract class AnalyticsTracker {
    /**
     * Starts a timer for views and actions. Purchases are never timed and return false, as do
     * events the filter rejects.
     */
    fun startTracking(event: Analytics): Boolean {
        if (!shouldTrackEvent(event)) return false

        return when (event) {
            is Analytics.View -> {
                timeEvent(transformEvent(event))
                true
            }
            is Analytics.Action ->{
                timeEvent(transformEvent(event))
                true
            }
            is Analytics.Purchase -> {
                false
            }
        }
    }

    /**
     * Duration defaults to zero and is passed on for views and actions only; purchases are posted
     * without one. Any accepted event returns true once posted.
     */
    fun trackEvent(event: Analytics, duration: Duration = Duration.ZERO): Boolean {
        if (!shouldTrackEvent(event)) return false

        when (event) {
             is Analytics.View -> {
                postEvent(transformEvent(event), duration)
            }
            is Analytics.Action -> {
                postEvent(transformEvent(event), duration)
            }
            is Analytics.Purchase -> {
                postEvent(transformEvent(event))
            }
        }

        return true
    }

    /**
     * Errors go through the same filter and transform steps but carry no duration and are never
     * timed.
     */
    fun trackEvent(event: Error): Boolean {
        if (!shouldTrackEvent(event)) return false

        postEvent(transformEvent(event))
        return true
    }

    abstract fun setUserId(userId: String)
    abstract fun setDeviceId(deviceId: String)
    abstract fun setPrayUserId(prayUserId: String)
    abstract fun setUserProperty(key: String, value: Any?)
    abstract fun setUserProperties(properties: Map<String, Any?>)
    abstract fun incrementUserProperty(key: String, value: Any?)
    abstract fun removeUserProperty(key: String)
    abstract fun setOffline(offline: Boolean)
    abstract fun reset()
    abstract fun forceUpload()
    abstract fun setDeviceToken(token: String)
    abstract fun clearDeviceToken()
    abstract fun clearUserProperties()
    abstract fun enableSessionTracking()

    abstract fun postEvent(event: Analytics.View, duration: Duration)
    abstract fun postEvent(event: Analytics.Action, duration: Duration)
    abstract fun postEvent(event: Analytics.Purchase)
    abstract fun postEvent(event: Error)

    abstract fun timeEvent(event: Analytics.View)
    abstract fun timeEvent(event: Analytics.Action)

    abstract fun shouldTrackEvent(event: Event): Boolean
    /**
     * Returns the event as it was unless overridden; an override changes what is timed or posted
     * for that event type.
     */
    open fun transformEvent(event: Analytics.View): Analytics.View = event
    open fun transformEvent(event: Analytics.Action): Analytics.Action = event
    open fun transformEvent(event: Analytics.Purchase): Analytics.Purchase = event
    open fun transformEvent(event: Error): Error = event
}
