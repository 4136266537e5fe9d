/*
 * Forwards user identity, the push token, user attributes and a fixed set of analytics events to a
 * Braze instance, converting each value into the matching typed Braze call. Next to Braze, it
 * keeps in private SharedPreferences the name of every attribute key it has set or incremented, so
 * clearUserProperties can later unset exactly those keys on the current Braze user. Set and
 * increment calls record the key before calling Braze, and clearing reads the stored keys before
 * deleting them. Calls that need a user go through currentUser and do nothing on the Braze side
 * when it is null.
 */
package com.nordetro.features.analytics.trackers

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.braze.Braze
import com.braze.BrazeUser
import com.braze.enums.NotificationSubscriptionType
import com.braze.models.outgoing.BrazeProperties
import com.calrirex.analytics.data.Event
import com.calrirex.analytics.data.extendWithDuration
import com.calrirex.analytics.data.toEventParams
import org.threeten.bp.Duration
import timber.log.Timber

class BrazeTracker
    constructor(
        context: Context,
        var braze: Braze,
        private val prefs: SharedPreferences = run {
            context.getSharedPreferences(
                BRAZE_PREFERENCES,
                Context.MODE_PRIVATE
            )
        }
    ) : BaseTracker() {

    companion object {

        private const val BRAZE_PREFERENCES = "com.calrirex.preferences.analytics.braze"

        /**
         * Preference key under which the set of recorded attribute key names is stored as a string
         * set.
         */
        const val BRAZE_USER_PROPERTIES = "$BRAZE_PREFERENCES.user_properties"
    }

    override fun setUserId(userId: String) {
        braze.changeUser(userId)
    }

    override fun setDeviceToken(token: String) {
        braze.setDeviceToken(token)
    }

    override fun clearDeviceToken() {
        braze.clearDeviceToken()
    }

    override fun setUserProperty(key: String, value: Any?) {
        // The key is recorded even when value is null or there is no current user, and in those
        // cases Braze receives nothing for it.
        prefs.saveUserProperty(key)
        braze.currentUser?.setUserProperty(key, value)
    }

    override fun incrementUserProperty(key: String, value: Any?) {
        prefs.saveUserProperty(key)
        braze.currentUser?.incrementUserProperty(key, value)
    }

    override fun removeUserProperty(key: String) {
        braze.currentUser?.unsetCustomUserAttribute(key)
        prefs.removeUserProperty(key)
    }

    override fun setUserProperties(properties: Map<String, Any?>) {
        prefs.saveUserProperties(properties)
        braze.setUserProperties(properties)
    }

    override fun clearUserProperties() {
        // The stored keys are read before prefs are cleared; if these two lines were swapped,
        // nothing would be unset in Braze.
        braze.clearUserProperties(prefs.restoreUserProperties())
        prefs.clearUserProperties()
    }

    override fun forceUpload() {
        braze.requestImmediateDataFlush()
    }

    override fun shouldTrackEvent(event: Event): Boolean {
        return when (event) {
            is Event.Analytics -> {
                // Only Event.Analytics with one of these 16 names reach Braze; "Error" here is an
                // analytics event name, while Event.Error falls to the outer else.
                when (event.eventName) {
                    "Listen",
                    "Search",
                    "Warning",
                    "Ad",
                    "Tap",
                    "Read",
                    "View",
                    "Error",
                    "Route",
                    "Watch",
                    "View Time",
                    "Restore Purchase Completed",
                    "Permission",
                    "Submit Form",
                    "Checkout Completed",
                    "App Launch" -> true
                    else -> false
                }
            }
            else -> false
        }
    }

    override fun timeEvent(event: Event.Analytics.Action) {
      // noop
    }

    override fun timeEvent(event: Event.Analytics.View) {
        // Logs the view as soon as timing starts, without a duration; postEvent for a view logs a
        // further event that carries the duration.
        braze.logCustomEvent(event.eventName, event.toEventParams().toProperties())
    }

    override fun postEvent(event: Event.Analytics.Action, duration: Duration) {
        // When extendWithDuration yields null, the event is logged with no properties.
        braze.logCustomEvent(event.eventName, event.toEventParams().extendWithDuration(duration)?.toProperties())
    }

    override fun postEvent(event: Event.Analytics.Purchase) {
      // noop
    }

    override fun postEvent(event: Event.Analytics.View, duration: Duration) {
        braze.logCustomEvent(event.eventName, event.toEventParams().extendWithDuration(duration)?.toProperties())
    }

    override fun postEvent(event: Event.Error) {
        // noop
    }

    override fun enableSessionTracking() {
        // noop
    }

    override fun setOffline(offline: Boolean) {
        // noop
    }

    override fun setDeviceId(deviceId: String) {
        // noop
    }

    fun addAlias(alias: String, label: String) {
        braze.currentUser?.addAlias(alias, label)
    }

    fun setGoogleAdvertisingId(googleAdvertisingId: String, limitAdTrackingEnabled: Boolean) {
        braze.setGoogleAdvertisingId(googleAdvertisingId, limitAdTrackingEnabled)
    }

    private fun SharedPreferences.saveUserProperty(key: String) {
        // The set returned by getStringSet must not be modified, so it is copied into a mutable
        // set and the copy is written back.
        restoreUserProperties()
            .toMutableSet()
            .apply {
                add(key)
            }.also {
                saveUserProperties(it)
            }
    }

    private fun SharedPreferences.removeUserProperty(key: String) {
        restoreUserProperties()
            .toMutableSet()
            .apply {
                remove(key)
            }.also {
                saveUserProperties(it)
            }
    }

    private fun SharedPreferences.saveUserProperties(properties: Map<String, *>) {
        // Set union of stored and new keys: stored {a, b} plus keys {b, c} saves {a, b, c}.
        saveUserProperties(restoreUserProperties() + properties.keys)
    }

    private fun SharedPreferences.saveUserProperties(propertiesKeys: Set<String>) {
        // commit = true writes synchronously, so the key list is persisted before the Braze call
        // that follows in the caller.
        edit(commit = true) {
            putStringSet(BRAZE_USER_PROPERTIES, propertiesKeys)
        }
    }

    private fun SharedPreferences.restoreUserProperties(): Set<String> {
        // Because the default is non-null, an absent entry yields an empty set.
        return getStringSet(BRAZE_USER_PROPERTIES, emptySet())!!
    }

    private fun SharedPreferences.clearUserProperties() {
        edit(commit = true) {
            remove(BRAZE_USER_PROPERTIES)
        }
    }
}

