/*
 * Runs a first launch from end to end under Robolectric. BackendStandIn is started once for the
 * whole class, and the androidx.startup provider runs the app's initializers. The splash screen is
 * then started from the package's launch intent. The test polls for the next activity the app
 * starts and expects the onboarding push notifications soft ask.
 */
package com.nordetro

import androidx.startup.InitializationProvider
import backend.BackendStandIn
import com.nordetro.features.onboarding.ui.activities.OnboardingPushNotificationsSoftAskActivity
import com.nordetro.features.splash.SplashActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper

/** The launcher authenticates with the backend, then opens the first onboarding step it sends. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun firstLaunchAuthenticatesAndOpensTheFirstOnboardingStep() {
        val app = RuntimeEnvironment.getApplication()
        // Runs the initializers through the androidx.startup provider before the splash screen is
        // created, in the order a real app start would use.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.nordetro.androidx-startup")
        // The !! fails the test at once if the manifest declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(SplashActivity::class.java, launch).setup()

        var next = Shadows.shadowOf(app).nextStartedActivity
        // Authentication finishes off the main thread and posts back, so the main looper is idled
        // every 50 ms for up to 10 s. If the deadline passes, next stays null and the assertion
        // fails.
        val deadline = System.currentTimeMillis() + 10_000
        while (next == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
            next = Shadows.shadowOf(app).nextStartedActivity
        }
        assertEquals(OnboardingPushNotificationsSoftAskActivity::class.java.name, next?.component?.className)
    }

    companion object {
        @JvmStatic @BeforeClass fun startBackend() { BackendStandIn.start() }
        @JvmStatic @AfterClass fun stopBackend() { BackendStandIn.stop() }
    }
}
