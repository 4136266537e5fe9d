/*
 * Opens two one-time local-notification links, one and two hours ahead, with notification and
 * exact-alarm permission granted. Exactly two alarms must be scheduled at those times. Firing both
 * must post both notifications. The first notification's content intent must open its deeplink's
 * tag page. A remove link for that reminder must delete it from ReminderScheduler and leave only
 * the other's alarm.
 */
package com.nordetro.background

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.net.Uri
import backend.BackendStandIn
import com.nordetro.JobRun
import com.nordetro.features.templates.ui.activities.TemplatesActivity
import com.nordetro.features.reminders.ReminderScheduler
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowAlarmManager
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RemindersTest {
    private val app get() = JobRun.app
    /**
     * A getter, so each use reads the alarm manager's current shadow state.
     */
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    /** Two local-notification links store two reminders, each with its own alarm; when the alarms go off, both
     *  notifications show, one opens its link; the remove link takes that one away and keeps the other's alarm. */
    @Test
    fun localReminderNotifiesAndOpensItsLink() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Exact alarms are allowed, so the scheduler sets alarms at the given times.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        JobRun.launchPastOnboarding()
        val me = JobRun.signIn("ruth@example.org")
        // Truncated to seconds so the ISO time in the link and the expected trigger millis agree
        // exactly.
        val at = Instant.now().plus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS)
        val later = at.plus(1, ChronoUnit.HOURS)
        for ((id, time) in listOf("evening" to at, "morning" to later)) {
            // The title is the id with its first letter raised plus " prayer", e.g. evening
            // becomes "Evening prayer"; the deeplink is encoded so its own query survives inside
            // this link.
            JobRun.openLink("pray://action/add-local-notification?id=$id&title=${id.replaceFirstChar { it.uppercase() }}%20prayer" +
                "&body=Time%20to%20pray&deeplink=${Uri.encode("pray://page/tag?id=rest")}&datetime=$time&is_one_time=true")
        }

        // Sorted, because the order of scheduled alarms is not asserted.
        assertEquals(listOf(at, later).map { it.toEpochMilli() }, alarms.scheduledAlarms.map { it.triggerAtTime }.sorted())
        // toList copies the alarms first, so the walk does not depend on the shadow's list while
        // alarms are fired.
        alarms.scheduledAlarms.toList().forEach { alarms.fireAlarm(it) }
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val titles = { notifications.allNotifications.map { shadowOf(it).contentTitle } }
        assertTrue(JobRun.waitFor { titles().containsAll(listOf("Evening prayer", "Morning prayer")) })
        // Sending the content intent is what a tap on the notification does.
        notifications.allNotifications.first { shadowOf(it).contentTitle == "Evening prayer" }.contentIntent.send()
        // The deeplink's tag page must be on top with its heading before the screenshot.
        JobRun.waitForTop { it is TemplatesActivity && "Everything tagged rest" in JobRun.texts(it.window.decorView) }
        JobRun.screenshot("d1_reminder_opened")

        JobRun.openLink("pray://action/remove-local-notification?id=evening")
        assertTrue(JobRun.waitFor { runBlocking { ReminderScheduler.getInstance(app).getReminder(me, "evening") } == null })
        // Only the morning alarm remains; removing one reminder must not cancel the other's.
        assertEquals(listOf(later.toEpochMilli()), alarms.scheduledAlarms.map { it.triggerAtTime })
    }

    companion object {
        @JvmStatic @BeforeClass fun startBackend() { BackendStandIn.start() }
        @JvmStatic @AfterClass fun stopBackend() { BackendStandIn.stop() }
    }
}
