/*
 * Creates a chat channel through the REST chat API. It returns the channel URL from the first item
 * of the response data, or null. The suspend entry point moves the work to the IO dispatcher and
 * wraps the blocking call so that any error is logged and turned into null.
 */
package com.nordetro.features.chat.providers

import android.content.Context

import com.calrirex.network.SessionTokenProvider
import com.calrirex.network.features.chat.ChatApi
import com.calrirex.network.features.chat.CreateChannelRequest
import com.nordetro.features.authentication.PrayAuthenticator
import com.nordetro.features.authentication.SessionManager
import com.nordetro.repository.RestApiProvider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

class ChatRemoteDataSource(
    context: Context,
    private val chatApi: ChatApi
        = RestApiProvider.getChatApi(
            context,
            SessionManager.getInstance(context) as SessionTokenProvider,
            PrayAuthenticator(SessionManager.getInstance(context)))
) : ChatDataSource {

    override suspend fun createChat(userIds: List<String>, channelName: String?): String? =
        withContext(Dispatchers.IO) {
            // Any exception from building or sending the request yields null rather than
            // propagating to the caller.
            runCatching {
                val request = CreateChannelRequest(
                    userIds = userIds,
                    channelName = channelName,
                )
                val channelId = createChannel(request)
                if (channelId != null) {
                    Timber.v("createChat(): request = $request; channelId = $channelId")
                }
                channelId
            }.getOrElse {
                Timber.w(it, "Unable to create Sendbird channel: $channelName")
                null
            }
        }

    /**
     * Blocks the calling thread until the API responds; createChat runs it on Dispatchers.IO.
     */
    fun createChannel(request: CreateChannelRequest): String? {
        val response = chatApi.createChannel(request)
            .blockingGet()
        // An empty data list gives null.
        val channelResponse = response.data.firstOrNull()
        return channelResponse?.sendbirdChannelUrl
    }

}
