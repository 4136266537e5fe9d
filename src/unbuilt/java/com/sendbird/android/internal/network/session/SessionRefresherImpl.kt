/*
 * Refreshes an expired session on a single-thread executor, one queued task per reported
 * expiration, and hands each result both to the returned Future and to a handler. Each
 * RefreshSessionTask first returns early for revoke codes and for requests made before the last
 * successful refresh, then makes up to three passes. A pass asks the app for a new token through
 * the handler when the code marks the token expired, then gets a new key over the WebSocket LOGI
 * command or the REST API when the code marks the key expired. A new key is passed to the
 * handler's onNewSession, and lastRefreshedTs, shared by all tasks, records the time. destroy
 * nulls the handler before shutting the executor down, so a task still running afterwards finds no
 * handler.
 */
package com.sendbird.android.internal.network.session

import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.SessionTokenRequester
import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.handler.SessionRefresherHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.api.connection.RefreshSessionKeyRequest
import com.sendbird.android.internal.network.commands.ws.LogiCommand
import com.sendbird.android.internal.network.commands.ws.LogiEventCommand
import com.sendbird.android.internal.network.commands.ws.ReceiveSBCommand
import com.sendbird.android.internal.utils.NamedExecutors
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.internal.utils.TimeoutException
import com.sendbird.android.internal.utils.TimeoutLock
import com.sendbird.android.internal.utils.shutdownAndAwait
import com.sendbird.android.internal.utils.shutdownNowAndAwait
import com.sendbird.android.internal.utils.submitIfEnabled
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import java.util.concurrent.Callable
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicLong

/**
 * Session refresher issues a task to get a new session key when a `sessionKey has expired` error occurs.
 * The task uses a new key received from LOGI command, if the WebSocket is connected.
 * Otherwise, it obtains a new key by making an API request.
 */
