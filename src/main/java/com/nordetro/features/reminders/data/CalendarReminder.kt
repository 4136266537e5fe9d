/*
 * Describes a calendar reminder with Room column names, Instant times and the linked provider
 * event id, which stays NO_ID until an event is created.
 */
package com.nordetro.features.reminders.data

import androidx.room.ColumnInfo
import com.nordetro.features.reminders.CalendarReminderConstants
import org.threeten.bp.Instant

data class CalendarReminder(
    val id: String,
    val title: String,
    @ColumnInfo(name = "start_time") val startTime: Instant,
    @ColumnInfo(name = "end_time") val endTime: Instant,
    @ColumnInfo(name = "alarm_time") val alarmTime: Instant,
    val frequency: String?,
    val notes: String?,
    val url: String?,
    @ColumnInfo(name = "calendar_event_id") val calendarEventId: Long = CalendarReminderConstants.NO_ID,
) {
    companion object {
        const val DEFAULT_EVENT_DURATION_MINUTES = 15L
    }

    /**
     * Equal start and end times mark an all-day event for the insert intent.
     */
    val isAllDay: Boolean
        get() = startTime == endTime
}
