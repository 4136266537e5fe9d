/*
 * Sends two once-per-install milestone events to Branch, "First Listen" and "First Non-Onboarding
 * Listen", derived from Analytics "Listen" events. Two Boolean flags in a private
 * SharedPreferences file record which milestones have fired. shouldTrackEvent admits Listen events
 * only while either flag is still false, and postEvent for an Action sets each flag before logging
 * its milestone. Whether onboarding is in progress is read from the onboarding repository at post
 * time. Every other tracker call is a no-op.
 */
package com.nordetro.features.analytics.trackers

import android.content.Context
import android.content.SharedPreferences
import com.calrirex.analytics.data.Event
import com.nordetro.features.onboarding.repositories.OnboardingRepository
import com.nordetro.features.onboarding.repositories.OnboardingRepositoryDefault
import io.branch.referral.util.BranchEvent
import org.threeten.bp.Duration
import timber.log.Timber

class BranchTracker(
    private val context: Context,
    private val prefs: SharedPreferences = context.getSharedPreferences(
        BRANCH_PREFERENCES,
        Context.MODE_PRIVATE
    ),
    private val onboardingRepository: OnboardingRepository = OnboardingRepositoryDefault.getInstance(context)
) : BaseTracker() {
    companion object {
        private const val BRANCH_PREFERENCES = "com.calrirex.preferences.analytics.branch"

        /**
         * Keys are prefixed with the preferences file name; once both flags are true, Listen
         * events are no longer tracked here.
         */
        const val BRANCH_FIRST_LISTEN_EVENT_TRACKED = "$BRANCH_PREFERENCES.first_listen_event_tracked"
        const val BRANCH_FIRST_NON_ONBOARDING_LISTEN_EVENT_TRACKED =
            "$BRANCH_PREFERENCES.first_non_onboarding_listen_event_tracked"
    }

    private fun isOnboardingInProgress(): Boolean = onboardingRepository.isInProgress()

    override fun shouldTrackEvent(event: Event): Boolean {
        return when {
            event is Event.Analytics -> {
                when (event.eventName) {
                    "Listen" -> !isFirstListenEventTracked(prefs) || !isFirstNonOnboardingListenEventTracked(prefs)

                    else -> false
                }
            }

            else -> false
        }
    }

    /**
     * Nothing here checks the event name, so any Action that reaches this method counts as a
     * listen, and both milestones can fire on one call. Example: a first listen during onboarding
     * logs only First Listen; the next listen after onboarding logs First Non-Onboarding Listen,
     * and after that shouldTrackEvent rejects Listen.
     */
    override fun postEvent(event: Event.Analytics.Action, duration: Duration) {
        if (!isFirstListenEventTracked(prefs)) {
            // The flag is written before sending and stays set even if logEvent returns false, so
            // each milestone is attempted at most once.
            saveFirstListenEventTracked(prefs, true)
            logBranchEvent("First Listen", event.params)
        }

        // Onboarding state is read when the event is posted, not when it was timed or filtered.
        if (!isOnboardingInProgress() && !isFirstNonOnboardingListenEventTracked(prefs)) {
            saveFirstNonOnboardingListenEventTracked(prefs, true)
            logBranchEvent("First Non-Onboarding Listen", event.params)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    override fun timeEvent(event: Event.Analytics.Action) {
    }

    @Suppress("UNUSED_PARAMETER")
    override fun timeEvent(event: Event.Analytics.View) {
    }

    @Suppress("UNUSED_PARAMETER")
    override fun postEvent(event: Event.Analytics.View, duration: Duration) {
    }

    @Suppress("UNUSED_PARAMETER")
    override fun postEvent(event: Event.Analytics.Purchase) {
    }

    @Suppress("UNUSED_PARAMETER")
    override fun postEvent(event: Event.Error) {
    }

    override fun enableSessionTracking() {
    }

    override fun setOffline(offline: Boolean) {
    }

    @Suppress("UNUSED_PARAMETER")
    override fun setUserId(userId: String) {
    }

    @Suppress("UNUSED_PARAMETER")
    override fun setDeviceId(deviceId: String) {
    }

    @Suppress("UNUSED_PARAMETER")
    override fun setUserProperty(key: String, value: Any?) {
    }

    @Suppress("UNUSED_PARAMETER")
    override fun incrementUserProperty(key: String, value: Any?) {
    }

    @Suppress("UNUSED_PARAMETER")
    override fun removeUserProperty(key: String) {
    }

    @Suppress("UNUSED_PARAMETER")
    override fun setUserProperties(properties: Map<String, Any?>) {
    }

    override fun clearUserProperties() {
    }

    override fun forceUpload() {
    }

    override fun setDeviceToken(token: String) {
    }

    override fun clearDeviceToken() {
    }

    /**
     * Each param value is sent as its toString, e.g. 12 becomes "12"; null values stay null, and a
     * null map adds no custom data.
     */
    fun logBranchEvent(eventName: String, params: Map<String, Any?>?) {
        Timber.d("logBranchEvent(): eventName = $eventName; params = $params")

        val event = io.branch.referral.util.BranchEvent(eventName)

        params?.let { p ->
            for ((key, value) in p.entries) {
                event.addCustomDataProperty(key, value?.toString())
            }
        }

        // The Branch SDK served here (5.2.0) reports only whether the event was queued for
        // sending; that is logged.
        if (event.logEvent(context)) {
            Timber.d("logBranchEvent(): %s queued", eventName)
        } else {
            Timber.w("logBranchEvent(): unable to log $eventName")
        }
    }

    private fun saveFirstListenEventTracked(preferences: SharedPreferences, firstListenEventTracked: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(BRANCH_FIRST_LISTEN_EVENT_TRACKED, firstListenEventTracked)
        // commit writes synchronously, so the flag is on disk before the milestone is logged.
        editor.commit()
    }

    private fun saveFirstNonOnboardingListenEventTracked(preferences: SharedPreferences, firstListenEventTracked: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(BRANCH_FIRST_NON_ONBOARDING_LISTEN_EVENT_TRACKED, firstListenEventTracked)
        editor.commit()
    }

    private fun isFirstListenEventTracked(preferences: SharedPreferences): Boolean {
        // A missing key reads as false, so on a fresh install both milestones are pending.
        return preferences.getBoolean(BRANCH_FIRST_LISTEN_EVENT_TRACKED, false)
    }

    private fun isFirstNonOnboardingListenEventTracked(preferences: SharedPreferences): Boolean {
        return preferences.getBoolean(BRANCH_FIRST_NON_ONBOARDING_LISTEN_EVENT_TRACKED, false)
    }
}
