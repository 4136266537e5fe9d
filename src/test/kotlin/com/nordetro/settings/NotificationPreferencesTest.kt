/*
 * Opens the notifications screen from settings, switches one preference on, then finishes and
 * reopens the screen to see the switch come back on. It then switches on a push preference, which
 * opens SoftAskActivity; declining there returns to the same screen with the switch off. The last
 * checks count the PUTs for that preference in BackendStandIn's request log, then fetch the
 * settings through the app's own REST client to read the stored status.
 */
package com.nordetro.settings

import com.nordetro.JobRun
import com.nordetro.JobRun.tap
import com.nordetro.JobRun.waitFor
import com.nordetro.JobRun.waitForTop
import backend.BackendStandIn
import com.nordetro.base.BaseApplication
import com.nordetro.features.permissions.ui.activities.SoftAskActivity
import com.nordetro.module.home.settingsmenu.notifications.NotificationsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A notification preference switched on is saved to the stand-in and reads on when the screen opens again; a push
 *  preference declined at the notifications ask reads off. */
@RunWith(RobolectricTestRunner::class)
class NotificationPreferencesTest : SettingsJobBase() {

    @Test
    fun notificationPreferenceIsSavedAndKeptOnReopen() {
        val settings = openSettings()
        tap(settings, "Notifications")
        var screen = waitForTop { it is NotificationsActivity && "Weekly summary" in screenTexts(it) }
        shot("b8_notifications")
        assertTrue(screenTexts(screen).containsAll(listOf("Notifications", "Reminders", "Daily prayer reminder", "Community", "Weekly summary")))
        // This fixes the starting state, so the checked state seen after reopening can only have
        // come from the click.
        assertEquals(false, toggleOf(screen, "Weekly summary").isChecked)
        toggleOf(screen, "Weekly summary").performClick()
        JobRun.settle()

        screen.finish()
        JobRun.settle()
        tap(settings, "Notifications")
        // The predicate's `screen` is still the old instance, because the reassignment happens
        // only after waitForTop returns; it therefore skips the finished first screen.
        screen = waitForTop { it !== screen && it is NotificationsActivity && "Weekly summary" in screenTexts(it) }
        assertTrue(waitFor { toggleOf(screen, "Weekly summary").isChecked })

        // a push preference switched on with notifications off asks for them; "Not now" turns the switch and the setting off
        toggleOf(screen, "Comments on your prayers").performClick()
        JobRun.settle()
        val ask = waitForTop { it is SoftAskActivity && "Not now" in screenTexts(it) }
        tap(ask, "Not now")
        // The ask must close and bring back this same NotificationsActivity instance, not a new
        // one.
        assertTrue(waitFor { JobRun.top === screen })
        assertFalse(toggleOf(screen, "Comments on your prayers").isChecked)
        // Exactly two PUTs to this preference's path are expected. The whole received log is the
        // failure message, so a mismatch prints every request.
        assertTrue(BackendStandIn.get().received().toString(),
            waitFor { BackendStandIn.get().received().count { it.startsWith("PUT /0.13/users/u1/campaigns/comments ") } == 2 })
        // blockingGet waits for the call. data!! and categories!! throw if the response lacks
        // them, and first throws if no item in any category has the id "comments".
        val saved = BaseApplication.getRepository().restApi.getNotificationSettings("u1").blockingGet().data!!
        assertEquals(false, saved.categories!!.flatMap { it.items!! }.first { it.id == "comments" }.status)
    }
}
