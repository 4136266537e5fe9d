/*
 * Converts a session key and its service list to and from a flat JSON object, with the services
 * stored as one comma-joined string of labels. fromJson returns null unless both properties read
 * as strings. Service labels that Service.from does not recognise are dropped instead of failing
 * the parse.
 */
package com.sendbird.android.internal.network.session

import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive

internal class SessionKeyInfo(
    val sessionKey: String,
    val services: List<Service>,
) {
    fun toJson(): JsonObject = JsonObject().apply {
        addProperty(SESSION_KEY, sessionKey)
        // Two services become a single string holding their two labels separated by one comma.
        addProperty(SERVICES, services.joinToString(",") { it.label })
    }

    companion object {
        private const val SESSION_KEY = "session_key"
        private const val SERVICES = "services"

        fun fromJson(json: JsonObject): SessionKeyInfo? {
            val sessionKey = json.safeGetString(SESSION_KEY)
            // Unknown labels are filtered out, so a list of only unknown labels yields an info
            // with no services rather than null.
            val serviceList = json.safeGetString(SERVICES)
                ?.split(",")
                ?.mapNotNull { Service.from(it) }
            return if (sessionKey != null && serviceList != null) {
                SessionKeyInfo(sessionKey, serviceList)
            } else {
                null
            }
        }

        // Reads the value of [key] as a string, returning null when it is missing or not a string.
        private fun JsonObject.safeGetString(key: String): String? {
            // Checking first avoids calling get on a missing key.
            if (!has(key)) return null
            return try {
                when (val element = get(key)) {
                    is JsonPrimitive -> try {
                        // A numeric or boolean primitive returns its text form here, not null.
                        element.asString
                    } catch (e: Exception) {
                        Logger.dev("Json parse expected : String, actual: $element")
                        null
                    }
                    is JsonObject -> element as String
                    is JsonArray -> element as String
                    else -> null
                }
            } catch (e: Exception) {
                // Any failure while reading is logged and turned into null, so callers never see
                // an exception.
                Logger.d(e)
                null
            }
        }
    }
}
