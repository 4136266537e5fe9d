/*
 * Keeps five media playback settings in a private SharedPreferences file and mirrors each one in a
 * LiveData, with one instance per process obtained through getInstance. Getters read preferences
 * on every call. Each setter commits the value first and then posts it to its LiveData, and each
 * LiveData is also seeded with the stored value at construction.
 */
package com.nordetro.features.media.storage

import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.nordetro.common.storage.PersistentStorage

/**
 * Private so callers must go through getInstance; the default prefs argument opens the
 * MEDIA_PLAYBACK_PREFERENCES file in private mode.
 */
class MediaStorage private constructor(
    context: Context, prefs: SharedPreferences = context.getSharedPreferences(
        MEDIA_PLAYBACK_PREFERENCES, Context.MODE_PRIVATE
    )
) : PersistentStorage(prefs) {

    companion object {
        private const val REPEAT_CURRENT_MEDIA = "com.calrirex.preferences.media.REPEAT_CURRENT_MEDIA"
        private const val SHUFFLE = "com.calrirex.preferences.media.SHUFFLE"
        private const val MUTE = "com.calrirex.preferences.media.MUTE"
        private const val SLEEP_TIMEOUT_MS = "com.calrirex.preferences.media.SLEEP_TIMEOUT_MS"
        private const val PLAYBACK_SPEED = "com.calrirex.preferences.media.PLAYBACK_SPEED"

        const val MEDIA_PLAYBACK_PREFERENCES = "com.calrirex.preferences.media.playback"

        /**
         * Volatile so a thread that reads it outside the lock sees a fully constructed instance.
         */
        @Volatile
        private var instance: MediaStorage? = null

        @JvmStatic
        fun getInstance(context: Context): MediaStorage =
            instance ?: synchronized(this) {
                // Checked again inside the lock because another thread may have created the
                // instance while this one waited; the application context is kept so the singleton
                // holds no Activity.
                instance
                    ?: MediaStorage(context.applicationContext).also { instance = it }
            }
    }

    var repeatCurrentMedia: Boolean
        get() = prefs.getBoolean(REPEAT_CURRENT_MEDIA, false)
        set(value) {
            prefs.edit().apply {
                putBoolean(REPEAT_CURRENT_MEDIA, value)
                // commit writes synchronously, so the getter already returns the new value when
                // the setter returns; every setter below follows the same write-then-post order.
                commit()
            }
            // postValue may be called from any thread, and observers receive the value later on
            // the main thread, so they can see it after the setter has returned.
            repeatCurrentMediaLiveDataInternal.postValue(value)
        }
    /**
     * Seeded with the stored value so a new observer gets the persisted setting instead of no
     * value.
     */
    private val repeatCurrentMediaLiveDataInternal =
        MutableLiveData<Boolean>().also { it.postValue(repeatCurrentMedia) }

    var shuffle: Boolean
        get() = prefs.getBoolean(SHUFFLE, false)
        set(value) {
            prefs.edit().apply {
                putBoolean(SHUFFLE, value)
                commit()
            }
            shuffleLiveDataInternal.postValue(value)
        }
    private val shuffleLiveDataInternal =
        MutableLiveData<Boolean>().also { it.postValue(shuffle) }

    var mute: Boolean
        get() = prefs.getBoolean(MUTE, false)
        set(value) {
            prefs.edit().apply {
                putBoolean(MUTE, value)
                commit()
            }
            muteLiveDataInternal.postValue(value)
        }
    private val muteLiveDataInternal =
        MutableLiveData<Boolean>().also { it.postValue(mute) }

    var sleepTimeoutMs: Long
        get() = prefs.getLong(SLEEP_TIMEOUT_MS, 0)
        set(value) {
            prefs.edit().apply {
                putLong(SLEEP_TIMEOUT_MS, value)
                commit()
            }
            sleepTimeoutMsLiveDataInternal.postValue(value)
        }
    private val sleepTimeoutMsLiveDataInternal =
        MutableLiveData<Long>().also { it.postValue(sleepTimeoutMs) }

    /**
     * Defaults to 1.0f when nothing is stored; StringProcessorPlaybackSpeed labels this value by
     * exact float comparison.
     */
    var playbackSpeed: Float
        get() = prefs.getFloat(PLAYBACK_SPEED, 1.0f)
        set(value) {
            prefs.edit().apply {
                putFloat(PLAYBACK_SPEED, value)
                commit()
            }
            playbackSpeedLiveDataInternal.postValue(value)
        }
    private val playbackSpeedLiveDataInternal =
        MutableLiveData<Float>().also { it.postValue(playbackSpeed) }

    /**
     * Read-only views of the internal MutableLiveData fields, so only the setters above publish
     * values.
     */
    val repeatCurrentMediaLiveData: LiveData<Boolean>
        get() = repeatCurrentMediaLiveDataInternal
    val shuffleLiveData: LiveData<Boolean>
        get() = shuffleLiveDataInternal
    val muteLiveData: LiveData<Boolean>
        get() = muteLiveDataInternal
    val sleepTimeoutMsLiveData: LiveData<Long>
        get() = sleepTimeoutMsLiveDataInternal
    val playbackSpeedLiveData: LiveData<Float>
        get() = playbackSpeedLiveDataInternal
}
