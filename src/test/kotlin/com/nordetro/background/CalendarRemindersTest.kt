/*
 * Adds two calendar events through reminder links and removes the first by its id, then reads the
 * device calendar's tables directly. Only the second event may remain, in calendar 1. Its end must
 * be 15 minutes after its start, since that link gave no duration. One reminder row must be left,
 * tied to that event with 0 minutes. Calendar read and write permissions are granted before
 * launch.
 */
package com.nordetro.background

import android.Manifest
import android.provider.CalendarContract
import backend.BackendStandIn
import com.nordetro.JobRun
import com.nordetro.background.DeviceProvider.Companion.rows
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.Instant

@RunWith(RobolectricTestRunner::class)
class CalendarRemindersTest {
    private val app get() = JobRun.app

    /** Two calendar-reminder links put their events, each with its alert, in the device's calendar; a remove
     *  link takes the first out again. */
    @Test
    fun calendarRemindersAreAddedAndRemoved() {
        // Taken before any link opens so that rows can read its Events and Reminders tables
        // afterwards.
        val calendar = DeviceProvider.calendar()
        // Granted before the links open, so the reminder actions may write to the calendar.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        JobRun.launchPastOnboarding()
        JobRun.openLink("pray://action/add-calendar-reminder?id=morning&title=Morning%20prayer&frequency=daily" +
            "&start_datetime=2027-01-04T07:00:00Z&duration=20&alarm_datetime=2027-01-04T06:50:00Z")
        JobRun.openLink("pray://action/add-calendar-reminder?id=study&title=Bible%20study&start_datetime=2027-01-06T19:00:00Z")
        // Removal is by the id the add link gave, not by title.
        JobRun.openLink("pray://action/remove-calendar-reminder?id=morning")

        val events = calendar.rows(CalendarContract.Events.CONTENT_URI)
        assertEquals(listOf("Bible study"), events.map { it["title"] })
        assertEquals(listOf("1"), events.map { it["calendar_id"] })
        // No duration was given, so the end is expected at start plus 15 minutes: 19:00 becomes
        // 19:15, compared as epoch millis in text.
        assertEquals(Instant.parse("2027-01-06T19:15:00Z").toEpochMilli().toString(), events.single()["dtend"])
        // The surviving reminder must point at the remaining event's _id with 0 minutes; that link
        // gave no alarm time, unlike the removed one.
        assertEquals(listOf(events.single()["_id"] to "0"), calendar.rows(CalendarContract.Reminders.CONTENT_URI).map { it["event_id"] to it["minutes"] })
    }

    companion object {
        @JvmStatic @BeforeClass fun startBackend() { BackendStandIn.start() }
        @JvmStatic @AfterClass fun stopBackend() { BackendStandIn.stop() }
    }
}
