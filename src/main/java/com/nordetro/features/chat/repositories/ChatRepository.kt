/*
 * Repository contract for creating a chat and returning its identifier.
 */
package com.nordetro.features.chat.repositories

import com.nordetro.common.repositories.BaseRepository

interface ChatRepository : BaseRepository {
    suspend fun createChat(userIds: List<String>, channelName: String?): String?
}
