/*
 * Sends app analytics to Firebase Analytics and keeps a SharedPreferences set of the user property
 * keys it has set, so that clearUserProperties can null them in Firebase later. The user property
 * setters add or remove keys in that stored set and forward the values to Firebase.
 * shouldTrackEvent admits only Analytics events whose names are in a fixed list, and both
 * transformEvent overloads rewrite action and view names through ensureEventName. When a view's
 * timing starts, a screen_view and the view's own event are logged, and postEvent logs the view or
 * action again with its duration. Many tracker hooks are left as no-ops.
 */
package com.nordetro.features.analytics.trackers

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import com.google.firebase.analytics.FirebaseAnalytics
import com.calrirex.analytics.data.Event
import com.calrirex.analytics.data.extendWith
import com.calrirex.analytics.data.extendWithDuration
import com.calrirex.analytics.data.toBundle
import com.calrirex.analytics.data.toEventParams

import org.threeten.bp.Duration

class FirebaseTracker(
  context: Context,
  private val firebaseAnalytics: FirebaseAnalytics,
  private val prefs: SharedPreferences = context.getSharedPreferences(FIREBASE_PREFERENCES, Context.MODE_PRIVATE)
) : BaseTracker() {

  override fun setUserId(userId: String) {
    firebaseAnalytics.setUserId(userId)
  }

  override fun setDeviceId(deviceId: String) {
    firebaseAnalytics.setDeviceId(deviceId)
  }

  override fun setDeviceToken(token: String) {
    // no op
  }

  override fun clearDeviceToken() {
    // no op
  }

  override fun setUserProperty(key: String, value: Any?) {
    // Only the key is recorded, never the value, so a null value clears the property in Firebase
    // yet keeps its key in the stored set.
    prefs.saveUserProperty(key)
    firebaseAnalytics.setUserProperty(key, value?.toString())
  }

  override fun removeUserProperty(key: String) {
    // Firebase is cleared before the key leaves the stored set.
    firebaseAnalytics.setUserProperty(key, null)
    prefs.removeUserProperty(key)
  }

  override fun incrementUserProperty(key: String, value: Any?) {
    // no op
  }

  override fun setUserProperties(properties: Map<String, Any?>) {
    // Only the map's keys are stored. Each call merges them into the saved set, so keys saved by
    // earlier calls stay listed for clearing.
    prefs.saveUserProperties(properties)
    firebaseAnalytics.setUserProperties(properties)
  }

  override fun clearUserProperties() {
    firebaseAnalytics.clearUserProperties(prefs.restoreUserProperties())
    prefs.clearUserProperties()
  }

  override fun reset() {
    // The base class resets first, then Firebase's own analytics data is reset.
    super.reset()
    firebaseAnalytics.resetAnalyticsData()
  }

  override fun setOffline(offline: Boolean) {
    // no op
  }

  override fun forceUpload() {
    // no op
  }

  override fun shouldTrackEvent(event: Event): Boolean {
    // Names are matched exactly and with their case, so "View" passes and "view" does not;
    // Purchase and Error events return false.
    return when (event) {
      is Event.Analytics -> when (event.eventName) {
        "App Launch",
        "View",
        "Route",
        "Watch",
        "Read",
        "Listen",
        "Ad",
        "Tap",
        "Restore Purchase Completed",
        "Checkout Completed",
        "Search",
        "View Time",
        "Submit Form",
        "Error",
        "Permission",
        "Warning" -> true
        else -> false
      }
      else -> false
    }
  }

  override fun enableSessionTracking() {
    // no op
  }

  override fun timeEvent(event: Event.Analytics.Action) {
    // no op
  }

  override fun postEvent(event: Event.Analytics.Action, duration: Duration) {
    // If extendWithDuration yields null, the safe call passes null params to logEvent.
    firebaseAnalytics.logEvent(
      event.eventName,
      event.params.extendWithDuration(duration)?.toBundle()
    )
  }

  override fun timeEvent(event: Event.Analytics.View) {
    with(firebaseAnalytics) {
      // The screen name and class are merged with the event's own params into a single screen_view
      // bundle.
      logEvent(
        FirebaseAnalytics.Event.SCREEN_VIEW,
        mapOf(
          FirebaseAnalytics.Param.SCREEN_NAME to event.viewName,
          FirebaseAnalytics.Param.SCREEN_CLASS to event.viewClassName
        ).extendWith(event.params).toBundle()
      )
      // A second event is logged under the view's own name, so each view start produces two
      // Firebase events.
      logEvent(event.eventName, event.toEventParams().toBundle())
    }
  }

  override fun postEvent(event: Event.Analytics.View, duration: Duration) {
    firebaseAnalytics.logEvent(
      event.eventName,
      event.toEventParams().extendWithDuration(duration)?.toBundle()
    )
  }

  override fun postEvent(event: Event.Analytics.Purchase) {
    // no op
  }

  override fun postEvent(event: Event.Error) {
    // no op
  }

  override fun transformEvent(event: Event.Analytics.Action): Event.Analytics.Action {
    with(super.transformEvent(event)) {
      // Example: "Checkout Completed" becomes "checkout_completed".
      return copy(eventName = eventName.ensureEventName())
    }
  }

  override fun transformEvent(event: Event.Analytics.View): Event.Analytics.View {
    with(super.transformEvent(event)) {
      return copy(eventName = eventName.ensureEventName())
    }
  }

  // region Privates

  private fun SharedPreferences.saveUserProperty(key: String) {
    // The set is copied because the instance returned by getStringSet must not be modified in
    // place.
    with(restoreUserProperties().toMutableSet()) {
      add(key)
      saveUserProperties(this)
    }
  }

  private fun SharedPreferences.removeUserProperty(key: String) {
    with(restoreUserProperties().toMutableSet()) {
      remove(key)
      saveUserProperties(this)
    }
  }


  private fun SharedPreferences.saveUserProperties(properties: Map<String, Any?>) {
    // A union of old and new keys, so no key saved earlier is dropped.
    saveUserProperties(restoreUserProperties() + properties.keys)
  }

  private fun SharedPreferences.saveUserProperties(propertiesKeys: Set<String>) =
    edit(commit = true) {
      putStringSet(
        FIREBASE_USER_PROPERTIES,
        propertiesKeys
      )
    }

  private fun SharedPreferences.restoreUserProperties(): Set<String> =
    getStringSet(FIREBASE_USER_PROPERTIES, emptySet())!!

  private fun SharedPreferences.clearUserProperties() =
    edit(commit = true) { remove(FIREBASE_USER_PROPERTIES) }

  // endregion

  companion object {
    private const val FIREBASE_PREFERENCES = "com.calrirex.preferences.analytics.firebase"
    /**
     * Public, and built by appending a suffix to the preferences file name.
     */
    const val FIREBASE_USER_PROPERTIES = "$FIREBASE_PREFERENCES.user_properties"
  }
}
