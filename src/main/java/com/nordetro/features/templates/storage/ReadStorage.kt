/*
 * Persists the Read feature's last read chapter slug and text size multiplier in one private
 * SharedPreferences file, through a single process-wide instance from getInstance. Each get reads
 * straight from prefs and each set writes synchronously, so nothing is cached in memory.
 */
package com.nordetro.features.templates.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.calrirex.configurableui.textview.TextSizeMultiplierProvider
import com.nordetro.common.storage.PersistentStorage
import timber.log.Timber

/**
 * Contains preferences used by the Read feature.
 * - lastReadChapterSlug: Last read Chapter's slug.
 */
class ReadStorage private constructor(
    context: Context,
    prefs: SharedPreferences = context.getSharedPreferences(READ_PREFERENCES, Context.MODE_PRIVATE)
) : PersistentStorage(prefs),
    TextSizeMultiplierProvider {

    /**
     * Keys share the READ_PREFERENCES prefix, so TEXT_SIZE is
     * "com.calrirex.preferences.read.TEXT_SIZE".
     */
    companion object {
        const val READ_PREFERENCES = "com.calrirex.preferences.read"

        @Volatile
        private var instance: ReadStorage? = null

        @JvmStatic
        fun getInstance(context: Context) =
            instance ?: synchronized(this) {
                // This second check inside the lock stops two racing threads from both
                // constructing an instance; applicationContext avoids keeping an Activity alive
                // for the life of the process.
                instance ?: ReadStorage(context.applicationContext).also { instance = it }
            }

        // Keys
        private const val LAST_READ_CHAPTER_SLUG =
            "$READ_PREFERENCES.LAST_READ_CHAPTER_SLUG"
        private const val TEXT_SIZE =
            "$READ_PREFERENCES.TEXT_SIZE"
    }

    /**
     * Null until a slug has been saved.
     */
    var lastReadChapterSlug: String?
        get() = this.prefs.getString(LAST_READ_CHAPTER_SLUG, null)
        set(value) {
            Timber.d("$LAST_READ_CHAPTER_SLUG => $value")
            // commit = true writes on the calling thread instead of queuing the write.
            this.prefs.edit(commit = true) { putString(LAST_READ_CHAPTER_SLUG, value) }
        }

    /**
     * Defaults to 1f, meaning unscaled text, until a value is saved.
     */
    override var textSizeMultiplier: Float
        get() = this.prefs.getFloat(TEXT_SIZE, 1f)
        set(value) {
            Timber.d("$TEXT_SIZE => $value")
            this.prefs.edit(commit = true) { putFloat(TEXT_SIZE, value) }
        }

}
