/*
 * Wraps two SQLCipher database handles, sending every insert, upsert, update and delete to writer
 * and every query to reader. Subclasses supply the table name and the mapping between their entity
 * type and ContentValues or cursor rows. The companion object holds helpers and constants for
 * building raw SQL clauses.
 */
package com.sendbird.android.internal.caching.db

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase.CONFLICT_IGNORE
import android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE
import net.zetetic.database.sqlcipher.SQLiteDatabase

internal abstract class SqlcipherContentProvider<T>(
    val writer: SQLiteDatabase,
    val reader: SQLiteDatabase,
) {

    /**
     * Turns an entity into the column values passed to insert, upsert or update.
     */
    abstract fun toContentValues(content: T): ContentValues

    abstract fun cursorToEntity(cursor: Cursor): T

    abstract fun getTableName(): String

    fun delete(
        table: String,
        whereClause: String?,
        whereArgs: Array<String>?
    ) = writer.delete(table, whereClause, whereArgs)

    /**
     * The null column hack means an empty ContentValues is not turned into a row of nulls. Returns
     * the new row ID, or -1 on failure; insertOrThrow throws instead.
     */
    fun insert(
        table: String,
        values: ContentValues?
    ) = writer.insert(table, null, values)

    fun insertOrThrow(
        table: String,
        values: ContentValues?
    ) = writer.insertOrThrow(table, null, values)

    /**
     * With CONFLICT_REPLACE, a row that clashes on a unique or primary key is deleted and this row
     * is inserted in its place, so the call works as insert-or-replace.
     */
    fun upsert(
        table: String,
        values: ContentValues
    ) = writer.insertWithOnConflict(table, null, values, CONFLICT_REPLACE)

    /**
     * With CONFLICT_IGNORE, a constraint clash leaves the row unchanged instead of aborting.
     */
    fun update(
        table: String,
        values: ContentValues,
        whereClause: String?,
        whereArgs: Array<String>?
    ) = writer.updateWithOnConflict(table, values, whereClause, whereArgs, CONFLICT_IGNORE)

    /**
     * These overloads pass null for groupBy and having, so no grouping is applied.
     */
    fun query(
        table: String,
        columns: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        orderBy: String?
    ): Cursor = reader.query(table, columns, selection, selectionArgs, null, null, orderBy)

    fun query(
        table: String,
        columns: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        orderBy: String?,
        limit: String?
    ): Cursor = reader.query(table, columns, selection, selectionArgs, null, null, orderBy, limit)

    fun query(
        table: String,
        columns: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        groupBy: String?,
        having: String?,
        orderBy: String?,
        limit: String?
    ): Cursor = reader.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit)

    /**
     * For example, toQueryString(listOf("it's", 5)) gives ('it''s','5'): each value goes through
     * toString, and single quotes are doubled. An empty list gives ().
     */
    companion object {

        // Builds an SQL value list such as ('a','b') for use with IN.
        @JvmStatic
        fun toQueryString(args: List<*>): String =
            args.joinToString(separator = ",", prefix = "(", postfix = ")", transform = {
                "'${it.toString().replace("'", "''")}'"
            })

        const val ASC = "ASC"
        const val DESC = "DESC"

        // The spaces around each keyword let clauses be joined directly, as in column + _IN_ +
        // toQueryString(urls).
        const val _IN_ = " IN "
        const val _OR_ = " OR "
        const val _AND_ = " AND "
    }
}
