package com.nordetro.features.reminders.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.Instant

/**
 * Row of the calendar_reminders table: a reminder the app added to the device calendar, and the
 * id of the calendar event it made. Columns follow the table the migrations create.
 */
@Entity(tableName = "calendar_reminders")
data class LocalCalendarReminder(
    @PrimaryKey @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "title") val title: String,
    @ColumnInfo(name = "start_time") val startTime: Instant,
    @ColumnInfo(name = "end_time") val endTime: Instant,
    @ColumnInfo(name = "alarm_time") val alarmTime: Instant,
    @ColumnInfo(name = "frequency") val frequency: String?,
    @ColumnInfo(name = "notes") val notes: String?,
    @ColumnInfo(name = "url") val url: String?,
    @ColumnInfo(name = "calendar_event_id") val calendarEventId: Long
)
