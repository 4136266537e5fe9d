/*
 * Turns a due reminder into a posted notification, then hands the reminder back to
 * ReminderScheduler for its next occurrence. The companion enqueues one job per user and
 * notification pair. doWork reads both ids from the input data, looks the reminder up and posts it
 * if the notification permission is granted. It then schedules the next run whether or not
 * anything was shown. Missing ids or an unknown reminder end the job with failure, and nothing is
 * scheduled next.
 */
package com.nordetro.features.reminders.workers

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.media3.common.util.NotificationUtil
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.nordetro.R
import com.nordetro.common.IntentFactory
import com.nordetro.features.permissions.data.Permission
import com.nordetro.features.permissions.data.isGranted
import com.nordetro.features.reminders.ReminderScheduler
import com.nordetro.features.reminders.data.Reminder
import java.util.UUID
import timber.log.Timber

open class ScheduleReminderWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    /**
     * Created lazily through the overridable factory, so a subclass can swap the scheduler.
     */
    private val reminderScheduler by lazy { createReminderScheduler() }

    override suspend fun doWork(): Result {
        Timber.d("doWork(): inputData = $inputData")

        val reminder = getReminder()

        if (reminder == null) {
            Timber.w("There is no reminder data")
            return Result.failure()
        }

        // Posting comes first, and a skipped notification does not stop the next reminder from
        // being scheduled below.
        publishNotification(reminder)
        scheduleNextReminder(reminder)

        return Result.success()
    }

    protected open fun createReminderScheduler(): ReminderScheduler =
        ReminderScheduler.getInstance(applicationContext)

    private fun publishNotification(reminder: Reminder) {
        if (!Permission.NOTIFICATIONS.isGranted(applicationContext)) {
            Timber.d("Permission ${Permission.NOTIFICATIONS.name} not granted")
            return
        }

        // A reminder without its own channel falls back to the shared reminder channel id from
        // resources.
        val channelId = reminder.channelId
            ?: applicationContext.getString(R.string.reminder_notification_channel_id)

        // The same reminder always maps to the same notification, replacing the previous one
        val notificationId = reminder.notificationId.hashCode()

        val notification = createNotification(
            channelId = channelId,
            title = reminder.title ?: applicationContext.getString(R.string.default_notification_title),
            content = reminder.subtitle ?: reminder.body,
            deeplink = reminder.deeplink,
            imageUrl = reminder.imageUrl
        )

        // On Android 8.0 and later a notification is only shown on an existing channel, so the
        // channel is created before posting. The same name and description resources are used for
        // whichever channel id was chosen.
        NotificationUtil.createNotificationChannel(
            applicationContext,
            channelId,
            R.string.reminder_notification_channel_name,
            R.string.reminder_notification_channel_description,
            NotificationUtil.IMPORTANCE_DEFAULT
        )

        NotificationUtil.setNotification(applicationContext, notificationId, notification)
    }

    private fun createNotification(
        channelId: String,
        title: String,
        content: String?,
        deeplink: String?,
        imageUrl: String?
    ): Notification {
        Timber.d("Build notification: title = %s; content = %s; deeplink = %s; image = %s", title, content, deeplink, imageUrl)

        return NotificationCompat.Builder(applicationContext, channelId)
            .run {
                setSmallIcon(R.drawable.ic_notification)
                setColor(ContextCompat.getColor(applicationContext, R.color.notification_tint))
                setContentTitle(title)
                setContentText(content)

                // The bitmap loads inline on the worker's thread; with no image URL the large icon
                // is null and none is shown.
                setLargeIcon(
                    imageUrl?.let { loadBitmap(it, applicationContext) }
                )

                setContentIntent(
                    IntentFactory.createLaunchPendingIntent(applicationContext, deeplink)
                )

                // Priority and defaults only take effect before Android 8.0; later versions use
                // the channel's default importance instead.
                setPriority(NotificationCompat.PRIORITY_HIGH)
                setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                setDefaults(NotificationCompat.DEFAULT_ALL)
                setAutoCancel(true)

                build()
            }
    }

    private suspend fun scheduleNextReminder(reminder: Reminder): Boolean  =
        reminderScheduler.scheduleNextReminder(reminder)

    private suspend fun getReminder(): Reminder? {
        // If either id is missing, this returns null before the scheduler is queried; the
        // scheduler may also return null for an unknown pair.
        val userId = inputData.run { getString(EXTRA_USER_ID) }
            ?: return null

        val notificationId = inputData.run { getString(EXTRA_NOTIFICATION_ID) }
            ?: return null

        return reminderScheduler.getReminder(userId, notificationId)
    }

    companion object {

        private const val EXTRA_USER_ID = "com.calrirex.reminder.extra.USER_ID"
        private const val EXTRA_NOTIFICATION_ID = "com.calrirex.reminder.extra.NOTIFICATION_ID"

        fun scheduleReminder(context: Context, userId: String?, notificationId: String?) : UUID {
            val request = OneTimeWorkRequest.Builder(ScheduleReminderWorker::class.java)
                .setInputData(
                    Data.Builder().run {
                        put(EXTRA_USER_ID, userId)
                        put(EXTRA_NOTIFICATION_ID, notificationId)
                        build()
                    }
                )
                .build()

            // The work is unique by both ids with REPLACE, so a repeated broadcast for user u1 and
            // notification n7 cancels any pending schedule-reminder-u1-n7 job and runs only the
            // newest.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "schedule-reminder-$userId-$notificationId",
                ExistingWorkPolicy.REPLACE,
                request
            )

            return request.id
        }

    }

}
