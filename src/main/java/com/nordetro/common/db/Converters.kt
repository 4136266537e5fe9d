/*
 * Maps column types Room cannot store directly: Instant to epoch milliseconds and back, and lists
 * and sets of strings to JSON text through Moshi adapters built once on first use. The collection
 * conversions wrap Moshi in runCatching, so malformed JSON or any other failure in either
 * direction yields null rather than an exception.
 */
package com.nordetro.common.db

import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.threeten.bp.Instant

object Converters {
    private val moshi = Moshi.Builder().build()
    private val nullableListOfStringsAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet()
    )
    private val nullableSetOfStringsAdapter: JsonAdapter<Set<String>?> = moshi.adapter(
        Types.newParameterizedType(Set::class.java, String::class.java), emptySet()
    )

    /**
     * Keeps only whole milliseconds, so Instant.ofEpochSecond(1, 900) is stored as 1000.
     */
    @TypeConverter
    @JvmStatic
    fun fromInstant(time: Instant?): Long? {
        return time?.toEpochMilli()
    }

    @TypeConverter
    @JvmStatic
    fun toInstant(time: Long?): Instant? {
        return time?.let { Instant.ofEpochMilli(it) }
    }

    @TypeConverter
    @JvmStatic
    fun fromStringList(items: List<String>?): String? {
        return runCatching { nullableListOfStringsAdapter.toJson(items) }.getOrNull()
    }

    @TypeConverter
    @JvmStatic
    fun toStringList(items: String?): List<String>? {
        // Json might be invalid
        return runCatching { nullableListOfStringsAdapter.fromJson(items.orEmpty()) }.getOrNull()
    }

    @TypeConverter
    @JvmStatic
    fun fromStringSet(items: Set<String>?): String? {
        return runCatching { nullableSetOfStringsAdapter.toJson(items) }.getOrNull()
    }

    @TypeConverter
    @JvmStatic
    fun toStringSet(items: String?): Set<String>? {
        // Json might be invalid
        return runCatching { nullableSetOfStringsAdapter.fromJson(items.orEmpty()) }.getOrNull()
    }
}
