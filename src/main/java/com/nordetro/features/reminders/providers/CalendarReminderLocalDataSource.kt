/*
 * Works out a reminder's scheduled state from the event id stored for it in the local database.
 * Each time that stored id changes, it checks the device calendar again through
 * ensureEventExistsInCalendar.
 */
package com.nordetro.features.reminders.providers

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.nordetro.common.db.AppDatabase
import com.nordetro.features.reminders.data.db.CalendarReminderDao
import com.nordetro.features.reminders.ensureEventExistsInCalendar

/**
 * Unless a DAO is passed in, it comes from the app-wide AppDatabase instance.
 */
class CalendarReminderLocalDataSource(
    private val context: Context,
    private val calendarReminderDao: CalendarReminderDao = AppDatabase.getInstance(context).calendarReminderDao
) :
    CalendarReminderDataSource {
    override fun isScheduled(reminderId: String): LiveData<Boolean> =
        calendarReminderDao.getCalendarEventIdAsLiveData(reminderId).map {
            // When no event id is stored, -1 is passed instead, and the Boolean returned by the
            // check becomes the emitted value.
            context.ensureEventExistsInCalendar(it ?: -1L)
        }
}
