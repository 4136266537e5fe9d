package com.nordetro.features.inbox.repositories

import androidx.lifecycle.LiveData
import com.calrirex.network.features.inbox.InboxConfiguration
import com.nordetro.common.repositories.BaseRepository

interface InboxRepository : BaseRepository {
    /**
     * The user's inbox tabs; null when the server sends none.
     */
    suspend fun getInboxConfiguration(userId: String): InboxConfiguration?

    /**
     * Fetches the user's unread badge counts and stores them.
     */
    suspend fun updateUnreadMessageCounts(userId: String)

    /**
     * The sum of the unread counts under [badgeCountKeys], kept current; 0 for none.
     */
    fun getUnreadMessageCount(badgeCountKeys: List<String>?): LiveData<Int>

    /**
     * The sum of the unread counts of all inbox tabs, kept current.
     */
    fun getUnreadTotalMessageCount(): LiveData<Int>
}
