package com.nordetro.background

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.CalendarContract
import android.provider.ContactsContract
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowContentResolver

/**
 * Stands in for the device's own calendar and contacts providers (CalendarContract, ContactsContract), which
 * Robolectric does not have: an in-memory SQLite database per authority, a table per first path segment
 * (`content://com.android.calendar/events/7` is row 7 of `events`), with the columns the app reads and writes (ids,
 * flags and times as integers, as the device's providers keep them).
 */
class DeviceProvider(private val tables: Map<String, List<String>>) : ContentProvider() {
    /**
     * Each table gets an _id primary key with AUTOINCREMENT, so the first row in a table has id 1.
     */
    private val db: SQLiteDatabase = SQLiteDatabase.create(null).apply {
        tables.forEach { (table, columns) ->
            execSQL("CREATE TABLE $table (_id INTEGER PRIMARY KEY AUTOINCREMENT, ${columns.joinToString()})")
        }
    }

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val (where, args) = where(uri, selection, selectionArgs)
        // The first path segment names the table; an unknown segment makes SQLite throw.
        return db.query(uri.pathSegments[0], projection, where, args, null, null, sortOrder)
    }

    /**
     * Returns the URI with the new row's id appended; a failed insert throws rather than returning
     * -1.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri =
        ContentUris.withAppendedId(uri, db.insertOrThrow(uri.pathSegments[0], null, values))

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        val (where, args) = where(uri, selection, selectionArgs)
        return db.update(uri.pathSegments[0], values, where, args)
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        val (where, args) = where(uri, selection, selectionArgs)
        return db.delete(uri.pathSegments[0], where, args)
    }

    /** The selection, narrowed to the row a URI's id names. */
    private fun where(uri: Uri, selection: String?, args: Array<out String>?): Pair<String?, Array<String>?> {
        // Without an id segment, the selection and its arguments pass through unchanged.
        val id = uri.pathSegments.getOrNull(1) ?: return selection to args?.map { it }?.toTypedArray()
        // For example, "title = ?" with ["x"] on events/7 becomes "(title = ?) AND _id = ?" with
        // ["x", "7"]. The brackets keep an OR inside the selection from widening the match.
        val where = listOfNotNull(selection?.let { "($it)" }, "_id = ?").joinToString(" AND ")
        return where to (args.orEmpty().toList() + id).toTypedArray()
    }

    companion object {
        /** Installs the calendar provider with the device's one calendar; returns it for reading rows. */
        fun calendar(): DeviceProvider = install(CalendarContract.AUTHORITY, mapOf(
            "calendars" to listOf("account_name", "account_type", "visible INTEGER", "isPrimary INTEGER"),
            "events" to listOf("calendar_id INTEGER", "title", "description", "eventLocation", "dtstart INTEGER", "dtend INTEGER",
                "eventTimezone", "rrule", "duration"),
            "reminders" to listOf("event_id INTEGER", "method INTEGER", "minutes INTEGER"),
        )).apply {
            // This is the device's one calendar, visible and primary; it gets _id 1.
            insert(CalendarContract.Calendars.CONTENT_URI, ContentValues().apply {
                put("account_name", "owner@example.org"); put("account_type", "com.example"); put("visible", 1); put("isPrimary", 1)
            })
        }

        /** Installs the contacts provider holding [people] (display name to phone number). */
        fun contacts(vararg people: Pair<String, String>): DeviceProvider = install(ContactsContract.AUTHORITY, mapOf(
            "contacts" to listOf("display_name", "photo_uri", "has_phone_number INTEGER"),
            "data" to listOf("contact_id INTEGER", "mimetype", "data1", "data2", "data3", "data4"),
        )).apply {
            for ((name, phone) in people) {
                val id = ContentUris.parseId(insert(ContactsContract.Contacts.CONTENT_URI,
                    ContentValues().apply { put("display_name", name); put("has_phone_number", 1) }))
                fun data(mimeType: String, vararg values: Pair<String, Any>) = insert(ContactsContract.Data.CONTENT_URI, ContentValues().apply {
                    // Every value is stored as text, and 2 becomes "2".
                    put("contact_id", id); put("mimetype", mimeType); values.forEach { (k, v) -> put(k, v.toString()) }
                })
                // StructuredName keeps the given name in data2 and the family name in data3.
                // "Grace Lee" gives "Grace" and "Lee"; a name with no space puts the whole name in
                // both.
                data(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
                    "data2" to name.substringBefore(' '), "data3" to name.substringAfter(' '))
                // For a phone row, data1 is the number, data2 is its type (2 being
                // Phone.TYPE_MOBILE) and data4 is the normalized number.
                data(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "data1" to phone, "data2" to 2, "data4" to phone)
            }
        }

        /** The rows of a table, each as column to value (as text). */
        fun DeviceProvider.rows(uri: Uri): List<Map<String, String?>> = query(uri, null, null, null, "_id").use { c ->
            generateSequence { if (c.moveToNext()) c.columnNames.associateWith { c.getString(c.getColumnIndexOrThrow(it)) } else null }.toList()
        }

        private fun install(authority: String, tables: Map<String, List<String>>): DeviceProvider {
            val provider = DeviceProvider(tables)
            // Registering again under the same authority replaces the earlier provider, so each
            // test installs its own.
            provider.attachInfo(RuntimeEnvironment.getApplication(), ProviderInfo().apply { this.authority = authority })
            ShadowContentResolver.registerProviderInternal(authority, provider)
            return provider
        }
    }
}
