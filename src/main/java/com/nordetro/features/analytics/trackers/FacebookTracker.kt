/*
 * Sends a short whitelist of action and purchase events to the Facebook App Events logger and sets
 * the user ID and push registration id. Event parameters are converted to a Bundle of string
 * values; purchases also pass their amount as the value to sum. Views, errors, timing and all
 * user-property calls are ignored, and reset clears the user ID after the base reset.
 */
package com.nordetro.features.analytics.trackers

import android.os.Bundle
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.calrirex.analytics.data.Event
import com.calrirex.analytics.data.extendWithDuration
import com.calrirex.analytics.data.toEventParams
import org.threeten.bp.Duration

class FacebookTracker
    constructor(
        private val appEventsLogger: AppEventsLogger
    ) : BaseTracker() {

    override fun setUserId(userId: String) {
        // These AppEventsLogger calls are static, so the ID applies to the whole process rather
        // than only to the injected logger.
        AppEventsLogger.setUserID(userId)
    }

    override fun setDeviceToken(token: String) {
        AppEventsLogger.setPushNotificationsRegistrationId(token)
    }

    override fun forceUpload() {
        appEventsLogger.flush()
    }

    override fun reset() {
        super.reset()
        AppEventsLogger.clearUserID()
    }

    override fun shouldTrackEvent(event: Event): Boolean {
        // Only actions and purchases yield a name here; any other event gets null and is rejected.
        val eventName = when (event) {
            is Event.Analytics.Action -> event.eventName
            is Event.Analytics.Purchase -> event.eventName
            else -> null
        }

        return eventName?.let {
            // Five names pass: three literal names plus the SDK's standard completed-registration
            // and purchased event constants.
            when (it) {
                "Listen",
                "Subscribe",
                AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION,
                "StartTrial",
                AppEventsConstants.EVENT_NAME_PURCHASED -> true
                else -> false
            }
        } ?: false
    }

    override fun timeEvent(event: Event.Analytics.Action) {
        // noop
    }

    override fun timeEvent(event: Event.Analytics.View) {
        // noop
    }

    override fun postEvent(event: Event.Analytics.Action, duration: Duration) {
        val eventParams = event.toEventParams().extendWithDuration(duration)
        // If extendWithDuration yields null, the event is logged without parameters.
        appEventsLogger.logEvent(event.eventName, eventParams?.toBundle())
    }

    override fun postEvent(event: Event.Analytics.Purchase) {
        val eventParams = event.toEventParams()
        // purchaseAmount is passed as the value to sum, separate from the Bundle parameters.
        appEventsLogger.logEvent(event.eventName, event.purchaseAmount, eventParams.toBundle())
    }

    override fun postEvent(event: Event.Analytics.View, duration: Duration) {
        // noop
    }

    override fun postEvent(event: Event.Error) {
        // noop
    }

    override fun enableSessionTracking() {
        // noop
    }

    override fun setUserProperty(key: String, value: Any?) {
        // noop
    }

    override fun incrementUserProperty(key: String, value: Any?) {
        // noop
    }

    override fun removeUserProperty(key: String) {
        // noop
    }

    override fun setUserProperties(properties: Map<String, Any?>) {
        // noop
    }

    override fun clearUserProperties() {
        // noop
    }

    override fun setOffline(offline: Boolean) {
        // noop
    }

    override fun clearDeviceToken() {
        // noop
    }

    override fun setDeviceId(deviceId: String) {
        // noop
    }
}

private fun Map<String, *>.toBundle(): Bundle {
    // Every value is stored as a string CharSequence, so 3 becomes "3" and true becomes "true"; a
    // null value is put as null under its key.
    return Bundle().also { bundle ->
        mapValues { bundle.putCharSequence(it.key, it.value?.toString()) }
    }
}
