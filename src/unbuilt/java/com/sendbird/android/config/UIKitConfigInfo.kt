/*
 * Reads the "last_updated_at" field of an optional JSON object into a non-null Long, falling back
 * to 0, and writes it back under the same key.
 */
package com.sendbird.android.config

import com.sendbird.android.internal.log.Logger
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive

public class UIKitConfigInfo {
    constructor(json: JsonObject?) {
        val lastUpdatedAtJson = json?.get("last_updated_at")
        // The outer catch logs any exception thrown by a branch and yields null, and the elvis
        // turns every null into 0. For example, a missing field, a JSON null or a string like
        // "abc" (whose asLong throws) all end as 0.
        lastUpdatedAt = try {
            when (lastUpdatedAtJson) {
                is JsonPrimitive -> try {
                    lastUpdatedAtJson.asLong
                } catch (e: Exception) {
                    Logger.dev("Json parse expected : Long, actual: $lastUpdatedAtJson")
                    null
                }
                // Objects and arrays cannot be read as a Long; the failed cast is logged below.
                is JsonObject, is JsonArray -> lastUpdatedAtJson as Long
                else -> null
            }
        } catch (e: Exception) {
            Logger.d(e)
            null
        } ?: 0
    }

    /**
     * A value that failed to parse is written back as 0, not as the original JSON.
     */
    internal fun toJson(): JsonObject {
        return JsonObject().apply {
            addProperty("last_updated_at", lastUpdatedAt)
        }
    }

    public val lastUpdatedAt: Long
}
