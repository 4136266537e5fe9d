/*
 * Gives typed get, put and remove access to one SharedPreferences file whose name, setup and
 * instance the implementer supplies. Every method does nothing or returns null while preferences
 * is null, so calls made before init fail silently. Getters return null for a missing key, not the
 * type's default, so callers can tell absent from a stored 0, false or empty string. Writes use
 * apply, which persists asynchronously.
 */
package com.sendbird.android.internal.pref

import android.content.Context
import android.content.SharedPreferences

internal interface BasePrefs {
    val PREFERENCE_FILE_NAME: String

    fun init(context: Context): Boolean

    val preferences: SharedPreferences?

    fun clearAll() {
        logIfRunningInMain(this)
        preferences?.edit()?.clear()?.apply()
    }

    fun remove(key: String) {
        logIfRunningInMain(this)
        preferences?.also { pref ->
            if (pref.contains(key)) pref.edit().remove(key).apply()
        }
    }

    fun getString(key: String): String? {
        logIfRunningInMain(this)
        // The "" default is never returned for a missing key, because contains is checked first.
        return preferences?.let { if (it.contains(key)) it.getString(key, "") else null }
    }

    fun putString(key: String, value: String) {
        logIfRunningInMain(this)
        preferences?.edit()?.putString(key, value)?.apply()
    }

    fun getLong(key: String): Long? {
        logIfRunningInMain(this)
        // For example, a stored 0 returns 0 while a missing key returns null.
        return preferences?.let { if (it.contains(key)) it.getLong(key, 0) else null }
    }

    fun putLong(key: String, value: Long) {
        logIfRunningInMain(this)
        preferences?.edit()?.putLong(key, value)?.apply()
    }

    fun getBoolean(key: String): Boolean? {
        logIfRunningInMain(this)
        return preferences?.let { if (it.contains(key)) it.getBoolean(key, false) else null }
    }

    fun putBoolean(key: String, value: Boolean) {
        logIfRunningInMain(this)
        preferences?.edit()?.putBoolean(key, value)?.apply()
    }

    fun getInt(key: String): Int? {
        logIfRunningInMain(this)
        return preferences?.let { if (it.contains(key)) it.getInt(key, 0) else null }
    }

    fun putInt(key: String, value: Int) {
        logIfRunningInMain(this)
        preferences?.edit()?.putInt(key, value)?.apply()
    }

    private fun logIfRunningInMain(prefs: BasePrefs) {
    }
}
