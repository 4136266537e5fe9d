/*
 * Mirrors CalendarReminder records into the device calendar through the provider helpers and keeps
 * each calendar event id in CalendarReminderDao. One path only opens the calendar app's insert
 * screen with prefilled extras and stores nothing. The direct path checks calendar permission and
 * asks for it through PermissionHandler if needed. It then looks up the stored event id on the
 * main-dispatcher scope, updates the event if the provider still has it and inserts a new one
 * otherwise, shows a toast and writes the DAO. Every provider write targets the calendar resolved
 * once, lazily, from the first visible primary calendar, and every event add, update or removal
 * ends with a sync request for that calendar's account.
 */
package com.nordetro.features.reminders

import android.accounts.Account
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import com.nordetro.R
import com.nordetro.common.db.AppDatabase
import com.nordetro.common.ui.startActivityIfResolved
import com.nordetro.common.ui.toast
import com.nordetro.features.permissions.PermissionHandler
import com.nordetro.features.permissions.data.Permission
import com.nordetro.features.permissions.data.isGranted
import com.nordetro.features.reminders.data.CalendarAccount
import com.nordetro.features.reminders.data.CalendarReminder
import com.nordetro.features.reminders.data.db.CalendarReminderDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.threeten.bp.Duration
import org.threeten.bp.ZoneId
import timber.log.Timber

/**
 * Converting the Instant through the device zone and back yields the same instant, so this equals
 * its epoch milliseconds whatever the zone.
 */
val CalendarReminder.startTimeInMillis: Long
    get() = startTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

val CalendarReminder.endTimeInMillis: Long
    get() = endTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

/**
 * Joins url and notes with a blank line and then trims, so a missing part leaves no stray
 * newlines: url null and notes "Bring ID" gives "Bring ID".
 */
val CalendarReminder.description: String
    get() = buildString {
        append(url ?: "")
        append("\n\n")
        append(notes ?: "")
    }.trim()

/**
 * Whole minutes from alarm to start, truncated: an alarm at 09:45:30 and a start at 10:00 give 14;
 * an alarm after the start gives a negative count.
 */
val CalendarReminder.minutesBeforeEvent: Int
    get() = Duration.between(alarmTime, startTime).toMinutes().toInt()

/**
 * The default arguments take the DAO from the shared database and a main-thread scope whose
 * SupervisorJob keeps one failed launch from cancelling the others.
 */
