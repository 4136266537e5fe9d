/*
 * Reads and writes rows of the reminders table, with every query limited to one user by user_id,
 * so one user's calls never touch another user's rows.
 */
package com.nordetro.features.reminders.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import com.nordetro.features.reminders.data.Reminder

@Dao
interface ReminderDao {
    @Query("SELECT * FROM reminders WHERE user_id = :userId AND notification_id = :notificationId")
    suspend fun getReminder(userId: String, notificationId: String): Reminder?

    @Query("SELECT * FROM reminders WHERE user_id = :userId")
    suspend fun getReminders(userId: String): List<Reminder>

    /**
     * The primary key is userId with notificationId, so an insert replaces only that user's row
     * with that id.
     */
    @Insert(onConflict = REPLACE)
    suspend fun insertReminder(reminder: Reminder)

    /**
     * Because both key columns are given, this deletes at most one row.
     */
    @Query("DELETE FROM reminders WHERE user_id = :userId AND notification_id = :notificationId")
    suspend fun deleteReminder(userId: String, notificationId: String)

    /**
     * Removes every reminder of this user and leaves other users' rows in place.
     */
    @Query("DELETE FROM reminders WHERE user_id = :userId")
    suspend fun deleteReminders(userId: String)
}
