/*
 * Keeps the login tokens and a first-launch flag in one private SharedPreferences file, exposed as
 * properties that read the file on each get and write it synchronously on each set. One shared
 * instance is built lazily from the application context. Clearing it first wipes the inbox, media
 * and read stores and the tooltip preferences, then lets PersistentStorage clear this file.
 */
package com.nordetro.features.authentication

import android.content.Context
import android.content.SharedPreferences
import com.nordetro.common.storage.PersistentStorage
import com.nordetro.features.inbox.storage.InboxStorage
import com.nordetro.features.media.storage.MediaStorage
import com.nordetro.features.templates.storage.ReadStorage

/**
 * The private constructor leaves getInstance as the only way to build this class; prefs defaults
 * to the SHARED_PREFERENCES_NAME file in private mode and is handed to PersistentStorage.
 */
class SessionStorage private constructor(
    private val context: Context,
    prefs: SharedPreferences = context.getSharedPreferences(
        SHARED_PREFERENCES_NAME,
        Context.MODE_PRIVATE
    )
) : PersistentStorage(prefs) {

    var sessionToken: String?
        get() = prefs.getString(KEY_SESSION_TOKEN, null)
        set(newValue) {
            with(prefs.edit()) {
                putString(KEY_SESSION_TOKEN, newValue)
                // commit() writes to disk before returning, so the token is stored once the setter
                // returns; setting null removes the key, so the getter returns null again.
                commit()
            }
        }

    var refreshToken: String?
        get() = prefs.getString(KEY_REFRESH_TOKEN, null)
        set(newValue) {
            with(prefs.edit()) {
                putString(KEY_REFRESH_TOKEN, newValue)
                commit()
            }
        }

    /**
     * Reads false until it has been set, so a fresh install or a cleared file counts as a first
     * launch.
     */
    var firstLaunchCompleted: Boolean
        get() = prefs.getBoolean(KEY_FIRST_LAUNCH_COMPLETED, false)
        set(newValue) {
            with(prefs.edit()) {
                putBoolean(KEY_FIRST_LAUNCH_COMPLETED, newValue)
                commit()
            }
        }

    /**
     * The other user stores are cleared before this file, so its own keys go last.
     */
    override fun clearStorage() {
        clearUserData()
        super.clearStorage()
    }

    // Clears all data from sources associated with a user profile.
    fun clearUserData() {
        // Clear all source-specific SharedPreferences
        InboxStorage.getInstance(context).clearStorage()
        MediaStorage.getInstance(context).clearStorage()
        ReadStorage.getInstance(context).clearStorage()
        // Reset tool tips
        clearTooltips()
    }

    // Clears the SharedPreferences used for displaying tips in the app.
    private fun clearTooltips() {
        val balloonPreferences = context.getSharedPreferences(
            "com.skydoves.balloon",
            Context.MODE_PRIVATE
        )

        with(balloonPreferences.edit()) {
            clear()
            // apply() writes in the background, unlike the commit() calls in the property setters,
            // so the tooltip reset may not be on disk yet when this returns.
            apply()
        }
    }

    companion object {
        private const val SHARED_PREFERENCES_NAME = "PRAY_APP_APP_PREFERENCES"
        private const val KEY_SESSION_TOKEN = "access_token"
        private const val KEY_REFRESH_TOKEN = "refresh_access_token"
        private const val KEY_FIRST_LAUNCH_COMPLETED = "user_has_completed_first_launch"
        @Volatile
        private var instance: SessionStorage? = null
        @JvmStatic
        fun getInstance(context: Context): SessionStorage {
            // Double-checked locking: the volatile read skips the lock once the instance exists,
            // and the second check inside synchronized stops two threads from each building one.
            return instance
                ?: synchronized(this) {
                    instance ?: run {
                        val newInstance =
                            SessionStorage(context.applicationContext)
                        instance = newInstance
                        newInstance
                    }
                }
        }
    }
}
