/*
 * Retrofit endpoint that creates a chat group channel with an HTTP PUT, emitting the wrapped
 * response once as an RxJava Single.
 */
package com.calrirex.network.features.chat

import com.calrirex.network.features.shared.Response
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.PUT

interface ChatApi {
    @PUT(ROUTE_CHAT_GROUP_CHANNEL)
    fun createChannel(
        @Body request: CreateChannelRequest
    ): Single<Response<CreateChannelResponse>>

    companion object {
        private const val ROUTE_CHAT_GROUP_CHANNEL = "chat/group_channel"
    }
}
