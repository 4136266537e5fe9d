/*
 * Caches push device tokens per PushTokenType in a private SharedPreferences file, storing one
 * string set per type keyed by the type's value. It also records when tokens were last deleted.
 * Append and remove read the current set, build a new set and write it back. They are synchronized
 * so two such calls on one instance cannot interleave and lose an update.
 */
package com.sendbird.android.internal.pref

import android.content.Context
import android.content.SharedPreferences
import com.sendbird.android.push.PushTokenType

internal class DeviceTokenCachePrefs(
    context: Context,
) {
    private val preferences: SharedPreferences = context.getSharedPreferences(
        PREFERENCE_FILE_NAME, Context.MODE_PRIVATE,
    )

    internal var deviceTokenLastDeletedAt: Long
        get() = preferences.getLong(DEVICE_TOKEN_LAST_DELETED_AT, 0)
        set(value) = preferences.edit().putLong(DEVICE_TOKEN_LAST_DELETED_AT, value).apply()

    /**
     * Sums across every type; for example, two tokens of one type and one of another gives 3.
     */
    internal val deviceTokenCount: Int get() = PushTokenType.values().sumOf { getDeviceTokens(it).size }

    internal fun getDeviceTokens(pushTokenType: PushTokenType): Set<String> {
        // Copies the set, since Android forbids modifying the instance getStringSet returns; a
        // missing key yields an empty set.
        return preferences.getStringSet(pushTokenType.value, mutableSetOf())?.toSet().orEmpty()
    }

    @Synchronized
    internal fun appendDeviceTokens(pushTokenType: PushTokenType, tokens: Collection<String>) {
        preferences
            .edit()
            .putStringSet(pushTokenType.value, getDeviceTokens(pushTokenType) + tokens)
            .apply()
    }

    @Synchronized
    internal fun removeDeviceTokens(pushTokenType: PushTokenType, tokens: Collection<String>) {
        preferences
            .edit()
            .putStringSet(pushTokenType.value, getDeviceTokens(pushTokenType) - tokens.toSet())
            .apply()
    }

    @Synchronized
    internal fun removeAllDeviceTokens() {
        val editor = preferences.edit()
        // Only token keys are removed; deviceTokenLastDeletedAt survives, unlike clearAll.
        PushTokenType.values().forEach { type ->
            editor.remove(type.value)
        }
        editor.apply()
    }

    @Synchronized
    internal fun clearAll() = preferences.edit().clear().apply()

    companion object {
        private const val PREFERENCE_FILE_NAME = "com.sendbird.sdk.messaging.device_token_cache_preference"

        private const val DEVICE_TOKEN_LAST_DELETED_AT = "device_token_last_deleted_at"
    }
}
