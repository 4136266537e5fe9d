package com.nordetro.features.inbox.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.nordetro.common.storage.PersistentStorage
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

/**
 * Contains preferences used by the Inbox feature.
 * - badgeCounts: unread counts by badge count key, as the server last gave them.
 * - inboxBadgeCountKeys: the badge count keys of the inbox tabs.
 * - chatBadgeCountKey: the badge count key of the inbox's chat tab, counted from the chat instead.
 */
class InboxStorage private constructor(
    context: Context,
    prefs: SharedPreferences = context.getSharedPreferences(INBOX_PREFERENCES, Context.MODE_PRIVATE)
) : PersistentStorage(prefs) {

    companion object {
        const val INBOX_PREFERENCES = "com.calrirex.preferences.inbox"

        @Volatile
        private var instance: InboxStorage? = null

        @JvmStatic
        fun getInstance(context: Context) =
            instance ?: synchronized(this) {
                instance ?: InboxStorage(context.applicationContext).also { instance = it }
            }

        // Keys
        private const val BADGE_COUNTS = "$INBOX_PREFERENCES.BADGE_COUNTS"
        private const val INBOX_BADGE_COUNT_KEYS = "$INBOX_PREFERENCES.INBOX_BADGE_COUNT_KEYS"
        private const val CHAT_BADGE_COUNT_KEY = "$INBOX_PREFERENCES.CHAT_BADGE_COUNT_KEY"
    }

    private val badgeCountsInternal = MutableLiveData(readBadgeCounts())

    /** The stored badge counts, updated on every set. */
    val badgeCountsLiveData: LiveData<Map<String, Int>>
        get() = badgeCountsInternal

    var badgeCounts: Map<String, Int>
        get() = readBadgeCounts()
        set(value) {
            Timber.d("$BADGE_COUNTS => $value")
            prefs.edit(commit = true) { putString(BADGE_COUNTS, JSONObject(value).toString()) }
            badgeCountsInternal.postValue(value)
        }

    var inboxBadgeCountKeys: List<String>
        get() = prefs.getString(INBOX_BADGE_COUNT_KEYS, null)
            ?.let { JSONArray(it) }
            ?.let { array -> List(array.length()) { array.getString(it) } }
            .orEmpty()
        set(value) {
            prefs.edit(commit = true) { putString(INBOX_BADGE_COUNT_KEYS, JSONArray(value).toString()) }
            badgeCountsInternal.postValue(readBadgeCounts())
        }

    var chatBadgeCountKey: String?
        get() = prefs.getString(CHAT_BADGE_COUNT_KEY, null)
        set(value) {
            prefs.edit(commit = true) { putString(CHAT_BADGE_COUNT_KEY, value) }
            badgeCountsInternal.postValue(readBadgeCounts())
        }

    override fun clearStorage() {
        super.clearStorage()
        badgeCountsInternal.postValue(emptyMap())
    }

    private fun readBadgeCounts(): Map<String, Int> {
        val json = prefs.getString(BADGE_COUNTS, null)?.let { JSONObject(it) } ?: return emptyMap()
        return json.keys().asSequence().associateWith { json.optInt(it) }
    }
}
