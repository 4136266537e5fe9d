package com.nordetro.media

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import com.nordetro.features.reminders.ReminderScheduler
import com.nordetro.features.reminders.data.Reminder
import com.nordetro.features.reminders.receivers.ReminderReceiver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.Instant

/** D1: a reminder is stored in Room, set as an exact alarm, aimed at ReminderReceiver. */
@RunWith(RobolectricTestRunner::class)
class RemindersTest {
    private val app = RuntimeEnvironment.getApplication()
    private val alarms = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    private fun reminder(id: String, time: Instant?, oneTime: Boolean, hours: Int? = null) =
        Reminder("u1", id, null, "Pray", null, "Time to pray", "pray://page/daily", null, time, hours, 30.takeIf { hours != null }, oneTime)

    @Test
    fun reminderIsStoredAndSetAsExactAlarm() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        org.robolectric.shadows.ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val scheduler = ReminderScheduler.getInstance(app)
        val r = reminder("n1", Instant.now().plusSeconds(3600), oneTime = true)
        runBlocking {
            scheduler.saveReminder(r)
            assertTrue(scheduler.scheduleNextReminder(r))
        }
        val alarm = shadowOf(alarms).nextScheduledAlarm!!
        assertEquals(r.time!!.toEpochMilli(), alarm.triggerAtTime)
        // the alarm's broadcast goes to ReminderReceiver with the reminder's keys
        val fired = shadowOf(alarm.operation).savedIntent
        assertEquals(ReminderReceiver::class.java.name, fired.component!!.className)
        assertEquals("n1", fired.getStringExtra("com.calrirex.reminder.extra.NOTIFICATION_ID"))
    }

    @Test
    fun pastOneTimeReminderIsRemoved() {
        val scheduler = ReminderScheduler.getInstance(app)
        val r = reminder("n2", Instant.now().minusSeconds(60), oneTime = true)
        runBlocking {
            scheduler.saveReminder(r)
            assertTrue(!scheduler.scheduleNextReminder(r))
            assertNull(scheduler.getReminder("u1", "n2"))
        }
    }

    @Test
    fun dailyReminderMovesToTomorrowWhenPast() {
        val now = org.threeten.bp.LocalDateTime.now()
        val hour = (now.hour + 23) % 24  // an hour ago (or 23h later across midnight)
        val next = ReminderScheduler.getNextReminderTimeInMillis(reminder("n3", null, oneTime = false, hours = hour))
        val diff = next - System.currentTimeMillis()
        assertTrue("next in $diff ms", diff > 0 && diff <= 24 * 3600_000L)
        assertNotNull(next)
    }
}
