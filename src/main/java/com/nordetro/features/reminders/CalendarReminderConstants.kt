/*
 * Holds the sentinel -1 that stands for any missing calendar provider id.
 */
package com.nordetro.features.reminders

object CalendarReminderConstants {
    const val NO_ID = -1L
}
