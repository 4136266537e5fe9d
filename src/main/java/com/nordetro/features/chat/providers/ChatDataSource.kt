/*
 * Creates a chat channel for given users, returning its ID or null.
 */
package com.nordetro.features.chat.providers

interface ChatDataSource {

    suspend fun createChat(userIds: List<String>, channelName: String?): String?
}
