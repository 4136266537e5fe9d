/*
 * Reports whether a calendar reminder is scheduled, as observable LiveData.
 */
package com.nordetro.features.reminders.providers

import androidx.lifecycle.LiveData

interface CalendarReminderDataSource {
    fun isScheduled(reminderId: String) : LiveData<Boolean>
}
