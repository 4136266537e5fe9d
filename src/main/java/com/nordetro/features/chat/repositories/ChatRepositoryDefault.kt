/*
 * Delegates chat creation to a remote data source, by default built from the given context; its
 * null-on-failure result passes through unchanged.
 */
package com.nordetro.features.chat.repositories

import android.content.Context

import com.nordetro.features.chat.providers.ChatRemoteDataSource

class ChatRepositoryDefault(context: Context,
                            val remoteDataSource: ChatRemoteDataSource = ChatRemoteDataSource(context)
) : ChatRepository {

    override suspend fun createChat(userIds: List<String>, channelName: String?) =
        remoteDataSource.createChat(userIds, channelName)

}
