package com.nordetro.background

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.net.Uri
import backend.BackendStandIn
import com.nordetro.JobRun
import com.nordetro.features.templates.ui.activities.TemplatesActivity
import com.nordetro.features.reminders.ReminderScheduler
import com.nordetro.features.reminders.data.Reminder
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RemindersTest {
    private val app get() = JobRun.app
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    /** D1: a local-notification link stores the reminder and sets its alarm; when the alarm goes off, the
     *  notification shows the reminder's title and opens its link; the remove link takes it away. */
    @Test
    fun localReminderNotifiesAndOpensItsLink() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        JobRun.launchPastOnboarding()
        val me = JobRun.signIn("ruth@example.org")
        val at = Instant.now().plus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS)
        JobRun.openLink("pray://action/add-local-notification?id=evening&title=Evening%20prayer&body=Time%20to%20pray" +
            "&deeplink=${Uri.encode("pray://page/tag?id=rest")}&datetime=$at&is_one_time=true")

        val alarm = alarms.peekNextScheduledAlarm()!!
        assertEquals(at.toEpochMilli(), alarm.triggerAtTime)
        alarms.fireAlarm(alarm)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertTrue(JobRun.waitFor { notifications.allNotifications.any { shadowOf(it).contentTitle == "Evening prayer" } })
        notifications.allNotifications.single().contentIntent.send()
        JobRun.waitForTop { it is TemplatesActivity && "Everything tagged rest" in JobRun.texts(it.window.decorView) }
        JobRun.screenshot("d1_reminder_opened")

        JobRun.openLink("pray://action/remove-local-notification?id=evening")
        assertTrue(JobRun.waitFor { runBlocking { ReminderScheduler.getInstance(app).getReminder(me, "evening") } == null })
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    private fun reminder(id: String, time: Instant?, oneTime: Boolean, hours: Int? = null) =
        Reminder("u1", id, null, "Pray", null, "Time to pray", "pray://page/daily", null, time, hours, 30.takeIf { hours != null }, oneTime)

    /** A one-time reminder whose time has passed is not set again but removed. */
    @Test
    fun pastOneTimeReminderIsRemoved() {
        val scheduler = ReminderScheduler.getInstance(app)
        val r = reminder("n2", Instant.now().minusSeconds(60), oneTime = true)
        runBlocking {
            scheduler.saveReminder(r)
            assertFalse(scheduler.scheduleNextReminder(r))
            assertNull(scheduler.getReminder("u1", "n2"))
        }
    }

    /** A daily reminder whose hour has passed today comes next tomorrow. */
    @Test
    fun dailyReminderMovesToTomorrowWhenPast() {
        val hour = (LocalDateTime.now().hour + 23) % 24  // an hour ago (or 23h later across midnight)
        val diff = ReminderScheduler.getNextReminderTimeInMillis(reminder("n3", null, oneTime = false, hours = hour)) - System.currentTimeMillis()
        assertTrue("next in $diff ms", diff > 0 && diff <= 24 * 3600_000L)
    }

    companion object {
        @JvmStatic @BeforeClass fun startBackend() { BackendStandIn.start() }
        @JvmStatic @AfterClass fun stopBackend() { BackendStandIn.stop() }
    }
}
