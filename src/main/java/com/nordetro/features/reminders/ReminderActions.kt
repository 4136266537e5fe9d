/*
 * Holds the action string naming the intent that schedules a reminder.
 */
package com.nordetro.features.reminders

object ReminderActions {
	const val SCHEDULE_REMINDER = "com.calrirex.reminder.action.SCHEDULE_REMINDER"
}
