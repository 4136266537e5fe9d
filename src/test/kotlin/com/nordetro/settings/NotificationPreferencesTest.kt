package com.nordetro.settings

import com.nordetro.JobRun
import com.nordetro.JobRun.tap
import com.nordetro.JobRun.waitFor
import com.nordetro.JobRun.waitForTop
import com.nordetro.module.home.settingsmenu.notifications.NotificationsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** B8: a notification preference switched on is saved to the stand-in and reads on when the screen opens again. */
@RunWith(RobolectricTestRunner::class)
class NotificationPreferencesTest : SettingsJobBase() {

    @Test
    fun notificationPreferenceIsSavedAndKeptOnReopen() {
        val settings = openSettings()
        tap(settings, "Notifications")
        var screen = waitForTop { it is NotificationsActivity && "Weekly summary" in screenTexts(it) }
        shot("b8_notifications")
        assertTrue(screenTexts(screen).containsAll(listOf("Notifications", "Reminders", "Daily prayer reminder", "Community", "Weekly summary")))
        // It starts off, so reading it on after the reopen shows that the save took effect.
        assertEquals(false, toggleOf(screen, "Weekly summary").isChecked)
        toggleOf(screen, "Weekly summary").performClick()
        // Lets the save run before the screen is closed.
        JobRun.settle()

        screen.finish()
        JobRun.settle()
        tap(settings, "Notifications")
        // The lambda reads screen before the assignment happens, so it still names the finished
        // screen.
        screen = waitForTop { it !== screen && it is NotificationsActivity && "Weekly summary" in screenTexts(it) }
        // Awaited, since the reopened screen gets its state after it opens.
        assertTrue(waitFor { toggleOf(screen, "Weekly summary").isChecked })
    }
}
