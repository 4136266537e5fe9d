/*
 * Persists the chosen Environment in a private SharedPreferences file and shares one instance
 * across the process. Values are stored by enum name, so a renamed constant makes an old stored
 * value fall back to production.
 */
package com.nordetro.environment

import android.content.Context
import android.content.SharedPreferences

import com.nordetro.common.storage.PersistentStorage

class EnvironmentStorage private constructor(
    private val context: Context,
    prefs: SharedPreferences =
        context.getSharedPreferences(ENVIRONMENT_PREFERENCES, Context.MODE_PRIVATE)
) : PersistentStorage(prefs) {

    // The stored choice, or production when none (or an unknown name) is stored.
    var environment: Environment
        get() = prefs.getString(ENVIRONMENT, null)
            ?.let { name -> Environment.values().firstOrNull { it.name == name } }
            ?: defaultEnvironment
        set(value) {
            // commit() so the choice is on disk before the app restarts into it.
            prefs.edit().putString(ENVIRONMENT, value.name).commit()
        }

    private val defaultEnvironment: Environment
        get() = Environment.PRODUCTION

    companion object {

        private const val ENVIRONMENT_PREFERENCES = "com.calrirex.preferences.environment"
        private const val ENVIRONMENT = "$ENVIRONMENT_PREFERENCES.ENVIRONMENT"

        @Volatile
        private var instance: EnvironmentStorage? = null

        @JvmStatic
        fun getInstance(context: Context): EnvironmentStorage {
            // Double-checked locking: the volatile field lets callers skip the lock once it is
            // set, the inner check stops two threads from building two instances, and only the
            // application context is kept.
            return instance ?: synchronized(this) {
                instance ?: EnvironmentStorage(context.applicationContext).also { instance = it }
            }
        }
    }
}
