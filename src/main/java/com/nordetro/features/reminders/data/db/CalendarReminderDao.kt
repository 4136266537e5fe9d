/*
 * Reads and writes rows of calendar_reminders, where each reminder id is linked to a calendar
 * event id. The reads return CalendarReminder directly. The insert and update name
 * LocalCalendarReminder as their entity, so Room treats the CalendarReminder passed in as a
 * partial row of that table.
 */
package com.nordetro.features.reminders.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import androidx.room.Update
import com.nordetro.features.reminders.data.CalendarReminder

@Dao
interface CalendarReminderDao {
    @Query("SELECT * FROM calendar_reminders WHERE id = :reminderId")
    suspend fun getReminder(reminderId: String): CalendarReminder?

    @Query("SELECT * FROM calendar_reminders")
    suspend fun getReminders(): List<CalendarReminder>

    /**
     * Returns null both when no row has this id and when the row's event id is null.
     */
    @Query("SELECT calendar_event_id FROM calendar_reminders WHERE id = :reminderId")
    suspend fun getCalendarEventId(reminderId: String): Long?

    @Query("SELECT calendar_event_id FROM calendar_reminders WHERE id = :reminderId")
    fun getCalendarEventIdAsLiveData(reminderId: String): LiveData<Long?>

    /**
     * REPLACE overwrites any existing row that has the same primary key.
     */
    @Insert(entity = LocalCalendarReminder::class, onConflict = REPLACE)
    suspend fun insertReminder(reminder: CalendarReminder)

    /**
     * The row is matched by primary key, and nothing changes if no such row exists.
     */
    @Update(entity = LocalCalendarReminder::class)
    suspend fun updateReminder(reminder: CalendarReminder)

    @Query("DELETE FROM calendar_reminders WHERE id = :reminderId")
    suspend fun deleteReminder(reminderId: String)

    @Query("DELETE FROM calendar_reminders")
    suspend fun deleteReminders()
}
