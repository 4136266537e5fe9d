package com.nordetro.features.reminders.data

import com.nordetro.features.reminders.CalendarReminderConstants
import org.threeten.bp.Instant

data class CalendarReminder(
    val id: String,
    val title: String,
    val startTime: Instant,
    val endTime: Instant,
    val alarmTime: Instant,
    val frequency: String?,
    val notes: String?,
    val url: String?,
    val calendarEventId: Long = CalendarReminderConstants.NO_ID,
) {
    companion object {
        const val DEFAULT_EVENT_DURATION_MINUTES = 15L
    }

    val isAllDay: Boolean
        get() = startTime == endTime
}
