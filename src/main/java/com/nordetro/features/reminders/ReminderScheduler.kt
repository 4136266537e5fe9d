/*
 * Arms exact wake-up alarms that fire ReminderReceiver for Reminder rows kept in ReminderDao.
 * scheduleReminder checks the reminders and notifications permissions and asks for them one after
 * the other when missing. It then saves the row on a Default-dispatcher coroutine and arms its
 * alarm at the time from getNextReminderTimeInMillis. That time comes from a fixed instant or a
 * daily hour and minute, and a one-time reminder already in the past is deleted instead of armed.
 * The PendingIntent is rebuilt from the reminder each time an alarm is set or cancelled, and
 * getInstance keeps one scheduler on the application context.
 */
package com.nordetro.features.reminders

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.core.app.AlarmManagerCompat
import com.nordetro.common.db.AppDatabase
import com.nordetro.common.ui.alarmManager
import com.nordetro.features.permissions.PermissionHandler
import com.nordetro.features.permissions.data.Permission
import com.nordetro.features.permissions.data.isGranted
import com.nordetro.features.reminders.data.Reminder
import com.nordetro.features.reminders.data.db.ReminderDao
import com.nordetro.features.reminders.receivers.ReminderReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import timber.log.Timber

/**
 * Returns false without setting anything when Android 12 or later refuses exact alarms; on older
 * versions scheduling always proceeds. RTC_WAKEUP counts wall-clock time and wakes the device, and
 * the allow-while-idle variant lets the alarm fire in Doze.
 */
@SuppressLint("MissingPermission")
internal fun AlarmManager.setExactAlarm(triggerAtMillis: Long, pendingIntent: PendingIntent): Boolean {
	val canSchedule = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
		canScheduleExactAlarms()
	} else {
		true
	}
	if (canSchedule) {
		AlarmManagerCompat.setExactAndAllowWhileIdle(this, AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent)
	}
	return canSchedule
}

/**
 * The default arguments take the system AlarmManager, the shared DAO and a Default-dispatcher
 * scope whose SupervisorJob isolates failed launches.
 */
