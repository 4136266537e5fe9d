/*
 * Holds the intent extra keys for a reminder's notification id and user id.
 */
package com.nordetro.features.reminders

object ReminderExtras {
	const val NOTIFICATION_ID = "com.calrirex.reminder.extra.NOTIFICATION_ID"
	const val USER_ID = "com.calrirex.reminder.extra.USER_ID"
}
