package com.nordetro.environment

import android.content.Context
import android.content.SharedPreferences

import com.nordetro.common.storage.PersistentStorage

class EnvironmentStorage private constructor(
    private val context: Context,
    prefs: SharedPreferences =
        context.getSharedPreferences(ENVIRONMENT_PREFERENCES, Context.MODE_PRIVATE)
) : PersistentStorage(prefs) {

    // The environment is fixed to production; stored selections are ignored.
    var environment: Environment
        get() = Environment.PRODUCTION
        set(value) {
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
            // Double-checked locking with a volatile field ensures a single instance across
            // threads.
            return instance ?: synchronized(this) {
                // The application context is kept so the singleton never holds an activity.
                instance ?: EnvironmentStorage(context.applicationContext).also { instance = it }
            }
        }
    }
}
