package com.nordetro.features.inbox.repositories

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.calrirex.network.features.inbox.InboxApi
import com.calrirex.network.features.inbox.InboxConfiguration
import com.nordetro.features.authentication.PrayAuthenticator
import com.nordetro.features.authentication.SessionManager
import com.nordetro.features.chat.storage.ChatStorage
import com.nordetro.features.inbox.storage.InboxStorage
import com.nordetro.repository.RestApiProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Inbox tabs and unread badge counts from the server; the chat tab's count comes from the chat (ChatStorage),
 * which knows it first.
 */
class InboxRepositoryDefault(
    context: Context,
    private val inboxApi: InboxApi = RestApiProvider.getInboxApi(
        context,
        SessionManager.getInstance(context),
        PrayAuthenticator(SessionManager.getInstance(context)),
    ),
    private val inboxStorage: InboxStorage = InboxStorage.getInstance(context),
    private val chatStorage: ChatStorage = ChatStorage.getInstance(context),
) : InboxRepository {

    override suspend fun getInboxConfiguration(userId: String): InboxConfiguration? = withContext(Dispatchers.IO) {
        // Only the first configuration in the response is used.
        inboxApi.getInboxConfiguration(userId).blockingGet().data.firstOrNull()?.also { configuration ->
            val tabs = configuration.tabs.orEmpty()
            inboxStorage.inboxBadgeCountKeys = tabs.mapNotNull { it.badgeCountKey }
            inboxStorage.chatBadgeCountKey = tabs.firstOrNull { it.id == InboxConfiguration.TAB_ID_CHAT }?.badgeCountKey
        }
    }

    override suspend fun updateUnreadMessageCounts(userId: String) {
        try {
            // The tab keys are needed to total the inbox, so the configuration is fetched once when unknown.
            if (inboxStorage.inboxBadgeCountKeys.isEmpty()) {
                getInboxConfiguration(userId)
            }
            val badgeCounts = withContext(Dispatchers.IO) {
                inboxApi.getUnreadBadgeCounts(userId).blockingGet().data.firstOrNull()
            }
            badgeCounts?.let { inboxStorage.badgeCounts = it }
        } catch (e: Exception) {
            Timber.w(e, "Unable to update unread badge counts")
        }
    }

    override fun getUnreadMessageCount(badgeCountKeys: List<String>?): LiveData<Int> =
        unreadCountOf { badgeCountKeys.orEmpty() }

    override fun getUnreadTotalMessageCount(): LiveData<Int> =
        unreadCountOf { inboxStorage.inboxBadgeCountKeys }

    /**
     * A count recomputed whenever the badge counts or the chat's unread count change.
     */
    private fun unreadCountOf(keys: () -> List<String>): LiveData<Int> = MediatorLiveData<Int>().apply {
        val update = {
            val badgeCounts = inboxStorage.badgeCounts
            val chatKey = inboxStorage.chatBadgeCountKey
            val count = keys().distinct().sumOf { key ->
                if (key == chatKey) chatStorage.getUnreadMessageCount() else badgeCounts[key] ?: 0
            }
            if (value != count) value = count
        }
        addSource(inboxStorage.badgeCountsLiveData) { update() }
        addSource(chatStorage.unreadMessageCount) { update() }
    }
}
