package com.nordetro.features.reminders

import com.nordetro.features.reminders.data.CalendarReminder
import org.threeten.bp.Duration
import org.threeten.bp.ZoneId

val CalendarReminder.startTimeInMillis: Long
    get() = startTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

val CalendarReminder.endTimeInMillis: Long
    get() = endTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

val CalendarReminder.description: String
    get() = buildString {
        // When both url and notes are null, trim reduces the text to an empty string.
        append(url ?: "")
        append("\n\n")
        append(notes ?: "")
    }.trim()

val CalendarReminder.minutesBeforeEvent: Int
    get() = Duration.between(alarmTime, startTime).toMinutes().toInt()
