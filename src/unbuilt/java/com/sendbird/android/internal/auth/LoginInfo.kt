/*
 * Turns a login response JSON object into typed fields, each read once at construction from the
 * same object.
 */
package com.sendbird.android.internal.auth

import com.sendbird.android.AppInfo
import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.connection.ConnectionConfig
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.user.User

internal data class LoginInfo(
    val context: SendbirdContext,
    val json: JsonObject
) {
    /**
     * The user is built from the whole response object, not from a nested field.
     */
    val user: User = User(context, json)
    val sessionKey: String? = json.getStringOrNull("key")
    val eKey: String? = json.getStringOrNull("ekey")
    val newKey: String? = json.getStringOrNull("new_key")
    val connectionConfig = ConnectionConfig(json)
    val appInfo = AppInfo(json)
    /**
     * A missing or unreadable timestamp becomes 0L, so callers never see null.
     */
    val deviceTokenLastDeletedAt = json.getLongOrNull("device_token_last_deleted_at") ?: 0L
    val services: List<Service> =
        json.getJsonArrayOrNull("services")?.mapNotNull { element ->
            // Elements that are not strings are skipped instead of failing the whole list.
            try {
                element.asString
            } catch (e: Exception) {
                // Null entries are dropped quietly; only other non-string entries are logged.
                if (element !is JsonNull) {
                    Logger.dev("Json parse expected : String, actual: $element")
                }
                null
            }
        }?.mapNotNull { Service.from(it) } ?: emptyList()
}
