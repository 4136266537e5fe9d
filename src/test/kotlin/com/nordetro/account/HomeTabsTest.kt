/*
 * Checks that Home's Profile tab sends a signed-out user to the phone sign-up step, and that
 * pressing back returns to Home. After signing in, the unread-count request must go out for the
 * new user id and never come back 403 for any user. A tab link naming the profile must then show
 * Home with the signed-in user's profile.
 */
package com.nordetro.account

import backend.BackendStandIn
import com.nordetro.JobRun
import com.nordetro.features.mainscreen.ui.activities.HomeActivity
import com.nordetro.module.registrationflow.phone.PhoneActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Home's tabs: a tab that needs an account starts sign-up; signed in, a link to the Profile tab shows the profile. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeTabsTest {

    @Test
    fun profileTabIsGatedThenShownByItsLink() {
        val home = JobRun.launchPastOnboarding()
        // Waiting for Home's first content makes sure the tabs are ready before Profile is tapped.
        assertTrue(AccountRun.waitForText("Daily prayer"))
        JobRun.tap(home, "Profile")
        // Without an account the tab does not open; the phone step comes up instead.
        assertTrue(JobRun.waitFor { JobRun.top is PhoneActivity })
        JobRun.top.onBackPressed()
        assertTrue(JobRun.waitFor { JobRun.top is HomeActivity })

        val user = JobRun.signIn("ruth@example.org")
        // the unread counts are asked for the user just signed in
        assertTrue(BackendStandIn.get().received().toString(),
            JobRun.waitFor { AccountRun.received("GET /0.13/users/$user/inbox 200").isNotEmpty() })
        // The pattern matches any user id, so a 403 for the old anonymous user would fail here
        // too; an empty list is required.
        assertEquals(listOf<String>(), AccountRun.received("GET /0.13/users/[^/]+/inbox 403"))

        // The link must reuse Home, not open a separate profile screen.
        val tab = JobRun.openLink("pray://page/tab?name=profile")
        assertTrue(tab.javaClass.name, tab is HomeActivity)
        assertTrue(AccountRun.shown().toString(), AccountRun.waitForText("Ruth Miller"))
        JobRun.screenshot("a3-profile-tab")
    }

    companion object {
        @JvmStatic @BeforeClass fun startBackend() { BackendStandIn.start() }
        @JvmStatic @AfterClass fun stopBackend() { BackendStandIn.stop() }
    }
}
