/*
 * Launches the app, lets its delayed work run, then polls the events BackendStandIn has collected
 * until both the launch event and the first screen's view event appear. The companion starts
 * BackendStandIn once before the class and stops it afterwards.
 */
package com.nordetro.background

import backend.BackendStandIn
import com.google.gson.JsonParser
import com.nordetro.JobRun
import com.nordetro.features.onboarding.ui.activities.OnboardingPushNotificationsSoftAskActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TrackingTest {

    /** The app's start is tracked: "App Launch" and the first screen's view reach the tracking endpoint
     *  with the next periodic upload. */
    @Test
    fun appStartIsTracked() {
        assertTrue(JobRun.launch() is OnboardingPushNotificationsSoftAskActivity)
        // Advances the main looper ten seconds, so that work posted with a delay inside that
        // window, such as the periodic upload, gets to run.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        // This lambda is rebuilt on every call, so each poll reads the events received so far by
        // their name. An event without a name maps to null.
        val names = { BackendStandIn.get().trackedEvents().map { JsonParser.parseString(it).asJsonObject["name"]?.asString } }
        assertTrue(JobRun.waitFor { names().containsAll(listOf("App Launch", "Access Notifications Ask View")) })
    }

    companion object {
        @JvmStatic @BeforeClass fun startBackend() { BackendStandIn.start() }
        @JvmStatic @AfterClass fun stopBackend() { BackendStandIn.stop() }
    }
}
