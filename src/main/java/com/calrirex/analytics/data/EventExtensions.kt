/*
 * Helpers convert event property maps to and from Bundle and JSONObject, and merge extra
 * properties into a map that may be null. Merging copies the receiver into a new mutable map, so
 * the receiver is left as it was. Null values from added pairs or maps are skipped, and later
 * entries overwrite earlier keys.
 */
package com.calrirex.analytics.data

import android.os.Bundle
import androidx.core.os.bundleOf
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.json.JSONObject
import org.threeten.bp.Duration

fun Map<String, Any?>.toBundle(): Bundle = bundleOf(*toList().toTypedArray())

fun Map<String, Any?>.toJson(): JSONObject = JSONObject(this)

fun Bundle.toMap(): Map<String, Any?> = keySet().associateWith{ this[it] }

/**
 * The JSON goes to a string and back through Moshi; any parse failure or null result gives an
 * empty map.
 */
fun JSONObject.toMap(): Map<String, Any?> =
    runCatching {
        val mapType = Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
        Moshi.Builder().build().adapter<Map<String, Any?>>(mapType).fromJson(this.toString())
    }.getOrNull() ?: emptyMap()

fun Map<String, Any?>?.extendWith(vararg pairs: Pair<String, Any?>): Map<String, Any?> = (this?.toMutableMap() ?: mutableMapOf())
    .apply { putAll(pairs.filter { it.second != null }) }

fun Map<String, Any?>?.extendWith(vararg maps: Map<String, Any?>?): Map<String, Any?> = (this?.toMutableMap() ?: mutableMapOf())
    .apply { mergeAll(maps) }

operator fun Map<String, Any?>.plus(map: Map<String, Any?>): Map<String, Any?> {
    return this.extendWith(map)
}

private fun MutableMap<String, Any?>.mergeAll(maps: Array<out Map<String, Any?>?>) {
    maps.filterNotNull().forEach { putAll(it.filterNotNull()) }
}

/**
 * A zero duration returns the receiver as it was, even null; otherwise whole seconds go under
 * "duration", so 90.5 s adds 90.
 */
fun Map<String, Any?>?.extendWithDuration(duration: Duration): Map<String, Any?>? = if (duration.isZero) this else (this?.extendWith("duration" to duration.seconds)
    ?: mapOf("duration" to duration.seconds))

/**
 * Only a trailing " View" is stripped before trimming, so "Home View" becomes "Home", and null
 * becomes "Unknown".
 */
fun String?.ensureViewName() : String = this?.removeSuffix(" View")?.trim() ?: "Unknown"

fun Map<String, Any?>.filterNotNull() : Map<String, Any?> = filterValues { it != null }

fun String?.ensureEventName(): String {
    return this ?: "Unknown"
}