class CalendarReminderScheduler(
    private val context: Context,
    private val calendarReminderDao: CalendarReminderDao = AppDatabase.getInstance(context).calendarReminderDao,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
) {

    companion object {

        /**
         * Data type for the ACTION_INSERT intent built by toIntent.
         */
        const val MIME_TYPE_EVENT = "vnd.android.cursor.item/event"

        /**
         * Calendar id used when no visible primary calendar is found.
         */
        private const val DEFAULT_CALENDAR_ID = 1L
        /**
         * Column positions in the projection of getDefaultCalendar; reordering either side breaks
         * createCalendarAccount.
         */
        private const val PROJECTION_ID_INDEX = 0
        private const val PROJECTION_ACCOUNT_NAME_INDEX = 1
        private const val PROJECTION_ACCOUNT_TYPE_INDEX = 2

        /**
         * Volatile, so a scheduler published inside the lock is seen by threads that read the
         * field without locking.
         */
        @Volatile
        private var instance: CalendarReminderScheduler? = null

        @JvmStatic
        fun getInstance(context: Context): CalendarReminderScheduler = instance
            ?: synchronized(this) {
                instance ?: CalendarReminderScheduler(context.applicationContext).also { instance = it }
            }

        /**
         * Fallback with no account name or type, so requestCalendarSync has no real account to
         * sync.
         */
        private val DEFAULT_CALENDAR_ACCOUNT = CalendarAccount(id = DEFAULT_CALENDAR_ID)
    }

    // Queried from the provider on first use and then kept for the life of the scheduler, so a
    // calendar added later is not picked up; lazy's default locking runs the first query only
    // once.
    private val calendarAccount by lazy {
        createCalendarAccount()
    }

    // Re-read on every access, so a grant made since the last call is seen.
    private val calendarPermissionsGranted: Boolean
        get() = Permission.CALENDAR.isGranted(context)

    // Hands the event to the calendar app's insert screen instead of writing to the provider.
    // onCompleted runs right after the launch attempt, whether or not the user saves, and nothing
    // is stored in the DAO.
    fun scheduleReminderThroughIntent(
        reminder: CalendarReminder,
        onCompleted: () -> Unit = {}
    ) {
        Timber.d("Schedule calendar reminder with Intent => %s", reminder)

        context.startActivityIfResolved(reminder.toIntent())
        onCompleted()
    }

    // Runs the coroutine path at once when permission is held, and otherwise after the user grants
    // it; on denial onCompleted still runs, so the caller always hears back, and nothing changes.
    fun scheduleReminder(
        activity: ComponentActivity,
        reminder: CalendarReminder,
        onCompleted: () -> Unit = {}
    ) {
        Timber.d(
            "Schedule calendar reminder: granted = %b; reminder = %s",
            calendarPermissionsGranted,
            reminder
        )

        if (calendarPermissionsGranted) {
            scheduleReminder(reminder, onCompleted)
        } else {
            activity.requestCalendarPermissions(
                granted = {
                    scheduleReminder(reminder, onCompleted)
                },
                denied = {
                    Timber.d("Calendar reminder was not scheduled")
                    onCompleted()
                }
            )
        }
    }

    // Same permission gate as scheduleReminder, checked against the activity; a denial still calls
    // onCompleted and leaves both the calendar and the DAO untouched.
    fun removeReminder(
        activity: ComponentActivity,
        reminderId: String,
        onCompleted: () -> Unit = {}
    ) {
        Timber.d("Remove calendar reminder => %s", reminderId)

        if (Permission.CALENDAR.isGranted(activity)) {
            removeReminder(reminderId, onCompleted)
        } else {
            activity.requestCalendarPermissions(
                granted = {
                    removeReminder(reminderId, onCompleted)
                },
                denied = {
                    Timber.d("Calendar reminder was not removed")
                    onCompleted()
                }
            )
        }
    }

    // Inserts the event into the resolved calendar, then attaches one alert reminder and requests
    // a sync; returns the new event id or NO_ID.
    fun addEventToCalendar(reminder: CalendarReminder): Long {
        val calendarId = calendarAccount.id
        val values = ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.TITLE, reminder.title)
            put(CalendarContract.Events.DESCRIPTION, reminder.description)
            // The url is used as the event location as well as the first part of the description.
            put(CalendarContract.Events.EVENT_LOCATION, reminder.url)
            put(CalendarContract.Events.DTSTART, reminder.startTimeInMillis)
            put(CalendarContract.Events.DTEND, reminder.endTimeInMillis)
            put(CalendarContract.Events.EVENT_TIMEZONE, ZoneId.systemDefault().id)
            // The whole rule is upper-cased, so frequency "daily" becomes "FREQ=DAILY"; with no
            // frequency no RRULE is written and the event does not repeat.
            reminder.frequency?.let { put(CalendarContract.Events.RRULE, "freq=$it".uppercase()) }
        }

        val eventId = context.addEventToCalendar(values)
        Timber.d("addEventToCalendar(): calendarId = $calendarId; eventId = $eventId")

        // When the insert failed, eventId is NO_ID and addReminderToCalendar returns without
        // touching the provider; the sync request still runs.
        addReminderToCalendar(eventId, reminder)
        requestCalendarSync()

        return eventId
    }

    // Rewrites an existing event's fields in place; CALENDAR_ID is left out, so the event stays in
    // its current calendar.
    fun updateEventInCalendar(eventId: Long, reminder: CalendarReminder): Long {
        // -1L is the same value as NO_ID.
        if (eventId == -1L) return eventId

        val values = ContentValues().apply {
            put(CalendarContract.Events.TITLE, reminder.title)
            put(CalendarContract.Events.DESCRIPTION, reminder.description)
            put(CalendarContract.Events.EVENT_LOCATION, reminder.url)
            put(CalendarContract.Events.DTSTART, reminder.startTimeInMillis)
            put(CalendarContract.Events.DTEND, reminder.endTimeInMillis)
            put(CalendarContract.Events.EVENT_TIMEZONE, ZoneId.systemDefault().id)
            // Only the columns put here change, so when frequency is null an RRULE already on the
            // event is kept.
            reminder.frequency?.let { put(CalendarContract.Events.RRULE, "freq=$it".uppercase()) }
            // Clears any DURATION so the event's length comes from the DTSTART and DTEND written
            // above.
            putNull(CalendarContract.Events.DURATION)
        }

        // The update result only goes to the log; the method returns the id it was given either
        // way.
        val updated = context.updateEventInCalendar(eventId, values)
        Timber.d("updateEventInCalendar(): eventId = $eventId; updated = $updated")

        // Replaces the event's reminders so the alert follows the new alarm time.
        addReminderToCalendar(eventId, reminder)
        requestCalendarSync()

        return eventId
    }

    // Deletes the event's reminder rows, then the event, and requests a sync; returns whether the
    // event row was deleted.
    fun removeEventFromCalendar(eventId: Long): Boolean {
        if (eventId == -1L) return false

        // Result ignored: an event without reminders still goes on to be deleted.
        context.removeEventRemindersFromCalendar(eventId)

        val deleted = context.removeEventFromCalendar(eventId)
        Timber.d("removeEventFromCalendar(): eventId = $eventId; deleted = $deleted")

        requestCalendarSync()
        return deleted
    }

    // Leaves the event with at most one alert reminder at minutesBeforeEvent, replacing any
    // earlier ones; returns the new reminder row id or NO_ID.
    fun addReminderToCalendar(eventId: Long, reminder: CalendarReminder): Long {
        if (eventId == -1L) return eventId

        // Clearing first keeps repeated schedules or updates from stacking duplicate alerts on the
        // same event.
        context.removeEventRemindersFromCalendar(eventId)

        val values = ContentValues().apply {
            put(CalendarContract.Reminders.EVENT_ID, eventId)
            put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            put(CalendarContract.Reminders.MINUTES, reminder.minutesBeforeEvent)
        }

        val reminderId = context.addEventReminderToCalendar(eventId, values)
        Timber.d("addRemindersToCalendar(): eventId = $eventId; reminderId = $reminderId")

        return reminderId
    }

    // Takes the first row from getDefaultCalendar; an empty result and a null cursor both fall
    // back to DEFAULT_CALENDAR_ACCOUNT, and use closes a returned cursor on every path.
    private fun createCalendarAccount(): CalendarAccount {
        val account = context.getDefaultCalendar()?.use { cursor ->
            if (cursor.moveToFirst()) {
                val calendarAccount = CalendarAccount(
                    id = cursor.getLong(PROJECTION_ID_INDEX),
                    name = cursor.getString(PROJECTION_ACCOUNT_NAME_INDEX),
                    type = cursor.getString(PROJECTION_ACCOUNT_TYPE_INDEX)
                )

                calendarAccount
            } else {
                DEFAULT_CALENDAR_ACCOUNT
            }
        } ?: DEFAULT_CALENDAR_ACCOUNT

        Timber.d("createCalendarAccount(): calendarAccount = $account")
        return account
    }

    // Creates a new PermissionHandler for each request, bound to the calling activity; the lambdas
    // only forward to the given callbacks.
    private fun ComponentActivity.requestCalendarPermissions(
        granted: () -> Unit,
        denied: () -> Unit
    ) {
        PermissionHandler(this).requestPermission(
            Permission.CALENDAR,
            onGranted = { granted() },
            onDenied = { denied() }
        )
    }

    // Runs on the main-dispatcher scope, so onCompleted and the toasts happen on the main thread.
    private fun scheduleReminder(reminder: CalendarReminder, onCompleted: () -> Unit) {
        coroutineScope.launch {
            // The stored event id, or -1L when the DAO has none.
            val eventId = getCalendarEventId(reminder.id)
            // False both for -1L and for an event deleted in the calendar app after it was stored,
            // so either case falls back to adding a new event.
            val eventExists = context.ensureEventExistsInCalendar(eventId)
            if (eventExists) {
                // The copy carries the stored event id, since the incoming reminder may still hold
                // the default NO_ID.
                updateReminder(reminder.copy(calendarEventId = eventId))
            } else {
                addReminder(reminder)
            }
            onCompleted()
        }
    }

    private fun removeReminder(reminderId: String, onCompleted: () -> Unit) {
        coroutineScope.launch {
            removeReminder(reminderId)
            onCompleted()
        }
    }

    // Asks for a manual, expedited sync of the calendar authority for the resolved account, so
    // provider changes are pushed without waiting for a periodic sync.
    private fun requestCalendarSync() {
        Timber.d("requestCalendarSync(): account = $calendarAccount")

        // Any exception from building the Account or requesting the sync is dropped, so a reminder
        // change never fails because of the sync alone.
        try {
            ContentResolver.requestSync(
                Account(calendarAccount.name, calendarAccount.type),
                CalendarContract.AUTHORITY,
                bundleOf(
                    ContentResolver.SYNC_EXTRAS_MANUAL to true,
                    ContentResolver.SYNC_EXTRAS_EXPEDITED to true
                )
            )
        } catch (e: Exception) {
            // Ignored
        }
    }

    // The toast reflects the insert result, but the DAO row is written either way; on failure it
    // stores NO_ID, so the next schedule finds no event and goes through addReminder again.
    private suspend fun addReminder(reminder: CalendarReminder) {
        val eventId = addEventToCalendar(reminder)
        context.toast(
            messageResId = if (eventId != -1L) {
                R.string.added_reminder
            } else {
                R.string.unable_to_add_reminder
            }
        )
        calendarReminderDao.insertReminder(reminder.copy(calendarEventId = eventId))
    }

    // Updates the provider event and then the DAO row with the same reminder, including its
    // calendarEventId.
    private suspend fun updateReminder(reminder: CalendarReminder) {
        val updated = updateEventInCalendar(reminder.calendarEventId, reminder)
        context.toast(
            messageResId = if (updated != -1L) {
                R.string.updated_reminder
            } else {
                R.string.unable_to_update_reminder
            }
        )
        calendarReminderDao.updateReminder(reminder)
    }

    // With no stored event id the provider delete is skipped and the failure toast shows, but the
    // DAO row is still deleted.
    private suspend fun removeReminder(reminderId: String) {
        val eventId = getCalendarEventId(reminderId)
        val deleted = removeEventFromCalendar(eventId)
        context.toast(
            messageResId = if (deleted) {
                R.string.deleted_reminder
            } else {
                R.string.unable_to_delete_reminder
            }
        )
        calendarReminderDao.deleteReminder(reminderId)
    }

    // A null from the DAO becomes -1L, the NO_ID value that the provider helpers check for.
    private suspend fun getCalendarEventId(reminderId: String) =
        calendarReminderDao.getCalendarEventId(reminderId) ?: -1L

    // Builds an insert intent for the calendar app, prefilled from the reminder; the this@toIntent
    // labels refer to the reminder because inside apply, this is the Intent.
    private fun CalendarReminder.toIntent(): Intent {
        return Intent(Intent.ACTION_INSERT).apply {
            // Needed because the scheduler holds the application context, and starting an activity
            // from a non-activity context requires a new task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            setDataAndType(CalendarContract.Events.CONTENT_URI, MIME_TYPE_EVENT)
            putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, this@toIntent.startTimeInMillis)
            putExtra(CalendarContract.EXTRA_EVENT_END_TIME, this@toIntent.endTimeInMillis)
            // All-day comes from CalendarReminder.isAllDay, which is true when start and end are
            // equal.
            putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, this@toIntent.isAllDay)
            putExtra(CalendarContract.Events.TITLE, this@toIntent.title)
            putExtra(CalendarContract.Events.DESCRIPTION, this@toIntent.description)
            putExtra(CalendarContract.Events.EVENT_LOCATION, this@toIntent.url)
            this@toIntent.frequency?.let {
                putExtra(CalendarContract.Events.RRULE, "freq=$it".uppercase())
            }
        }
    }
}
