package com.nordetro.common.storage

import android.content.Context
import android.content.SharedPreferences
import com.calrirex.network.common.providers.AnalyticsDataProvider
import com.calrirex.network.common.providers.DeviceDataProvider
import com.nordetro.features.analytics.AnalyticsManager
import java.util.UUID
import timber.log.Timber

/**
 * Provides the storage for common device information (device id, etc).
 *
 * Uses singleton pattern.
 */
class DeviceStorage private constructor(
    private val context: Context,
    prefs: SharedPreferences = context.getSharedPreferences(DEVICE_PREFERENCES, Context.MODE_PRIVATE)
) : PersistentStorage(prefs), DeviceDataProvider, AnalyticsDataProvider {

    companion object {

        private const val DEVICE_PREFERENCES = "com.calrirex.preferences.device"
        private const val ADVERTISING_ID = "$DEVICE_PREFERENCES.ADVERTISING_ID"
        private const val INSTALLATION_ID = "$DEVICE_PREFERENCES.INSTALLATION_ID"
        private const val DEVICE_ID = "$DEVICE_PREFERENCES.DEVICE_ID"
        private const val FALLBACK_DEVICE_ID = "$DEVICE_PREFERENCES.FALLBACK_DEVICE_ID"
        private const val BRAZE_ID = "$DEVICE_PREFERENCES.BRAZE_ID"

        private val INVALID_DEVICE_IDS = setOf(
            "9774d56d682e549c",
            "unknown",
            "000000000000000",
            "Android",
            "DEFACE",
            "00000000-0000-0000-0000-000000000000"
        )

        @Volatile
        private var instance: DeviceStorage? = null

        @JvmStatic
        fun getInstance(context: Context): DeviceStorage {
            // Double-checked locking: the volatile field lets the fast path skip the lock, and the
            // second check inside stops two threads from creating two instances.
            return instance ?: synchronized(this) {
                // The application context is kept so the singleton does not hold an Activity
                // alive.
                instance ?: DeviceStorage(context.applicationContext).also { instance = it }
            }
        }

        private fun isDeviceIdValid(deviceId: String?): Boolean {
            // Null, empty, or a known placeholder value reported by some devices all count as
            // invalid.
            return deviceId != null && deviceId.isNotEmpty() && !INVALID_DEVICE_IDS.contains(deviceId)
        }
    }

    /**
     * Provides Google Advertising Id.
     */
    override var advertisingId: String?
        get() = prefs.getString(ADVERTISING_ID, null)

        /**
         * Saves Google Advertising Id.
         *
         * @param value chosen Google Advertising Id.
         */
        set(value) {
            // Write-once like the device id, including when the first value saved is null.
            if (!prefs.contains(ADVERTISING_ID)) {
                saveAdvertisingId(value)
            }
        }

    /**
     * Provides the installation ID.
     */
    override var installationId: String?
        get() = prefs.getString(INSTALLATION_ID, null)
        set(value) {
            // Always save installation, instead of preserving it until uninstall
            saveInstallationId(value)
        }

    /**
     * Device id.
     *
     * Fetches the stored value for Android ID. If value is invalid, it clears the stored value and returns null.
     */
    override var deviceId: String?
        get() {
        // An id found in the invalid set is removed on read; setDeviceId can then store a valid
        // one or the fallback id.
        val currentDeviceId = prefs.getString(DEVICE_ID, null)
        return if (currentDeviceId != null) {
            if (isDeviceIdValid(currentDeviceId)) {
                currentDeviceId // Valid device id
            } else {
                // Invalid Android ID saved. Clears it.
                clearDeviceId()

                null
            }
        } else {
            null
        }
        }

    /**
     * Saves device id.
     *
     * If not a valid device id is sent, it saves a fallback device id instead.
     *
     * @param value chosen device id.
     */
        set(value) {
        // Write-once: after a device id is stored, later calls are ignored, even with a different
        // valid value.
        if (!prefs.contains(DEVICE_ID)) {
            // The fallback UUID is generated once and reused, so an invalid value always maps to
            // the same stable id.
            saveDeviceId(if (isDeviceIdValid(value)) value else getFallbackDeviceId())
        }
    }

    /**
     * User Session ID.
     */
    override val sessionId: String
        get() = AnalyticsManager.sessionId.toString()

    override val brazeId: String
        get() {
        // Created lazily with a "pb_" prefix; it stays the same until clearBrazeId removes it,
        // after which the next call makes a new one.
        if (!prefs.contains(BRAZE_ID)) {
            saveBrazeId("pb_${UUID.randomUUID()}")
        }

        // Non-null here because the key was just written with a non-null value by a synchronous
        // commit.
        return prefs.getString(BRAZE_ID, null)!!
    }

    /**
     * Force new braze id
     */
    fun clearBrazeId() {
        val editor = prefs.edit()
        editor.remove(BRAZE_ID)
        // commit() writes synchronously, so a following read sees the change.
        editor.commit()
    }

    /**
     * Returns the previously generated fallback device id if any. Otherwise, it creates a new one
     * and returns it.
     */
    private fun getFallbackDeviceId(): String {
        if (!prefs.contains(FALLBACK_DEVICE_ID)) {
            saveFallbackDeviceId(fallbackDeviceId = UUID.randomUUID().toString())
        }

        return (prefs.getString(FALLBACK_DEVICE_ID, null))!!
    }

    private fun saveAdvertisingId(advertisingId: String?) {
        Timber.d("$ADVERTISING_ID => $advertisingId")

        val editor = prefs.edit()
        editor.putString(ADVERTISING_ID, advertisingId)
        editor.commit()
    }

    private fun saveInstallationId(installationId: String?) {
        Timber.d("$INSTALLATION_ID => $installationId")

        val editor = prefs.edit()
        editor.putString(INSTALLATION_ID, installationId)
        editor.commit()
    }

    private fun saveDeviceId(deviceId: String?) {
        Timber.d("$DEVICE_ID => $deviceId")

        val editor = prefs.edit()
        editor.putString(DEVICE_ID, deviceId)
        editor.commit()
    }

    private fun saveFallbackDeviceId(fallbackDeviceId: String?) {
        Timber.d("$FALLBACK_DEVICE_ID => $fallbackDeviceId")

        val editor = prefs.edit()
        editor.putString(FALLBACK_DEVICE_ID, fallbackDeviceId)
        editor.commit()
    }

    private fun saveBrazeId(brazeId: String?) {
        Timber.d("$BRAZE_ID => $brazeId")

        val editor = prefs.edit()
        editor.putString(BRAZE_ID, brazeId)
        editor.commit()
    }

    /**
     * Clears saved Google Advertising Id.
     */
    private fun clearAdvertisingId() {
        val editor = prefs.edit()
        editor.remove(ADVERTISING_ID)
        editor.commit()
    }

    /**
     * Clears the installation id.
     */
    private fun clearInstallationId() {
        val editor = prefs.edit()
        editor.remove(INSTALLATION_ID)
        editor.commit()
    }

    /**
     * Clears the device id. It occurs when an invalid Android Id device is saved.
     */
    private fun clearDeviceId() {
        val editor = prefs.edit()
        editor.remove(DEVICE_ID)
        editor.commit()
    }
}
