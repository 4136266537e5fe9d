/*
 * Stores the times of the last full and last partial contact syncs as epoch milliseconds in
 * private shared preferences. Getters read the stored long, and setters write it with commit. A
 * single instance is created lazily through getInstance and is bound to the application context.
 */
package com.nordetro.features.contacts.storage

import android.content.Context
import android.content.SharedPreferences
import com.nordetro.common.storage.PersistentStorage
import kotlin.jvm.JvmStatic
import org.threeten.bp.Instant

internal class ContactStorage(
    private val context: Context,
    prefs: SharedPreferences = context.getSharedPreferences("com.calrirex.preferences.contacts", Context.MODE_PRIVATE)
) : PersistentStorage(prefs) {

    var lastSyncTime: Instant
        get() {
            // A missing key reads as 0, which is the epoch instant itself.
            return Instant.ofEpochMilli(prefs.getLong(LAST_SYNC_EPOCH_MILLIS, 0L))
        }

        set(value) {
            prefs.edit().run {
                // toEpochMilli throws ArithmeticException for an instant beyond the range of long
                // milliseconds.
                putLong(LAST_SYNC_EPOCH_MILLIS, value.toEpochMilli())
                // commit writes synchronously, so the caller's thread waits until the value is
                // stored.
                commit()
            }
        }

    var lastPartialSyncTime: Instant
        get() {
            return Instant.ofEpochMilli(prefs.getLong(LAST_PARTIAL_SYNC_EPOCH_MILLIS, 0L))
        }

        set(value) {
            prefs.edit().run {
                putLong(LAST_PARTIAL_SYNC_EPOCH_MILLIS, value.toEpochMilli())
                commit()
            }
        }

    companion object {
        private const val CONTACT_PREFERENCES = "com.calrirex.preferences.contacts"
        private const val LAST_SYNC_EPOCH_MILLIS = "${CONTACT_PREFERENCES}.LAST_SYNC_EPOCH_MILLIS"
        private const val LAST_PARTIAL_SYNC_EPOCH_MILLIS = "${CONTACT_PREFERENCES}.LAST_PARTIAL_SYNC_EPOCH_MILLIS"

        @Volatile
        private var instance: ContactStorage? = null

        @JvmStatic
        fun getInstance(context: Context): ContactStorage {
            // Once the instance is set, the volatile read returns it without locking.
            return instance ?: synchronized(this) {
                // The application context is used so that the singleton does not hold on to an
                // Activity.
                val applicationContext = context.applicationContext
                // The check is repeated inside the lock, so two racing threads still create only
                // one instance.
                instance ?: ContactStorage(applicationContext).also { instance = it }
            }
        }
    }
}
