/*
 * Reads notification settings from a JSON object into read-only properties, using defaults for
 * absent keys, and can write them back to JSON. Building an enabled instance also stores a boolean
 * flag in LocalCachePrefs.
 */
package com.sendbird.android

import com.sendbird.android.internal.pref.LocalCachePrefs
import com.sendbird.android.internal.utils.addIfNonNull
import com.sendbird.android.internal.utils.addIfNotEmpty
import com.sendbird.android.internal.utils.getAs
import com.sendbird.android.internal.utils.putIfNonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject

class NotificationInfo(json: JsonObject) {
    val isEnabled = json.getAs<Boolean>("enabled") ?: false
    /**
     * Each entry's value goes through getAs<String> and then putIfNonNull. A missing
     * "feed_channels" object gives an empty map.
     */
    val feedChannels: Map<String, String> = mutableMapOf<String, String>().apply {
        (json.getAs<JsonObject>("feed_channels") ?: JsonObject()).entrySet().forEach { (key, value) ->
            putIfNonNull(key, value.getAs<String>())
        }
    }
    val templateListToken = json.getAs<String>("template_list_token")
    val settingsUpdatedAt = json.getAs<Long>("settings_updated_at") ?: 0L

    internal fun hasFeedChannels(): Boolean = feedChannels.isNotEmpty()

    fun toJson() = JsonObject().apply {
        addProperty("enabled", isEnabled)
        // An empty map is passed to addIfNotEmpty rather than always added, unlike the two
        // addProperty fields.
        addIfNotEmpty("feed_channels", feedChannels)
        addIfNonNull("template_list_token", templateListToken)
        addProperty("settings_updated_at", settingsUpdatedAt)
    }

    override fun toString(): String {
        return "NotificationInfo(isEnabled=$isEnabled, " +
            "feedChannels=$feedChannels, " +
            "templateListToken=$templateListToken, " +
            "settingsUpdatedAt=$settingsUpdatedAt)"
    }

    init {
        // Only an enabled instance writes the flag, and only as true. A disabled one leaves it
        // unchanged.
        if (isEnabled) {
            LocalCachePrefs.putBoolean("KEY_CHANGELOG_INCLUDE_CHAT_NOTIFICATIONS", true)
        }
    }
}
