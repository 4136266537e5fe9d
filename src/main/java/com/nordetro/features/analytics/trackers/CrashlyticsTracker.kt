/*
 * Mirrors user identity and user properties into Crashlytics custom keys and records only
 * Event.Error events, as a log line, a non-fatal exception or both. Analytics events, timing, push
 * tokens, increments and property removal are accepted but ignored, so no key set through this
 * tracker is cleared by it.
 */
package com.nordetro.features.analytics.trackers

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calrirex.analytics.data.Event
import org.threeten.bp.Duration

class CrashlyticsTracker
    constructor(
        private val firebaseCrashlytics: FirebaseCrashlytics
    ) : BaseTracker() {

    override fun setUserId(userId: String) {
        firebaseCrashlytics.setUserId(userId)
    }

    override fun setDeviceId(deviceId: String) {
        firebaseCrashlytics.setDeviceId(deviceId)
    }

    override fun setUserProperty(key: String, value: Any?) {
        // Resolves to the private extension below, which maps the value to a typed setCustomKey.
        firebaseCrashlytics.setUserProperty(key, value)
    }

    override fun setUserProperties(properties: Map<String, Any?>) {
        firebaseCrashlytics.setUserProperties(properties)
    }

    override fun forceUpload() {
        // Sends crash reports that are cached on the device.
        firebaseCrashlytics.sendUnsentReports()
    }

    override fun shouldTrackEvent(event: Event): Boolean {
        return event is Event.Error
    }

    override fun postEvent(event: Event.Error) {
        firebaseCrashlytics.logError(event)
    }

    override fun setOffline(offline: Boolean) {
        // noop
    }

    override fun enableSessionTracking() {
        // noop
    }

    override fun timeEvent(event: Event.Analytics.Action) {
        // noop
    }

    override fun timeEvent(event: Event.Analytics.View) {
        // noop
    }

    override fun postEvent(event: Event.Analytics.Action, duration: Duration) {
        // noop
    }

    override fun postEvent(event: Event.Analytics.Purchase) {
        // noop
    }

    override fun postEvent(event: Event.Analytics.View, duration: Duration) {
        // noop
    }

    override fun setDeviceToken(token: String) {
        // noop
    }

    override fun incrementUserProperty(key: String, value: Any?) {
        // noop
    }

    override fun removeUserProperty(key: String) {
        // noop
    }

    override fun clearUserProperties() {
        // noop
    }

    override fun clearDeviceToken() {
        // noop
    }
}

private fun FirebaseCrashlytics.setDeviceId(deviceId: String) {
    // The device id is stored as the custom key "device_id" through the same typed mapping as
    // other properties.
    setUserProperty("device_id", deviceId)
}

private fun FirebaseCrashlytics.setUserProperties(properties: Map<String, Any?>) {
    properties.forEach { (key, value) ->
        setUserProperty(key, value)
    }
}

private fun FirebaseCrashlytics.setUserProperty(key: String, value: Any?) {
    // A null value sets no key and leaves any earlier value for that key in place; types other
    // than the five primitives are stored as their toString.
    when (value) {
        null -> {/* noop */}
        is Boolean -> setCustomKey(key, value)
        is Double -> setCustomKey(key, value)
        is Float -> setCustomKey(key, value)
        is Int -> setCustomKey(key, value)
        is Long -> setCustomKey(key, value)
        else -> setCustomKey(key, value.toString())
    }
}

private fun FirebaseCrashlytics.logError(event: Event.Error) {
    // The message and the throwable are handled independently, so an event may add a log line, a
    // recorded non-fatal exception, both or neither.
    event.message?.let {
        log(it)
    }
    event.error?.let {
        recordException(it)
    }
}
