/*
 * Reads a message's id and creation timestamp from a JSON object under the keys "id" and "ts", and
 * writes them back under the same keys. Each field falls back to 0L when its key is missing, null
 * or not readable as a Long, so the constructor never throws on bad values.
 */
package com.sendbird.android.message

import com.sendbird.android.internal.log.Logger
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject

class OriginalMessageInfo {
    val messageId: Long
    val createdAt: Long

    @Suppress("UNCHECKED_CAST")
    constructor(jsonObject: JsonObject) {
        // For example, {"ts": 1700} gives 1700, while {"ts": "abc"} fails asLong, is logged and
        // ends as 0L through the elvis fallback.
        this.createdAt = if (jsonObject.has("ts")) {
            try {
                if (jsonObject["ts"].isJsonPrimitive) {
                    try {
                        jsonObject["ts"].asLong
                    } catch (e: Exception) {
                        // A JSON null also fails asLong but is not logged, so only real type
                        // mismatches reach the dev log.
                        if (jsonObject["ts"] !is JsonNull) {
                            Logger.dev("Json parse expected : Long, actual: ${jsonObject["ts"]}")
                        }
                        null
                    }
                } else if (jsonObject["ts"].isJsonObject) {
                    // Casting a JSON object to Long throws ClassCastException, which the outer
                    // catch logs before yielding 0L.
                    jsonObject["ts"] as Long
                } else if (jsonObject["ts"].isJsonArray) {
                    jsonObject["ts"] as Long
                } else {
                    null
                }
            } catch (e: Exception) {
                Logger.d(e)
                null
            }
        } else {
            null
        } ?: 0L
        // Same steps as createdAt, applied to the "id" key.
        this.messageId = if (jsonObject.has("id")) {
            try {
                if (jsonObject["id"].isJsonPrimitive) {
                    try {
                        jsonObject["id"].asLong
                    } catch (e: Exception) {
                        if (jsonObject["id"] !is JsonNull) {
                            Logger.dev("Json parse expected : Long, actual: ${jsonObject["id"]}")
                        }
                        null
                    }
                } else if (jsonObject["id"].isJsonObject) {
                    jsonObject["id"] as Long
                } else if (jsonObject["id"].isJsonArray) {
                    jsonObject["id"] as Long
                } else {
                    null
                }
            } catch (e: Exception) {
                Logger.d(e)
                null
            }
        } else {
            null
        } ?: 0L
    }

    /**
     * Writes the keys the constructor reads, so building from this output gives back the same
     * values, including any 0 fallbacks.
     */
    internal fun toJson(): JsonObject {
        return JsonObject().apply {
            addProperty("ts", createdAt)
            addProperty("id", messageId)
        }
    }

    override fun toString(): String {
        return "OriginalMessageInfo(createdAt=$createdAt, messageId=$messageId)"
    }
}
