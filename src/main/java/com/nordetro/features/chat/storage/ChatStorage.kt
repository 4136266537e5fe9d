package com.nordetro.features.chat.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.nordetro.common.storage.PersistentStorage
import timber.log.Timber

/**
 * Contains preferences used by the Chat feature.
 * - unreadMessageCount: the user's unread chat messages, from the chat service or the last chat push.
 */
class ChatStorage private constructor(
    context: Context,
    prefs: SharedPreferences = context.getSharedPreferences(CHAT_PREFERENCES, Context.MODE_PRIVATE)
) : PersistentStorage(prefs) {

    companion object {
        const val CHAT_PREFERENCES = "com.calrirex.preferences.chat"

        @Volatile
        private var instance: ChatStorage? = null

        @JvmStatic
        fun getInstance(context: Context) =
            instance ?: synchronized(this) {
                // Holds the application context, so no activity is kept alive by the singleton.
                instance ?: ChatStorage(context.applicationContext).also { instance = it }
            }

        // Keys
        private const val UNREAD_MESSAGE_COUNT = "$CHAT_PREFERENCES.UNREAD_MESSAGE_COUNT"
    }

    /**
     * Seeded from prefs, so observers see the persisted count before any set.
     */
    private val unreadMessageCountInternal = MutableLiveData(getUnreadMessageCount())

    /**
     * The stored count, updated on every set; observers may be called from any thread's set via postValue.
     */
    val unreadMessageCount: LiveData<Int>
        get() = unreadMessageCountInternal

    fun getUnreadMessageCount(): Int = prefs.getInt(UNREAD_MESSAGE_COUNT, 0)

    fun setUnreadMessageCount(count: Int) {
        Timber.d("$UNREAD_MESSAGE_COUNT => $count")
        // commit writes synchronously, so the value is on disk before observers are told; it
        // blocks the calling thread.
        prefs.edit(commit = true) { putInt(UNREAD_MESSAGE_COUNT, count) }
        // postValue lets this run off the main thread; several sets in quick succession may reach
        // observers only as the last one.
        unreadMessageCountInternal.postValue(count)
    }

    override fun clearStorage() {
        super.clearStorage()
        // 0 matches the default getUnreadMessageCount returns for a missing key.
        unreadMessageCountInternal.postValue(0)
    }
}
