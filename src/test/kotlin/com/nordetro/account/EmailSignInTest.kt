/*
 * Walks the email sign-in step, opened from an onboarding-steps link that carries the step's JSON.
 * A malformed address must show the validation message. The Google button must end at the sign-in
 * error text. A known address must trigger a sent email whose body holds a sign-in link. Going
 * back to the same step instance, a new address registers and lands on Home. Opening the mailed
 * link then signs in the first account. Each backend call is checked by its request line and
 * status.
 */
package com.nordetro.account

import android.net.Uri
import backend.BackendStandIn
import com.nordetro.JobRun
import com.nordetro.R
import com.nordetro.features.authentication.SessionManager
import com.nordetro.features.mainscreen.ui.activities.HomeActivity
import com.nordetro.module.registrationflow.email.EmailActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The email step: a bad address is refused, Google sign-in ends at the (refusing) sign-in service with its
 *  message, an account's address gets a sign-in link, a new address signs up, and the link signs the account in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class EmailSignInTest {

    @Test
    fun emailStepSignsInByItsLink() {
        JobRun.launchPastOnboarding()
        // One email step with the single-sign-on buttons on, so the "Continue with Google" button
        // exists for the tap below.
        val steps = """[{"type":"email","title":"Sign in","subtitle":"We'll email you a link.","show_sso_buttons":true}]"""
        // The steps travel URL-encoded in the link's query; the next line checks that the link
        // opened EmailActivity.
        val email = JobRun.openLink("pray://page/onboarding-steps?steps=" + Uri.encode(steps))
        assertTrue(email.javaClass.name, email is EmailActivity)
        AccountRun.type(R.id.email_input, "ruth@")
        JobRun.tap(email, "Next")
        assertTrue(AccountRun.shown().toString(), AccountRun.waitForText("Please enter a valid email"))
        JobRun.screenshot("b3-email")

        // Google's own sign-in answers "failed" on this host (no Play services); the step shows its message
        JobRun.tap(email, "Continue with Google")
        assertTrue(AccountRun.shown().toString(), AccountRun.waitForText("Unable to sign in. Please try again."))

        AccountRun.type(R.id.email_input, "ruth@example.org")
        JobRun.tap(email, "Next")
        // The wait ends once the sent-email endpoint has a post; on failure the message lists the
        // email-status requests with any status.
        assertTrue(AccountRun.received("POST /0.13/email-status \\d+").toString(),
            JobRun.waitFor { BackendStandIn.get().posted("/emails/sent").isNotEmpty() })
        assertTrue(AccountRun.shown().toString(), AccountRun.waitForText("We sent you a sign-in link"))
        // The sign-in link is the "link" field of the last sent email's JSON body; !! fails the
        // test if none is there.
        val link = Regex("\"link\":\"([^\"]+)\"").find(BackendStandIn.get().posted("/emails/sent").last())!!.groupValues[1]

        // back on the email step, a new address signs up with the email alone
        JobRun.top.onBackPressed()
        // Identity comparison: the same EmailActivity instance must come back, not a new one.
        JobRun.waitForTop { it === email }
        AccountRun.type(R.id.email_input, "lydia@example.org")
        JobRun.tap(email, "Next")
        val session = SessionManager.getInstance(JobRun.app)
        // Home alone is not enough; the session user must be registered and carry the new address.
        assertTrue(JobRun.waitFor { JobRun.top is HomeActivity && session.currentUserIfAvailable?.let { it.isRegistered && it.email == "lydia@example.org" } == true })
        assertEquals(1, AccountRun.received("POST /0.13/register 200").size)

        JobRun.openLink(link)
        // The mailed link must sign in the first address's account, which the backend gives the id
        // u1, with exactly one login call.
        assertTrue(JobRun.waitFor { JobRun.top is HomeActivity && SessionManager.getInstance(JobRun.app).currentUserIfAvailable?.id == "u1" })
        assertEquals(1, AccountRun.received("POST /0.13/login 200").size)
    }

    companion object {
        @JvmStatic @BeforeClass fun startBackend() { BackendStandIn.start() }
        @JvmStatic @AfterClass fun stopBackend() { BackendStandIn.stop() }
    }
}
