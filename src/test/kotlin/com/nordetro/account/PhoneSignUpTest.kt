/*
 * Signs up a new phone number end to end, then logs out and logs the same number in again. The
 * Profile tab opens the phone step, and Next must send one verify call. A wrong code shows its
 * error, and the backend's real code then leads to the name step and one register call before Home
 * shows the new name. Logout goes through Settings and its confirmation dialog, then past
 * onboarding. Logging in by the same number must restore the same user id and the profile name,
 * with two logins counted in all.
 */
package com.nordetro.account

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.nordetro.JobRun
import com.nordetro.R
import com.nordetro.features.authentication.SessionManager
import com.nordetro.features.mainscreen.ui.activities.HomeActivity
import com.nordetro.module.home.settingsmenu.settings.SettingsActivity
import com.nordetro.module.registrationflow.name.NameActivity
import com.nordetro.module.registrationflow.phone.PhoneActivity
import com.nordetro.module.registrationflow.phoneverification.PhoneVerificationActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** A new phone number signs up (code by text, a wrong code first, then the name); the profile shows the name;
 *  logged out, the same number logs in again. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PhoneSignUpTest {

    @Test
    fun newNumberSignsUpWithItsName() {
        JobRun.tap(JobRun.launchPastOnboarding(), "Profile")
        assertTrue(JobRun.waitFor { JobRun.top is PhoneActivity })
        // Only the national number is typed; the code is looked up below under the number with +1
        // in front.
        AccountRun.type(R.id.phone_input, "2025550143")
        JobRun.screenshot("b2-phone")
        JobRun.tap(JobRun.top, "Next")
        assertTrue(JobRun.waitFor { JobRun.top is PhoneVerificationActivity })
        // Next must both reach the verification screen and send exactly one verify request.
        assertEquals(1, AccountRun.received("POST /0.13/verify 200").size)

        // A code the backend did not send is refused with the error text, and the screen stays on
        // verification.
        AccountRun.type(R.id.code_input, "000000")
        JobRun.tap(JobRun.top, "Next")
        assertTrue(AccountRun.waitForText("That code is not right. Please check it and try again."))
        // The right code comes from BackendStandIn, keyed by the number in international form.
        AccountRun.type(R.id.code_input, BackendStandIn.get().verificationCode("+12025550143"))
        JobRun.tap(JobRun.top, "Next")
        // A new number is not yet an account, so the name step follows verification.
        assertTrue(JobRun.waitFor { JobRun.top is NameActivity })
        AccountRun.type(R.id.first_name_input, "Grace")
        AccountRun.type(R.id.last_name_input, "Hopper")
        JobRun.screenshot("b2-name")
        JobRun.tap(JobRun.top, "Next")

        assertTrue(JobRun.waitFor { JobRun.top is HomeActivity })
        assertEquals(1, AccountRun.received("POST /0.13/register 200").size)
        JobRun.tap(JobRun.top, "Profile")
        assertTrue(AccountRun.shown().toString(), AccountRun.waitForText("Grace Hopper"))

        // log out (Settings, from the profile's bar), then log in again with the same number
        val user = SessionManager.getInstance(JobRun.app).currentUserIfAvailable!!.id
        JobRun.tap(JobRun.top, "Settings")
        // The Log out row is the list's last and may be off screen, so it is scrolled to and
        // settled before the tap.
        val rows = JobRun.find(JobRun.waitForTop { it is SettingsActivity }.window.decorView) { it is RecyclerView } as RecyclerView
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        JobRun.settle()
        JobRun.tap(JobRun.top, "Log out")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After logout the next screen shows a cancel button; "Not now" on it leads back to Home.
        JobRun.tap(JobRun.waitForTop { it.findViewById<View>(R.id.cancelButton)?.isShown == true }, "Not now")
        JobRun.tap(JobRun.waitForTop { it is HomeActivity }, "Profile")
        AccountRun.logInByPhone("2025550143")
        JobRun.tap(JobRun.waitForTop { it is HomeActivity }, "Profile")
        assertTrue(AccountRun.shown().toString(), AccountRun.waitForText("Grace Hopper"))
        assertEquals(user, SessionManager.getInstance(JobRun.app).currentUserIfAvailable!!.id)
        // Exactly two successful logins by now, counted after the second.
        assertEquals(2, AccountRun.received("POST /0.13/login 200").size)
    }

    companion object {
        @JvmStatic @BeforeClass fun startBackend() { BackendStandIn.start() }
        @JvmStatic @AfterClass fun stopBackend() { BackendStandIn.stop() }
    }
}
