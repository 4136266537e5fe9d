/*
 * Forwards analytics calls to an Amplitude client. Session setup, offline mode, user and device
 * ids, and user properties go straight to the client; single-key property changes are wrapped in a
 * fresh Identify built by type-dispatching helpers. shouldTrackEvent limits events to a fixed set
 * of Analytics event names. Action events are logged only in postEvent, with a duration added,
 * while View events are logged from timeEvent and again from postEvent with the duration.
 * Purchase, Error and device-token calls do nothing, and reset clears the base tracker's saved id
 * before clearing the Amplitude user id.
 */
package com.nordetro.features.analytics.trackers

import android.app.Application
import com.amplitude.api.AmplitudeClient
import com.amplitude.api.Identify
import com.calrirex.analytics.data.Event
import com.calrirex.analytics.data.extendWithDuration
import com.calrirex.analytics.data.toEventParams
import com.calrirex.analytics.data.toJson
import org.json.JSONArray
import org.json.JSONObject
import org.threeten.bp.Duration

class AmplitudeTracker(
    private val application: Application,
    private val amplitudeClient: AmplitudeClient
) : BaseTracker() {
    val sessionId: Long
        get() = amplitudeClient.sessionId

    /**
     * Clears opt-out first, then enables session events and foreground tracking bound to the
     * application, then lets the client open a session for the current wall-clock time if none is
     * active.
     */
    override fun enableSessionTracking() {
        amplitudeClient.setOptOut(false)
        amplitudeClient.trackSessionEvents(true)
        amplitudeClient.enableForegroundTracking(application)
        amplitudeClient.startNewSessionIfNeeded(System.currentTimeMillis())
    }

    override fun setOffline(offline: Boolean) {
        amplitudeClient.setOffline(offline)
    }

    override fun setUserId(userId: String) {
        amplitudeClient.setUserId(userId)
    }

    override fun setDeviceId(deviceId: String) {
        amplitudeClient.setDeviceId(deviceId)
    }

    /**
     * A fresh Identify per call carries only this key; the private overload picks the set overload
     * by the value's runtime type.
     */
    override fun setUserProperty(key: String, value: Any?) {
        amplitudeClient.identify(
            setUserProperty(
                Identify(),
                key,
                value
            )
        )
    }

    override fun incrementUserProperty(key: String, value: Any?) {
        amplitudeClient.identify(
            incrementUserProperty(
                Identify(),
                key,
                value
            )
        )
    }

    override fun removeUserProperty(key: String) {
        amplitudeClient.identify(Identify().unset(key))
    }

    override fun setUserProperties(properties: Map<String, Any?>) {
        amplitudeClient.setUserProperties(properties.toJson())
    }

    override fun clearUserProperties() {
        amplitudeClient.clearUserProperties()
    }

    override fun forceUpload() {
        amplitudeClient.uploadEvents()
    }

    override fun reset() {
        super.reset()
        // Runs after super.reset so the saved pray user id is cleared first, then drops the
        // Amplitude user id with the flag argument true.
        amplitudeClient.setUserId(null, true)
    }

    /**
     * Matching on eventName is exact and case-sensitive: "Tap" passes and "tap" does not, and
     * non-Analytics events such as Event.Error are always rejected.
     */
    override fun shouldTrackEvent(event: Event): Boolean {
        return when {
            event is Event.Analytics -> {
                when (event.eventName) {
                    "Ad",
                    "App Launch",
                    "Checkout Completed",
                    "Error",
                    "Impression",
                    "Listen",
                    "Permission",
                    "Read",
                    "Restore Purchase Completed",
                    "Route",
                    "Search",
                    "Submit Form",
                    "Tap",
                    "View Time",
                    "View",
                    "Warning",
                    "Watch" -> true

                    else -> false
                }
            }

            else -> false
        }
    }

    override fun timeEvent(event: Event.Analytics.Action) {
    }

    /**
     * Logs the view at once without a duration; if postEvent also runs for this view, Amplitude
     * gets a second event of the same name that carries the duration.
     */
    override fun timeEvent(event: Event.Analytics.View) {
        val eventName = event.eventName
        val eventParams = event.toEventParams()
        amplitudeClient.logEvent(eventName, eventParams.toJson())
    }

    /**
     * Actions use their raw params while views go through toEventParams; a null result from
     * extendWithDuration is sent as null properties.
     */
    override fun postEvent(event: Event.Analytics.Action, duration: Duration) {
        val eventName = event.eventName
        val eventParams = event.params.extendWithDuration(duration)
        amplitudeClient.logEvent(eventName, eventParams?.toJson())
    }

    override fun postEvent(event: Event.Analytics.View, duration: Duration) {
        val eventName = event.eventName
        val eventParams = event.toEventParams().extendWithDuration(duration)
        amplitudeClient.logEvent(eventName, eventParams?.toJson())
    }

    override fun postEvent(event: Event.Analytics.Purchase) {
    }

    override fun postEvent(event: Event.Error) {
    }

    override fun setDeviceToken(token: String) {
    }

    override fun clearDeviceToken() {
    }

    /**
     * Separate branches let each smart cast bind its own Identify.set overload; other types fall
     * through to toString, e.g. listOf("a", "b") is stored as "[a, b]".
     */
    private fun setUserProperty(identify: Identify, key: String, value: Any?): Identify = when (value) {
        is Boolean -> identify.set(key, value)
        is Double -> identify.set(key, value)
        is Float -> identify.set(key, value)
        is Int -> identify.set(key, value)
        is Long -> identify.set(key, value)

        is BooleanArray -> identify.set(key, value)
        is DoubleArray -> identify.set(key, value)
        is FloatArray -> identify.set(key, value)
        is IntArray -> identify.set(key, value)
        is LongArray -> identify.set(key, value)

        is JSONObject -> identify.set(key, value)
        is JSONArray -> identify.set(key, value)
        is Array<*> -> if (value.isArrayOf<String>()) {
            // Only arrays of String are sent as arrays; other object arrays are sent as text.
            @Suppress("UNCHECKED_CAST")
            identify.set(key, value as Array<String>)
        } else {
            identify.set(key, value.toString())
        }

        else -> identify.set(key, value?.toString())
    }

    /**
     * There is no Boolean or array branch here, so true is added as the string "true".
     */
    private fun incrementUserProperty(identify: Identify, key: String, value: Any?): Identify = when (value) {
        is Double -> identify.add(key, value)
        is Float -> identify.add(key, value)
        is Int -> identify.add(key, value)
        is Long -> identify.add(key, value)

        is String -> identify.add(key, value)

        is JSONObject -> identify.add(key, value)

        else -> identify.add(key, value?.toString())
    }
}
