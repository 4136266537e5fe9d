package com.nordetro.features.analytics.providers

import android.app.Application
import com.amplitude.api.Amplitude
import com.braze.Braze
import com.calrirex.analytics.trackers.AnalyticsTracker
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.nordetro.features.analytics.trackers.AmplitudeTracker
import com.nordetro.features.analytics.trackers.BranchTracker
import com.nordetro.features.analytics.trackers.BrazeTracker
import com.nordetro.features.analytics.trackers.CrashlyticsTracker
import com.nordetro.features.analytics.trackers.FacebookTracker
import com.nordetro.features.analytics.trackers.FirebaseTracker
import com.nordetro.features.analytics.trackers.PrayTracker

/**
 * The app's trackers: the app's own backend, Amplitude, Braze, Firebase, Crashlytics, Facebook
 * and Branch.
 */
class AnalyticsTrackerProviderDefault(application: Application) : AnalyticsTrackerProvider {

    /**
     * Kept as a field, not only in the list, because sessionId reads from it.
     */
    private val amplitudeTracker = AmplitudeTracker(
        application,
        Amplitude.getInstance().initialize(application, AMPLITUDE_API_KEY)
    )

    /**
     * Kept as a field because aliases and the advertising id go to Braze only.
     */
    private val brazeTracker = BrazeTracker(application, Braze.getInstance(application))

    /**
     * Built once, in this order, when the provider is constructed; the Amplitude and Braze entries
     * are the same objects as the fields above.
     */
    override val trackers: List<AnalyticsTracker> = listOf(
        PrayTracker(application),
        amplitudeTracker,
        brazeTracker,
        FirebaseTracker(application, FirebaseAnalytics.getInstance(application)),
        CrashlyticsTracker(FirebaseCrashlytics.getInstance()),
        FacebookTracker(AppEventsLogger.newLogger(application)),
        BranchTracker(application)
    )

    override val sessionId: Long
        get() = amplitudeTracker.sessionId

    override fun addAlias(alias: String, label: String) {
        brazeTracker.addAlias(alias, label)
    }

    /** Braze gets the advertising id unless none could be read. */
    override fun setGoogleAdvertisingIdInfo(advertisingIdInfo: AdvertisingIdClient.Info?) {
        // A null info or a null id both return early, leaving Braze untouched.
        val advertisingId = advertisingIdInfo?.id ?: return
        brazeTracker.setGoogleAdvertisingId(advertisingId, advertisingIdInfo.isLimitAdTrackingEnabled)
    }

    /** Facebook's user data is held SDK-wide, not by its tracker. */
    override fun reset() {
        // Not sent to any single tracker, since none of them holds this data.
        AppEventsLogger.clearUserData()
    }

    private companion object {
        const val AMPLITUDE_API_KEY = "YOUR_AMPLITUDE_API_KEY"
    }
}
