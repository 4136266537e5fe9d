/*
 * Supplies the default providers that SendbirdChatMainProvider falls back on, each wrapping a
 * private factory that constructs a concrete socket client, request queue, API client or database.
 * The database depends on the init params' local cache config. When it has an SQLCipher config,
 * the native sqlcipher library is loaded and an encrypted DB is built from that config's password
 * and license code. Otherwise a plain DB is created.
 */
package com.sendbird.android.internal.di

import com.sendbird.android.internal.caching.DB
import com.sendbird.android.internal.caching.PlainDB
import com.sendbird.android.internal.caching.SqlcipherDB
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.main.SessionInterface
import com.sendbird.android.internal.network.RequestQueue
import com.sendbird.android.internal.network.RequestQueueImpl
import com.sendbird.android.internal.network.client.ApiClient
import com.sendbird.android.internal.network.client.ApiClientImpl
import com.sendbird.android.internal.network.client.CommandRouter
import com.sendbird.android.internal.network.ws.WebSocketClient
import com.sendbird.android.internal.network.ws.WebSocketClientImpl
import com.sendbird.android.internal.stats.StatCollector
import com.sendbird.android.internal.utils.LineTimeLogger
import com.sendbird.android.params.InitParams

/**
 * Function references to the private factories become the fun interfaces through SAM conversion.
 */
internal val defaultWebSocketClientProvider = WebSocketClientProvider(::createWebSocketClient)
internal val defaultRequestQueueProvider = RequestQueueProvider(::createRequestQueue)
internal val defaultApiClientProvider = ApiClientProvider(::createApiClient)
internal val defaultDbProvider = DBProvider(::createDb)

private fun createWebSocketClient(context: SendbirdContext): WebSocketClient =
    WebSocketClientImpl(context)

private fun createRequestQueue(
    context: SendbirdContext,
    commandRouter: CommandRouter,
    sessionInterface: SessionInterface
): RequestQueue = RequestQueueImpl(context, commandRouter, sessionInterface)

private fun createApiClient(context: SendbirdContext, baseUrl: String, statsCollector: StatCollector): ApiClient =
    ApiClientImpl(context, baseUrl, statsCollector)

private fun createDb(initParams: InitParams): DB =
    initParams.localCacheConfig.sqlCipherConfig?.let {
        Logger.dt(PredefinedTag.DB, "SqlcipherConfig exists. try initialize db with sqlcipher")
        // The library is loaded before SqlcipherDB is constructed; System.loadLibrary throws
        // UnsatisfiedLinkError when it cannot be found, and that error leaves createDb uncaught.
        System.loadLibrary("sqlcipher")
        LineTimeLogger.add("scm2")
        SqlcipherDB(it.password, it.licenseCode)
    } ?: run {
        Logger.dt(PredefinedTag.DB, "No SqlcipherConfig. try initialize plain db")
        PlainDB()
    }
