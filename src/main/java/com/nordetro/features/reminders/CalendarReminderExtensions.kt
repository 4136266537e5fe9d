/*
 * Wraps calendar provider queries, inserts, updates and deletes as Context extensions that
 * CalendarReminderScheduler calls. Every method that takes an event id returns false, or NO_ID,
 * when given NO_ID, without touching the provider. Inserts turn the returned row Uri into an id,
 * with NO_ID on failure. The functions under the lint suppression assume the caller already holds
 * calendar permission.
 */
package com.nordetro.features.reminders

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.provider.CalendarContract

/**
 * Returns an open cursor, or null, that the caller must close; its column order must match the
 * PROJECTION_*_INDEX constants in CalendarReminderScheduler.
 */
fun Context.getDefaultCalendar(): Cursor? {
    val projection = arrayOf(
        CalendarContract.Calendars._ID,
        CalendarContract.Calendars.ACCOUNT_NAME,
        CalendarContract.Calendars.ACCOUNT_TYPE
    )

    // Only calendars that are both visible and marked primary qualify; the two "1" arguments bind
    // to the two placeholders in order.
    val selection = "(${CalendarContract.Calendars.VISIBLE} = ?) AND " +
            "(${CalendarContract.Calendars.IS_PRIMARY} = ?)"

    val selectionArgs = arrayOf("1", "1")

    // Ascending id order makes the first row the lowest-id match, and createCalendarAccount takes
    // that row.
    val query = contentResolver.query(
        CalendarContract.Calendars.CONTENT_URI,
        projection,
        selection,
        selectionArgs,
        "${CalendarContract.Calendars._ID} ASC"
    )

    return query
}

@SuppressLint("MissingPermission")
fun Context.ensureEventExistsInCalendar(eventId: Long): Boolean {
    if (eventId == CalendarReminderConstants.NO_ID) {
        return false
    }

    val uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId)
    val projection = arrayOf(CalendarContract.Events._ID)
    var exists = false
    // Any row at the appended-id Uri counts as existing; a null cursor leaves the answer false.
    contentResolver.query(uri, projection, null, null, null)?.use { eventsCursor ->
        if (eventsCursor.moveToFirst()) {
            exists = true
        }
    }

    return exists
}

@SuppressLint("MissingPermission")
fun Context.addEventToCalendar(contentValues: ContentValues): Long {
    val result =
        contentResolver.insert(CalendarContract.Events.CONTENT_URI, contentValues)
    // The insert Uri ends in the new row id, so a Uri ending in 42 gives 42; a null Uri or a
    // non-numeric last segment yields NO_ID.
    return result?.lastPathSegment?.toLongOrNull() ?: CalendarReminderConstants.NO_ID
}

@SuppressLint("MissingPermission")
fun Context.updateEventInCalendar(eventId: Long, contentValues: ContentValues): Boolean {
    if (eventId == CalendarReminderConstants.NO_ID) {
        return false
    }

    // True only if at least one row matched the id.
    return contentResolver.update(
        CalendarContract.Events.CONTENT_URI,
        contentValues,
        "${CalendarContract.Events._ID} = ?",
        arrayOf(eventId.toString())
    ) > 0
}

@SuppressLint("MissingPermission")
fun Context.removeEventFromCalendar(eventId: Long): Boolean {
    if (eventId == CalendarReminderConstants.NO_ID) {
        return false
    }

    val uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId)
    return contentResolver.delete(uri, null, null) > 0
}

@SuppressLint("MissingPermission")
fun Context.addEventReminderToCalendar(eventId: Long, contentValues: ContentValues): Long {
    if (eventId == CalendarReminderConstants.NO_ID) {
        // Returns the NO_ID it was given; otherwise eventId is not used, and the reminder's link
        // to its event comes only from the EVENT_ID inside contentValues.
        return eventId
    }

    val result =
        contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, contentValues)
    return result?.lastPathSegment?.toLongOrNull() ?: CalendarReminderConstants.NO_ID
}

@SuppressLint("MissingPermission")
fun Context.removeEventRemindersFromCalendar(eventId: Long): Boolean {
    if (eventId == CalendarReminderConstants.NO_ID) {
        return false
    }

    // Deletes every reminder row of the event; false can also mean the event simply had none, and
    // both callers ignore the result.
    return contentResolver.delete(
        CalendarContract.Reminders.CONTENT_URI,
        "${CalendarContract.Reminders.EVENT_ID} = ?",
        arrayOf(eventId.toString())
    ) > 0
}