class SessionRefresherImpl(
    private val context: SendbirdContext,
    /**
     * Access token of the user; null or empty for a guest login.
     */
    private var authToken: String? = null,
    private val expiringSession: Boolean,
    // nullable to release memory
    private var sessionRefresherHandler: SessionRefresherHandler?,
) : SessionRefresher {
    /**
     * One thread runs the tasks in order, so a task queued behind a successful refresh reads the
     * updated lastRefreshedTs and returns early instead of refreshing again.
     */
    private val sessionTaskExecutor = NamedExecutors.newCancelableSingleThreadExecutor("sr_stq")
    /**
     * Epoch millis of the last successful key refresh, 0 until the first one. Example: a refresh
     * at 1000 makes a later task stamped 900 return SessionRefreshed(false).
     */
    private val lastRefreshedTs = AtomicLong(0)

    /**
     * The handler is cleared first, so a task still running then gets false from the onNewSession
     * step, skips fetchNewToken and fails in refreshSessionKeyByApi. The same flag goes to
     * cancelAll and chooses between shutdownNowAndAwait and shutdownAndAwait.
     */
    override fun destroy(interruptRunning: Boolean) {
        Logger.d("destroy session refresher($interruptRunning)")
        sessionRefresherHandler = null
        sessionTaskExecutor.cancelAll(interruptRunning)
        if (interruptRunning) {
            sessionTaskExecutor.shutdownNowAndAwait()
        } else {
            sessionTaskExecutor.shutdownAndAwait()
        }
    }

    /**
     * requestTs is the time of the request that failed; the task compares it with lastRefreshedTs
     * to decide whether the refresh is still needed.
     */
    @Synchronized
    override fun submitRefreshTask(code: Int, requestTs: Long): Future<SessionRefreshResult> {
        // Serial execution to prevent refreshing several times on one expiration.
        Logger.d("submitRefreshTask. code: $code, requestTs: $requestTs")
        return sessionTaskExecutor.submitIfEnabled(RefreshSessionTask(code, requestTs))
    }

    /**
     * Reports only whether a token is set, never the token itself.
     */
    override fun toString(): String {
        return "SessionRefresher(hasAuthToken=${!authToken.isNullOrEmpty()}, expiringSession=$expiringSession, lastRefreshedTs=${lastRefreshedTs})"
    }

    /**
     * Inner class, so it reads and writes the outer authToken, lastRefreshedTs and handler.
     * expirationCode is mutable: the task rewrites it as it moves from the token step to the key
     * step, and setRefreshed sets it to 0.
     */
    inner class RefreshSessionTask(
        private var expirationCode: Int,
        private val requestTs: Long
    ) : Callable<SessionRefreshResult> {
        /**
         * Only 400309 counts as key expiry; the task also sets this code itself after a guest
         * check or a token fetch.
         */
        @Suppress("ObjectPropertyName", "VariableNaming")
        private val keyExpired: Boolean
            get() = expirationCode == 400309
        @Suppress("ObjectPropertyName", "VariableNaming")
        private val tokenExpired: Boolean
            get() = expirationCode == 400302
        /**
         * Checked after the retry loop; only setRefreshed clears it, by setting the code to 0.
         */
        private val isExpired: Boolean
            get() = keyExpired || tokenExpired

        /**
         * Runs on the executor thread; the same result goes back through the Future and to the
         * handler if one is still set.
         */
        override fun call(): SessionRefreshResult {
            Logger.d("update job start")
            val result = refresh()

            Logger.d("refresh session result: $result, queued count: ${sessionTaskExecutor.count()}")
            sessionRefresherHandler?.onRefreshSessionTaskFinished(result)

            return result
        }

        private fun refresh(): SessionRefreshResult {
            var refreshedByGivenToken = false

            // Revoke codes are checked before the staleness test, so a revocation is reported even
            // right after a successful refresh. Example: 400301 gives SessionRevoked with "User is
            // not found".
            if (SendbirdException.isTokenRevokeError(expirationCode)) {
                Logger.d("Revoked error code. $expirationCode")
                val message = when (expirationCode) {
                    400300 -> "User has been deactivated"
                    400301 -> "User is not found"
                    else -> "Session token has been revoked"
                }
                return SessionRevoked(SendbirdException(message, expirationCode))
            }

            // Already refreshed
            if (requestTs < lastRefreshedTs.get()) {
                // The comparison is strict, so a request stamped in the same millisecond as the
                // last refresh still goes ahead.
                Logger.d("already refreshed.")
                return SessionRefreshed(false)
            }

            // A guest has no token to renew, so any code, including 400302, is turned into key
            // expiry and only the key step runs.
            if (authToken.isNullOrEmpty()) {
                // treats guest user refresh request.
                Logger.d("guest login.")
                expirationCode = 400309
            }

            // Trace: with 400302, pass 1 fetches a token, sets 400309 and refreshes the key in
            // that same pass. If the key step then throws a session expiration error with 400302
            // after the app gave that token, the task stops instead of asking again.
            for (retryCount in 1..3) { // maxRetryCount
                Logger.d("retryCount : $retryCount,  tokenExpired : $tokenExpired, keyExpired : $keyExpired")
                if (tokenExpired) {
                    try {
                        // A null token from the app means it declined, giving SessionRevoked with
                        // 800500. Any exception while fetching ends the task with
                        // SessionRefreshError and no retry.
                        val freshToken = fetchTokenFromApp()
                        if (freshToken == null) {
                            Logger.i("App declined to refresh the session")
                            return SessionRevoked(SendbirdException("App declined to refresh the session", 800500))
                        }
                        authToken = freshToken
                        // Switching to key expiry makes this pass go on to the key step using the
                        // new token.
                        expirationCode = 400309
                        refreshedByGivenToken = true
                        Logger.i("token refresh done")
                    } catch (e: SendbirdException) {
                        Logger.d("fetch token exception: $e")
                        return SessionRefreshError(e)
                    }
                }

                // With a code that marks neither case, every pass skips the key step, and the loop
                // ends with SessionRefreshed(true) without touching lastRefreshedTs.
                if (!keyExpired) continue

                try {
                    val newKeyInfo = tryRefreshSessionKey()
                    Logger.d("refresh done: $newKeyInfo")

                    // Success needs both a non-null key and a handler whose onNewSession returns
                    // true; a missing key or a destroyed handler both give the 800502 error below.
                    val refreshSucceeded = newKeyInfo?.let {
                        sessionRefresherHandler?.onNewSession(newKeyInfo) ?: false
                    } ?: false

                    if (!refreshSucceeded) {
                        val refreshError = SendbirdException(
                            "Session refreshed without exception, but failed to refresh with the new key. (Failed to get key or services are empty.)",
                            800502
                        )
                        Logger.d(refreshError.message)
                        return SessionRefreshError(refreshError)
                    }

                    // Clearing the code here is what makes the check after the loop report
                    // success.
                    setRefreshed()
                    break
                } catch (e: SendbirdException) {
                    Logger.dev("refresh exception: $e")
                    // A session expiration code replaces expirationCode, so the next pass picks
                    // the token or key step to match. A revoke code ends the task as revoked, and
                    // any other error retries with the same code.
                    when {
                        // retry on session expiration errors
                        SendbirdException.isSessionExpirationError(e.code) -> {
                            expirationCode = e.code
                            // when token is just refreshed, this prevents the duplicated refresh
                            if (refreshedByGivenToken && tokenExpired) {
                                val exception = SendbirdException("Invalid token passed on from SessionHandler.onSessionTokenRequired().", 800502)
                                Logger.d(exception.message)
                                return SessionRefreshError(exception)
                            } else {
                                continue
                            }
                        }
                        SendbirdException.isTokenRevokeError(e.code) -> {
                            Logger.d("Invalid token passed on from SessionHandler.onSessionTokenRequired().")
                            return SessionRevoked(e)
                        }
                        else -> continue
                    }
                }
            }

            if (isExpired) {
                val refreshError = SendbirdException("Max retry for updating session key has exceeded.", 800502)
                Logger.d(refreshError.message)
                return SessionRefreshError(refreshError)
            }

            return SessionRefreshed(true)
        }

        /**
         * Blocks the executor thread until the app's requester calls onSuccess or onFail, or until
         * sessionTokenRefreshTimeoutSec runs out. It returns null only when the app reports
         * success with a null token.
         */
        private fun fetchTokenFromApp(): String? {
            val timeoutLock = TimeoutLock("au-ft", context.options.sessionTokenRefreshTimeoutSec)
            // Written by the requester callback and read after await returns.
            var result = false
            var freshToken: String? = null

            Logger.d("request for new token")
            sessionRefresherHandler?.fetchNewToken(
                object : SessionTokenRequester {
                    override fun onSuccess(newToken: String?) {
                        Logger.d("Session token retrieved")
                        Logger.internalLog("new session token received : ${newToken != null}")
                        result = true
                        freshToken = newToken
                        timeoutLock.release()
                    }

                    override fun onFail() {
                        Logger.d("Failed to retrieve session token")
                        result = false
                        timeoutLock.release()
                    }
                }
            )

            try {
                Logger.d("waiting for new token")
                timeoutLock.await()
            } catch (e: TimeoutException) {
                // A timeout maps to 800500; any other exception while waiting, including
                // interruption, maps to 800502.
                throw SendbirdException("Timeout on getting new token.", 800500)
            } catch (e: Exception) {
                throw SendbirdException("Interrupted on getting new token.", 800502)
            } finally {
                timeoutLock.shutdown()
            }

            Logger.d("fetch token success : $result")
            Logger.internalLog("token received : ${freshToken != null}")

            // when result is false
            if (!result) {
                // Reached when onFail was called; the caller turns this into SessionRefreshError.
                throw SendbirdException("Failed to get access token.", 800500)
            }

            return freshToken
        }

        /**
         * LOGI is tried only while the WebSocket is connected. Session-related errors from it go
         * up to the retry loop to be classified, and any other LOGI failure falls back to the API.
         */
        private fun tryRefreshSessionKey(): SessionKeyInfo? {
            val connected = context.isWebSocketConnected.get()
            Logger.d("connected : $connected")

            return if (connected) {
                try {
                    refreshSessionKeyByLOGI()
                } catch (e: SendbirdException) {
                    if (SendbirdException.isSessionRelatedError(e.code)) {
                        throw e
                    }
                    Logger.d("refreshed by LOGI exception : ${Logger.getStackTraceString(e)}")
                    refreshSessionKeyByApi()
                }
            } else {
                refreshSessionKeyByApi()
            }
        }

        private fun refreshSessionKeyByLOGI(): SessionKeyInfo? {
            // Carries the current authToken, which may be the token just fetched from the app in
            // this pass.
            val logiCommand = LogiCommand(authToken, expiringSession)
            Logger.d("logiCommand : $logiCommand")

            var logiResponse: ReceiveSBCommand? = null
            val timeoutLock = TimeoutLock("sr-rskbl", context.options.wsResponseTimeoutSec)

            // Only a success value is stored; on Failure logiResponse stays null, and after the
            // wait that becomes the "Didn't receive any response" error.
            context.requestQueue.send(true, logiCommand) { response ->
                when (response) {
                    is Response.Success<ReceiveSBCommand> -> {
                        logiResponse = response.value
                    }
                    is Response.Failure -> { }
                }
                timeoutLock.release()
            }

            try {
                timeoutLock.await()
            } catch (e: TimeoutException) {
                throw SendbirdException("Timed out on receiving new session key.", 800502)
            } catch (e: InterruptedException) {
                throw SendbirdException("Interrupted on receiving new session key.", 800502)
            } finally {
                timeoutLock.shutdown()
            }

            Logger.d("logiResponse : $logiResponse")
            // A response that is not a LogiEventCommand also counts as none. A Succeeded response
            // with a null newKey returns null, which the loop treats as failure. Failed rethrows
            // the server's exception so the loop can classify its code.
            return when (val receiveSBCommand = logiResponse as? LogiEventCommand) {
                null -> throw SendbirdException("Didn't receive any response on session key.", 800502)
                is LogiEventCommand.Succeeded -> {
                    with(receiveSBCommand.loginInfo) {
                        newKey?.let { SessionKeyInfo(it, services.toList()) }
                    }
                }
                is LogiEventCommand.Failed -> {
                    Logger.d("received error in LOGI response. ${receiveSBCommand.exception}")
                    throw receiveSBCommand.exception
                }
            }
        }

        /**
         * Sends the request synchronously on the executor thread. It needs the current user and
         * the handler's service list. The outer catch turns any exception that is not a
         * SendbirdException into one with code 800502, so callers only ever see SendbirdException.
         */
        private fun refreshSessionKeyByApi(): SessionKeyInfo? {
            return try {
                Logger.d("refreshing by api")
                val currentUser = context.currentUser
                    ?: throw SendbirdConnectionRequiredException("currentUser is not set when trying to refresh the session.")

                val serviceList = sessionRefresherHandler?.getServiceList() ?: throw SendbirdException(
                    "Session refresher has been destroyed.(user logged out)",
                    800502
                )

                val command = RefreshSessionKeyRequest(context.appId, authToken, serviceList, expiringSession, currentUser)
                when (val response = context.requestQueue.sendOnCurrentThread(command)) {
                    is Response.Success<JsonObject> -> {
                        Logger.d("refresh sessionKey by API succeeded")
                        Logger.internalLog("refresh sessionKey by API succeeded : response received")

                        val jsonResponse = response.value.asJsonObject
                        // A primitive key is read as a string. A missing key, a JSON null or a
                        // parse failure gives null, and then the method returns null.
                        val newKey = if (jsonResponse.has("key")) try {
                            val keyElement = jsonResponse.get("key")
                            if (keyElement is JsonPrimitive) {
                                try {
                                    keyElement.asString
                                } catch (e: Exception) {
                                    Logger.dev("Json parse expected : String, actual: $keyElement")
                                    null
                                }
                            } else if (keyElement is JsonObject || keyElement is JsonArray) {
                                // This is an object or array, cast to string
                                jsonResponse.get("key") as String
                            } else {
                                // This is null, return null
                                null
                            }
                        } catch (e: Exception) {
                            Logger.d(e)
                            null
                        } else null

                        /**
                         * If newKey is null, the session refresh has failed.
                         */
                        newKey ?: return null

                        /**
                         * The response may include empty services and pass the condition.
                         * It means session refresh is partially successful.
                         */
                        val originServices = ArrayList<String>()
                        // The services field is read the same way. A missing or unreadable list
                        // still yields a key with an empty service list.
                        val services = if (jsonResponse.has("services")) try {
                            val services1 = jsonResponse.get("services")
                            if (services1 is JsonPrimitive) {
                                try {
                                    services1.asJsonArray
                                } catch (e: Exception) {
                                    Logger.dev("Json parse expected : JsonArray, actual: $services1")
                                    null
                                }
                            } else if (services1 is JsonObject || services1 is JsonArray) {
                                // This is an object or array, cast to JsonArray
                                jsonResponse.get("services") as JsonArray
                            } else {
                                // This is null, return null
                                null
                            }
                        } catch (e: Exception) {
                            Logger.d(e)
                            null
                        } else null

                        // Each element is read as a string. Elements that can't be read are
                        // skipped, and only non-null ones are logged.
                        services?.let { jsonArray ->
                            jsonArray.forEach { jsonElement ->
                                val serviceName = try {
                                    jsonElement.asString
                                } catch (e: Exception) {
                                    if (jsonElement !is JsonNull) {
                                        Logger.dev("Json parse expected : String, actual: $jsonElement")
                                    }
                                    null
                                }
                                serviceName?.let { originServices.add(it) }
                            }
                        }

                        // Names that Service.from maps to null are dropped. Example: ["a", "b"]
                        // with only "a" known gives a one-element list.
                        SessionKeyInfo(newKey, originServices.mapNotNull { Service.from(it) })
                    }
                    is Response.Failure -> {
                        Logger.d("refresh sessionKey by API failed : $response")
                        // Thrown inside the try, so the outer catch passes it on unchanged if it
                        // is already a SendbirdException.
                        throw response.e
                    }
                }
            } catch (e: Exception) {
                throw if (e is SendbirdException) e else SendbirdException(e.message, 800502)
            }
        }

        /**
         * Code 0 matches neither expiry flag. The timestamp is taken only after onNewSession
         * succeeded, so queued tasks whose requestTs is earlier return early.
         */
        private fun setRefreshed() {
            expirationCode = 0
            lastRefreshedTs.set(System.currentTimeMillis())
            Logger.i("refreshed on : $lastRefreshedTs")
        }
    }
}
