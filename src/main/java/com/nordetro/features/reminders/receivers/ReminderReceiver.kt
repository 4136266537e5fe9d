/*
 * Routes broadcasts into reminder work. A schedule action carries a user id and a notification id
 * in its extras and hands them to ScheduleReminderWorker. Boot, locked boot and package
 * replacement enqueue RestoreReminderWorker for the signed-in user. The companion's createIntent
 * builds the only intent shape the schedule branch reads, so its action and extra keys must stay
 * in step with onReceive.
 */
package com.nordetro.features.reminders.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.nordetro.features.authentication.SessionManager
import com.nordetro.features.reminders.data.Reminder
import com.nordetro.features.reminders.workers.RestoreReminderWorker
import com.nordetro.features.reminders.workers.ScheduleReminderWorker
import timber.log.Timber

class ReminderReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Timber.d("onReceive(): intent = $intent")

        when (intent.action) {

            ACTION_SCHEDULE_REMINDER -> {
                // Either extra may be null here; the worker is still enqueued, and it returns
                // failure when it cannot read both ids.
                ScheduleReminderWorker.scheduleReminder(
                    context = context,
                    userId = intent.getStringExtra(EXTRA_USER_ID),
                    notificationId = intent.getStringExtra(EXTRA_NOTIFICATION_ID)
                )
            }

            // Scheduled reminders are lost on reboot and app update, so they are restored here
            Intent.ACTION_MY_PACKAGE_REPLACED,
            Intent.ACTION_BOOT_COMPLETED,
            Intent.ACTION_LOCKED_BOOT_COMPLETED -> {
                // With nobody signed in the id is null; the restore worker still runs and fails at
                // once.
                RestoreReminderWorker.restoreReminders(
                    context = context,
                    userId = SessionManager.getInstance(context).currentUserIfAvailable?.id
                )
            }

            else -> Timber.w("Unhandled action: ${intent.action}")
        }
    }

    companion object {

        private const val ACTION_SCHEDULE_REMINDER = "com.calrirex.reminder.action.SCHEDULE_REMINDER"
        private const val EXTRA_USER_ID = "com.calrirex.reminder.extra.USER_ID"
        private const val EXTRA_NOTIFICATION_ID = "com.calrirex.reminder.extra.NOTIFICATION_ID"

        fun createIntent(context: Context, reminder: Reminder): Intent =
            createIntent(
                context = context,
                userId = reminder.userId,
                notificationId = reminder.notificationId
            )

        fun createIntent(context: Context, userId: String, notificationId: String): Intent {
            return Intent(context, ReminderReceiver::class.java).apply {
                action = ACTION_SCHEDULE_REMINDER
                // For user u1 and notification n7 this gives reminder:u1/n7, so each pair gets its
                // own PendingIntent instead of overwriting another pair's.
                data = Uri.fromParts("reminder", "$userId/$notificationId", null) // PendingIntents match on it, not on extras
                putExtra(EXTRA_USER_ID, userId)
                putExtra(EXTRA_NOTIFICATION_ID, notificationId)
            }
        }

    }

}
