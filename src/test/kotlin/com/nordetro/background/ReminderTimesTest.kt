/*
 * Exercises ReminderScheduler's timing rules directly, without the app's screens or backend. A
 * helper builds reminders for user u1 with either a fixed time or an hour of day. One test checks
 * that a one-time reminder already in the past is removed. The other checks that a daily reminder
 * for an hour already passed comes next within the coming 24 hours.
 */
package com.nordetro.background

import com.nordetro.features.reminders.ReminderScheduler
import com.nordetro.features.reminders.data.Reminder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime

/** When a reminder comes next (the scheduling rules of the reminder links). */
@RunWith(RobolectricTestRunner::class)
class ReminderTimesTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * With hours set, the reminder also gets 30 in the next argument; without hours both are null,
     * and only the fixed time counts.
     */
    private fun reminder(id: String, time: Instant?, oneTime: Boolean, hours: Int? = null) =
        Reminder("u1", id, null, "Pray", null, "Time to pray", "pray://page/daily", null, time, hours, 30.takeIf { hours != null }, oneTime)

    /** A one-time reminder whose time has passed is not set again but removed. */
    @Test
    fun pastOneTimeReminderIsRemoved() {
        val scheduler = ReminderScheduler.getInstance(app)
        val r = reminder("n2", Instant.now().minusSeconds(60), oneTime = true)
        runBlocking {
            scheduler.saveReminder(r)
            // Scheduling a one-time reminder whose time has passed must answer false.
            assertFalse(scheduler.scheduleNextReminder(r))
            // The saved reminder must be gone afterwards.
            assertNull(scheduler.getReminder("u1", "n2"))
        }
    }

    /** A daily reminder whose hour has passed today comes next tomorrow. */
    @Test
    fun dailyReminderMovesToTomorrowWhenPast() {
        val hour = (LocalDateTime.now().hour + 23) % 24  // an hour ago (or 23h later across midnight)
        // An example at 00:10: the hour is (0 + 23) % 24 = 23, so the next time is 22h50m ahead,
        // still within a day.
        val diff = ReminderScheduler.getNextReminderTimeInMillis(reminder("n3", null, oneTime = false, hours = hour)) - System.currentTimeMillis()
        // Either way the gap must be above 0 and at most 24 hours.
        assertTrue("next in $diff ms", diff > 0 && diff <= 24 * 3600_000L)
    }
}
