/*
 * Builds a SendbirdChatMain from the init params and the app-state and network holders, using four
 * swappable providers that default to the package's factory functions. The connection-handler
 * broadcaster and the SendbirdContext are created first because the socket client, command factory
 * and current-user manager all take that context. The request-queue, API-client and DB providers
 * are passed through unused, for SendbirdChatMain to call. Two instances are equal when all four
 * providers are equal.
 */
package com.sendbird.android.internal.di

import com.sendbird.android.handler.ConnectionHandler
import com.sendbird.android.internal.ApplicationStateHandler
import com.sendbird.android.internal.Broadcaster
import com.sendbird.android.internal.NetworkReceiver
import com.sendbird.android.internal.eventdispatcher.EventDispatcher
import com.sendbird.android.internal.main.SendbirdChatMain
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.CommandFactoryImpl
import com.sendbird.android.internal.user.CurrentUserManager
import com.sendbird.android.internal.utils.LineTimeLogger
import com.sendbird.android.params.InitParams

class SendbirdChatMainProvider internal constructor(
    internal val webSocketClientProvider: WebSocketClientProvider = defaultWebSocketClientProvider,
    internal val requestQueueProvider: RequestQueueProvider = defaultRequestQueueProvider,
    internal val apiClientProvider: ApiClientProvider = defaultApiClientProvider,
    internal val dbProvider: DBProvider = defaultDbProvider
) {
    internal fun provideSendbirdChatMain(
        initParams: InitParams,
        applicationStateHandler: ApplicationStateHandler,
        networkReceiver: NetworkReceiver
    ): SendbirdChatMain {
        // Labels "a" through "h" are added in order between the construction steps, so any step
        // sits between two adjacent labels.
        LineTimeLogger.add("a")
        // The same broadcaster becomes the context's publisher and is also passed to
        // SendbirdChatMain, so both share one set of connection handlers.
        val mainHandler = Broadcaster<ConnectionHandler>(true)
        LineTimeLogger.add("b")
        val context =
            SendbirdContext(initParams, publisher = mainHandler, isActive = applicationStateHandler.isActive)
        LineTimeLogger.add("c")
        val eventDispatcher = EventDispatcher()
        LineTimeLogger.add("d")
        val webSocketClient = webSocketClientProvider.provide(context = context)
        LineTimeLogger.add("e")
        // The command factory and the current-user manager receive the same EventDispatcher
        // instance that SendbirdChatMain gets.
        val commandFactory = CommandFactoryImpl(sendbirdContext = context, eventDispatcher = eventDispatcher)
        LineTimeLogger.add("f")
        // Takes both the platform context from initParams and the SendbirdContext built above.
        val currentUserManager =
            CurrentUserManager(context = initParams.context, sendbirdContext = context, eventDispatcher = eventDispatcher)
        LineTimeLogger.add("g")
        return SendbirdChatMain(
            initParams.appId,
            applicationStateHandler,
            networkReceiver,
            mainHandler,
            context,
            eventDispatcher,
            webSocketClient,
            currentUserManager,
            commandFactory,
            requestQueueProvider,
            apiClientProvider,
            dbProvider
        ).also {
            LineTimeLogger.add("h")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendbirdChatMainProvider) return false
        if (webSocketClientProvider != other.webSocketClientProvider) return false
        if (requestQueueProvider != other.requestQueueProvider) return false
        if (apiClientProvider != other.apiClientProvider) return false
        if (dbProvider != other.dbProvider) return false

        return true
    }

    /**
     * Hashes only three of the four providers; since equals checks all four, equal instances still
     * get equal hashes.
     */
    override fun hashCode(): Int {
        var result = webSocketClientProvider.hashCode()
        result = 31 * result + requestQueueProvider.hashCode()
        result = 31 * result + apiClientProvider.hashCode()
        return result
    }
}
