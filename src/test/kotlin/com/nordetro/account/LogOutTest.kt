/*
 * Logs out from Settings and then switches the backend from the phone step's hidden chooser. After
 * logout, the logout call must succeed and the session must hold a new unregistered user in place
 * of u1. Skipping onboarding and tapping Profile reaches the phone step, whose title on long press
 * opens a chooser listing the four environments. Choosing the second entry and confirming must log
 * out again, store QA1 as the environment and start the process-restart activity, which the test
 * only observes as queued and never runs.
 */
package com.nordetro.account

import android.content.DialogInterface
import backend.BackendStandIn
import com.nordetro.JobRun
import com.nordetro.R
import com.nordetro.environment.Environment
import com.nordetro.environment.EnvironmentProvider
import com.nordetro.features.authentication.SessionManager
import com.nordetro.module.home.settingsmenu.settings.SettingsActivity
import com.nordetro.module.registrationflow.phone.PhoneActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Log out from Settings (new anonymous session, onboarding again), then the backend chooser on the phone step. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LogOutTest {

    @Test
    fun logOutThenChooseAnotherBackend() {
        JobRun.launchPastOnboarding()
        JobRun.signIn("ruth@example.org")
        val settings = JobRun.openLink("pray://page/settings")
        assertTrue(settings.javaClass.name, settings is SettingsActivity)
        // the row is the list's last: scrolled to, as a person does
        val rows = JobRun.find(settings.window.decorView) { it is androidx.recyclerview.widget.RecyclerView } as androidx.recyclerview.widget.RecyclerView
        // The Log out row is the adapter's last item and may be off screen, so the list is
        // scrolled there and settled before the tap finds it.
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        JobRun.settle()
        JobRun.tap(settings, "Log out")
        // The tap opens a confirmation dialog; only its positive button performs the logout.
        val confirm = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val session = SessionManager.getInstance(JobRun.app)
        assertTrue(BackendStandIn.get().received().toString(), JobRun.waitFor {
            // Both conditions must hold together: the logout call succeeded and the session now
            // holds a different, unregistered user.
            AccountRun.received("POST /0.13/logout 200").isNotEmpty() && session.currentUserIfAvailable?.let { it.id != "u1" && !it.isRegistered } == true
        })

        // the phone step's title, pressed long, opens the backend chooser
        JobRun.tap(JobRun.top, "Not now")
        // "Not now" skips the onboarding that follows logout and returns to Home.
        JobRun.tap(JobRun.waitForTop { it is com.nordetro.features.mainscreen.ui.activities.HomeActivity }, "Profile")
        val phone = JobRun.waitForTop { it is PhoneActivity }
        // The chooser has no visible entry point; a long press on the title is the way in.
        phone.findViewById<android.view.View>(R.id.title).performLongClick()
        JobRun.settle()
        val chooser = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // All four environment names must be among the dialog's texts.
        assertTrue(JobRun.texts(chooser.window!!.decorView).containsAll(listOf("Development", "QA1", "Stage", "Production")))
        AccountRun.screenshot("b4-environment-chooser", chooser)
        // Picks the entry at index 1, which the last assertion expects to be QA1.
        chooser.listView.performItemClick(chooser.listView.getChildAt(1), 1, 1)
        chooser.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // the app logs out of the old backend, keeps the choice and restarts its process (not followed here: the
        // restart activity ends the JVM it runs in)
        val deadline = System.currentTimeMillis() + 10_000
        while (shadowOf(JobRun.app).peekNextStartedActivity()?.component?.className != "com.jakewharton.processphoenix.ProcessPhoenix"
            && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        // Peek leaves the intent queued, so the loop's check and this assertion see the same
        // activity.
        assertEquals("com.jakewharton.processphoenix.ProcessPhoenix", shadowOf(JobRun.app).peekNextStartedActivity()?.component?.className)
        // Two logouts in all: the one from Settings and the one made by the switch.
        assertEquals(2, AccountRun.received("POST /0.13/logout 200").size)
        // A fresh EnvironmentProvider reads the stored choice, so the choice was saved before the
        // restart.
        assertEquals(Environment.QA1, EnvironmentProvider(JobRun.app).currentEnvironment)
    }

    companion object {
        @JvmStatic @BeforeClass fun startBackend() { BackendStandIn.start() }
        @JvmStatic @AfterClass fun stopBackend() { BackendStandIn.stop() }
    }
}
