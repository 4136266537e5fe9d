package com.nordetro.features.reminders.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import com.nordetro.features.reminders.data.Reminder

@Dao
interface ReminderDao {
    @Query("SELECT * FROM reminder WHERE userId = :userId AND notificationId = :notificationId")
    suspend fun getReminder(userId: String, notificationId: String): Reminder?

    @Query("SELECT * FROM reminder WHERE userId = :userId")
    suspend fun getReminders(userId: String): List<Reminder>

    /**
     * Because notificationId alone is the primary key, an insert replaces a row with that id even
     * if it belongs to another userId.
     */
    @Insert(onConflict = REPLACE)
    suspend fun insertReminder(reminder: Reminder)

    @Query("DELETE FROM reminder WHERE userId = :userId AND notificationId = :notificationId")
    suspend fun deleteReminder(userId: String, notificationId: String)

    @Query("DELETE FROM reminder WHERE userId = :userId")
    suspend fun deleteReminders(userId: String)
}
