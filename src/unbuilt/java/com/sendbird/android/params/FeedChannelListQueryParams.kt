package com.sendbird.android.params

import com.sendbird.android.internal.log.Logger
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive

/**
 * Provides the parameters to retrieve a list of [FeedChannel] instances.
 *
 * @property limit Limit count of the results should be returned. The default value is 20.
 * @property includeEmpty If `true`, the list includes channels with no notifications. The default value is `false`.
 */
class FeedChannelListQueryParams @JvmOverloads constructor(var includeEmpty: Boolean = false, var limit: Int = 20) {

    /**
     * Returns a new instance, so changing the copy's fields leaves this one untouched; each
     * argument defaults to the current value.
     */
    fun copy(
        includeEmpty: Boolean = this.includeEmpty,
        limit: Int = this.limit
    ): FeedChannelListQueryParams = FeedChannelListQueryParams(includeEmpty, limit)

    /**
     * Keys "limit" and "include_empty" must match the ones fromJson reads, or a round trip falls
     * back to defaults.
     */
    internal fun toJson(): JsonElement {
        return JsonObject().apply {
            // set props
            addProperty("limit", limit)
            addProperty("include_empty", includeEmpty)
        }
    }

    companion object {
        // Values that are missing or cannot be parsed fall back to the defaults (limit 20, include_empty false).
        internal fun fromJson(obj: JsonObject): FeedChannelListQueryParams {
            val limit: Int? = if (obj.has("limit")) {
                try {
                    // A JsonObject or JsonArray under "limit" cannot be cast to Int, so that
                    // branch throws, is logged below and ends as null.
                    when (obj["limit"]) {
                        is JsonPrimitive -> {
                            val value: JsonElement = obj["limit"]
                            try {
                                value.asInt
                            } catch (e: Exception) {
                                // An explicit JSON null is an expected absence and is not logged;
                                // other unreadable primitives, such as a non-numeric string, are.
                                if (value !is JsonNull) {
                                    Logger.dev("Json parse expected : Integer, actual: $value")
                                }
                                null
                            }
                        }
                        is JsonObject, is JsonArray -> obj["limit"] as Int
                        else -> null
                    }
                } catch (e: Exception) {
                    // Any failure while reading "limit" yields null here rather than failing the
                    // whole parse.
                    Logger.d(e)
                    null
                }
            } else {
                null
            }

            val includeEmpty: Boolean? = if (obj.has("include_empty")) {
                try {
                    // A JsonObject or JsonArray under "include_empty" fails its Boolean cast the
                    // same way and ends as null.
                    when (obj["include_empty"]) {
                        is JsonPrimitive -> {
                            val value: JsonElement = obj["include_empty"]
                            try {
                                value.asBoolean
                            } catch (e: Exception) {
                                if (value !is JsonNull) {
                                    Logger.dev("Json parse expected : Boolean, actual: $value")
                                }
                                null
                            }
                        }
                        is JsonObject, is JsonArray -> obj["include_empty"] as Boolean
                        else -> null
                    }
                } catch (e: Exception) {
                    // Any failure while reading "include_empty" yields null here rather than
                    // failing the whole parse.
                    Logger.d(e)
                    null
                }
            } else {
                null
            }

            // Parsed values override the defaults only when present, so {"limit": 5} gives limit 5
            // with includeEmpty false.
            return FeedChannelListQueryParams(
                includeEmpty = includeEmpty ?: false,
                limit = limit ?: 20,
            )
        }
    }
}