private fun Braze.setDeviceToken(token: String) {
    // Registers the token and marks the user subscribed; clearDeviceToken only switches the
    // subscription to unsubscribed and leaves this token registered.
    registeredPushToken = token
    currentUser?.setPushNotificationSubscriptionType(NotificationSubscriptionType.SUBSCRIBED)
}

private fun Braze.clearDeviceToken() {
    currentUser?.setPushNotificationSubscriptionType(NotificationSubscriptionType.UNSUBSCRIBED)
}

private fun Braze.setUserProperties(properties: Map<String, *>) =
    currentUser?.let { user ->
        properties.forEach {
            user.setUserProperty(it.key, it.value)
        }
    }

private fun Braze.clearUserProperties(propertiesKeys: Set<String>) =
    currentUser?.let { user ->
        propertiesKeys.forEach { property ->
            user.unsetCustomUserAttribute(property)
        }
    }

private fun Map<String, *>.toProperties(): BrazeProperties {
    return BrazeProperties().also { properties ->
        map { keyValuePair ->
            properties.addProperty(keyValuePair.key, keyValuePair.value)
        }
    }
}

private fun BrazeUser.setUserProperty(key: String, value: Any?) {
    // Null values are skipped; Boolean, Double, Float, Int and Long use typed overloads, and
    // anything else, such as a List, is sent as its toString.
    value?.let {
        when (it) {
            is Boolean -> setCustomUserAttribute(key, it)
            is Double -> setCustomUserAttribute(key, it)
            is Float -> setCustomUserAttribute(key, it)
            is Int -> setCustomUserAttribute(key, it)
            is Long -> setCustomUserAttribute(key, it)
            else -> setCustomUserAttribute(key, it.toString())
        }
    }
}

private fun BrazeUser.incrementUserProperty(key: String, value: Any?) {
    // Every numeric type is narrowed to Int: 2.9 becomes 2, and a Long of 3000000000 wraps to
    // -1294967296; null and non-numeric values only produce a warning log.
    when (value) {
        is Double -> incrementCustomUserAttribute(key, value.toInt())
        is Float -> incrementCustomUserAttribute(key, value.toInt())
        is Int -> incrementCustomUserAttribute(key, value)
        is Long -> incrementCustomUserAttribute(key, value.toInt())
        else -> Timber.w("Cannot increment user property: $key = $value")
    }
}

private fun BrazeProperties.addProperty(key: String, value: Any?) {
    value?.let {
        // Unlike user attributes, a Float is widened to Double here; null values are left out of
        // the properties.
        when (it) {
            is Boolean -> addProperty(key, it)
            is Double -> addProperty(key, it)
            is Float -> addProperty(key, it.toDouble())
            is Int -> addProperty(key, it)
            is Long -> addProperty(key, it)
            else -> addProperty(key, it.toString())
        }
    }
}
