/*
 * Holds the process-wide SharedPreferences file for app lifecycle data, which all the BasePrefs
 * defaults read and write. init opens the file once on a dedicated thread while the caller blocks.
 * migrateFromLocalCachePrefs then copies three keys from LocalCachePrefs into it.
 */
package com.sendbird.android.internal.pref

import android.content.Context
import android.content.SharedPreferences
import com.sendbird.android.internal.utils.NamedExecutors
import java.util.concurrent.Callable

internal object AppLifecyclePrefs : BasePrefs {
    private var pref: SharedPreferences? = null

    override val PREFERENCE_FILE_NAME: String
        get() = "com.sendbird.sdk.messaging.app_lifecycle_preference"

    override val preferences: SharedPreferences?
        get() = pref

    @Synchronized
    override fun init(context: Context): Boolean {
        // Repeat calls return true without reopening the file.
        if (pref != null) return true
        NamedExecutors.newSingleThreadExecutor("lcp_init").also { executor ->
            try {
                // get() blocks until pref is assigned; any exception, including interruption,
                // makes init return false with pref left null.
                executor.submit(
                    Callable {
                        pref = context.applicationContext.getSharedPreferences(
                            PREFERENCE_FILE_NAME,
                            Context.MODE_PRIVATE
                        )
                        return@Callable true
                    }
                ).get()
            } catch (e: Throwable) {
                return false
            } finally {
                // Runs on both the success and failure paths, so the one-off thread does not
                // linger.
                executor.shutdown()
            }
        }
        return true
    }

    // Migration logic for prefs
    // After migrating, prefs in LocalCachePrefs won't be removed
    fun migrateFromLocalCachePrefs() {
        // Keys missing from LocalCachePrefs are skipped. Call after init, because the puts do
        // nothing while pref is null.
        LocalCachePrefs.getString("KEY_CURRENT_APPID")?.let { putString("KEY_CURRENT_APPID", it) }
        LocalCachePrefs.getBoolean("KEY_SQLCIPHER_ENABLED")?.let { putBoolean("KEY_SQLCIPHER_ENABLED", it) }
        LocalCachePrefs.getString("KEY_CURRENT_API_HOST")?.let { putString("KEY_CURRENT_API_HOST", it) }
    }
}