class ReminderScheduler(
        private val context: Context,
        private val alarmManager: AlarmManager = context.alarmManager,
        private val reminderDao: ReminderDao = AppDatabase.getInstance(context).reminderDao,
        private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())) {

    /**
     * Both permissions are required, and both are checked afresh on each read.
     */
    private val reminderPermissionsGranted: Boolean
        get() = Permission.REMINDERS.isGranted(context) && Permission.NOTIFICATIONS.isGranted(context)

    /**
     * onCompleted gets true only when the alarm was armed; it gets false after a denial, when
     * exact alarms are refused, or when no future time exists.
     */
    fun scheduleReminder(activity: ComponentActivity, reminder: Reminder, onCompleted: (Boolean) -> Unit) {
        Timber.d("Schedule reminder: granted = %b; reminder = %s",
                reminderPermissionsGranted,
                reminder)
        if (reminderPermissionsGranted) {
            saveAndScheduleReminder(reminder, onCompleted)
        } else {
            // On denial, any alarm already armed for this reminder is cancelled, but its stored
            // row is left in place.
            requestReminderPermissions(activity,
                    onGranted = { saveAndScheduleReminder(reminder, onCompleted) },
                    onDenied = {
                        Timber.d("Reminder was not scheduled")
                        cancelReminder(reminder)
                        onCompleted(false)
                    })
        }
    }

    /**
     * Looks up the row and, if present, cancels and deletes it; onCompleted runs even when no row
     * was found, and it runs on the Default dispatcher rather than the main thread.
     */
    fun removeReminder(userId: String, notificationId: String, onCompleted: () -> Unit) {
        coroutineScope.launch {
            getReminder(userId, notificationId)?.let { removeReminder(it) }
            onCompleted()
        }
    }

    suspend fun getReminder(userId: String, notificationId: String): Reminder? {
        return reminderDao.getReminder(userId, notificationId)
    }

    /**
     * A zero time means there is no future occurrence, so the reminder is cancelled and deleted
     * rather than armed; if exact alarms are refused, the row stays stored and false is returned.
     */
    suspend fun scheduleNextReminder(reminder: Reminder): Boolean {
        val time = getNextReminderTimeInMillis(reminder)

        val scheduled = if (time > 0) {
            alarmManager.setExactAlarm(
                    time,
                    createReminderBroadcast(context, reminder))
        } else {
            removeReminder(reminder)
            false
        }

        Timber.d("Schedule next reminder: granted = %b; reminder = %s; time = %d ms; scheduled = %b",
                reminderPermissionsGranted,
                reminder,
                time,
                scheduled)

        return scheduled
    }

    /**
     * Cancels every alarm of the user but keeps the rows, so restoreReminders can arm them again.
     */
    suspend fun cancelReminders(userId: String) {
        Timber.d("Cancel all set reminders for user $userId")
        val reminders = reminderDao.getReminders(userId)
        reminders.forEach { reminder -> cancelReminder(reminder) }
    }

    /**
     * Re-arms alarms from the stored rows; one-time reminders that are now in the past are deleted
     * along the way.
     */
    suspend fun restoreReminders(userId: String) {
        Timber.d("Restore reminders for user $userId")
        val reminders = reminderDao.getReminders(userId)
        reminders.forEach { reminder -> scheduleNextReminder(reminder) }
    }

    /**
     * Alarms are cancelled before the rows are deleted, because cancelReminders reads the rows to
     * rebuild each PendingIntent.
     */
    suspend fun removeReminders(userId: String) {
        Timber.d("Remove all set reminders for user $userId")
        cancelReminders(userId)
        reminderDao.deleteReminders(userId)
    }

    /**
     * Leaves the stored row in place; removeReminder also deletes it.
     */
    fun cancelReminder(reminder: Reminder) {
        Timber.d("Cancel reminder => $reminder")
        val pendingIntent = createReminderBroadcast(context, reminder)
        alarmManager.cancel(pendingIntent)
    }

    suspend fun saveReminder(reminder: Reminder) {
        Timber.d("Save reminder => $reminder")
        reminderDao.insertReminder(reminder)
    }

    suspend fun removeReminder(reminder: Reminder) {
        Timber.d("Remove reminder => $reminder")
        cancelReminder(reminder)
        reminderDao.deleteReminder(reminder.userId, reminder.notificationId)
    }

    /**
     * Notifications are asked for only after reminders are granted; a denial at either step calls
     * onDenied once.
     */
    private fun requestReminderPermissions(activity: ComponentActivity, onGranted: () -> Unit, onDenied: () -> Unit) {
        PermissionHandler(activity).apply {
            requestPermission(Permission.REMINDERS,
                    onGranted = { requestPermission(Permission.NOTIFICATIONS, onGranted, onDenied) },
                    onDenied = onDenied)
        }
    }

    /**
     * Saves before arming, so the row exists for a later restore. A one-time reminder already past
     * is deleted again by scheduleNextReminder: set for 08:00 and saved at 09:00, it is stored,
     * removed and reported false.
     */
    private fun saveAndScheduleReminder(reminder: Reminder, onCompleted: (Boolean) -> Unit) {
        coroutineScope.launch {
            saveReminder(reminder)
            onCompleted(scheduleNextReminder(reminder))
        }
    }

    /**
     * Every reminder uses the same request code, so the PendingIntent identity rests on the intent
     * from ReminderReceiver.createIntent, whose data names the user and the reminder: each reminder
     * has its own alarm, FLAG_UPDATE_CURRENT replaces only its own extras, and cancel in
     * cancelReminder finds only its alarm by rebuilding an equal intent.
     */
    private fun createReminderBroadcast(context: Context, reminder: Reminder): PendingIntent {
        return PendingIntent.getBroadcast(
                context,
                REQUEST_CODE_REMINDER_BROADCAST,
                ReminderReceiver.createIntent(context, reminder),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    companion object {
        private const val REQUEST_CODE_REMINDER_BROADCAST = 1000

        @Volatile
        private var instance: ReminderScheduler? = null

        @JvmStatic
        fun getInstance(context: Context): ReminderScheduler {
            return instance ?: synchronized(this) {
                instance ?: ReminderScheduler(context.applicationContext)
                        .also { instance = it }
            }
        }

        /**
         * Returns epoch milliseconds of the next trigger, or 0 when the reminder has neither a
         * fixed time nor both hour and minute, or when a one-time time has already passed.
         */
        fun getNextReminderTimeInMillis(reminder: Reminder): Long {
            val zoneId = ZoneId.systemDefault()
            val nowDateTime = LocalDateTime.now()
            val reminderDateTime = when {
                // A fixed instant takes precedence over hour and minute.
                reminder.time != null -> LocalDateTime.ofInstant(reminder.time, zoneId)
                // The daily time is placed on today's date with seconds and nanos zeroed: hours 9
                // and minutes 0 at 14:30 give today at 09:00, which calculateNextReminderDateTime
                // then moves to tomorrow.
                reminder.hours != null && reminder.minutes != null -> nowDateTime
                        .withHour(reminder.hours)
                        .withMinute(reminder.minutes)
                        .withSecond(0)
                        .withNano(0)
                else -> return 0
            }

            val nextReminderDateTime = calculateNextReminderDateTime(nowDateTime, reminderDateTime, reminder.oneTime)

            Timber.v("getNextReminderTimeInMillis(): reminderId = %s; zoneId = %s; nowDateTime = %s; reminderDateTime = %s; nextReminderDateTime = %s; oneTime = %b",
                    reminder.notificationId,
                    zoneId,
                    nowDateTime,
                    reminderDateTime,
                    nextReminderDateTime,
                    reminder.oneTime)

            // A null next time, which comes from a past one-time reminder, becomes 0.
            return nextReminderDateTime?.atZone(zoneId)?.toInstant()?.toEpochMilli() ?: 0
        }

        /**
         * A time equal to now is not after it, so it counts as past: a one-time reminder gets
         * null, and a repeating one moves a day ahead.
         */
        private fun calculateNextReminderDateTime(currentDateTime: LocalDateTime, reminderDateTime: LocalDateTime, oneTimeReminder: Boolean): LocalDateTime? =
                when {
                    oneTimeReminder -> reminderDateTime.takeIf { it.isAfter(currentDateTime) }
                    reminderDateTime.isAfter(currentDateTime) -> reminderDateTime
                    else -> reminderDateTime.plusDays(1)
                }
    }
}
