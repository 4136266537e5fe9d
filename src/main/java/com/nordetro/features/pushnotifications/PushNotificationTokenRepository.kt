/*
 * Fetches a device push token from the Google token provider when a user session exists, then
 * passes it to analytics, chat and the server's push endpoint. Each public call launches a
 * coroutine on a main-dispatcher scope backed by a supervisor job, so one failed launch does not
 * cancel the others. Uncaught errors go to a handler that only logs them. The server call moves to
 * the IO dispatcher and blocks there until the request finishes. A double-checked singleton built
 * on the application context supplies a shared instance.
 */
package com.nordetro.features.pushnotifications

import android.content.Context

import com.calrirex.analytics.Analytics
import com.calrirex.network.features.pushnotifications.PushNotificationsApi
import com.nordetro.features.analytics.AnalyticsManager
import com.nordetro.features.authentication.PrayAuthenticator
import com.nordetro.features.authentication.SessionManager
import com.nordetro.features.chat.ChatManager
import com.nordetro.repository.RestApiProvider

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class PushNotificationTokenRepository(
    private val context: Context,
    private val sessionManager: SessionManager = SessionManager.getInstance(context),
    private val pushNotificationsApi: PushNotificationsApi = RestApiProvider.getPushNotificationsApi(
        context,
        sessionManager,
        PrayAuthenticator(sessionManager)
    ),
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
) {

    private val analytics: Analytics by lazy {
        AnalyticsManager.get()
    }

    private val chatManager: ChatManager by lazy {
        ChatManager.getInstance(context)
    }

    private val pushTokenProvider: PushNotificationTokenProviderGoogle =
        PushNotificationTokenProviderGoogle

    /**
     * Catches exceptions that escape launched coroutines, such as failures in token loading,
     * analytics or chat registration, and only logs them, so callers never see these failures.
     */
    private val errorHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.v(throwable)
    }

    fun loadAndRegisterPushNotificationToken() {
        coroutineScope.launch(errorHandler) {

            // With no signed-in user the load returns null and nothing is registered.
            loadPushNotificationToken()?.let { pushToken ->
                registerPushNotificationToken(pushToken)
            }
        }
    }

    fun registerPushNotificationToken(pushToken: String) {
        coroutineScope.launch(errorHandler) {

            // If analytics or chat throws, the server registration below is skipped; a server
            // failure does not undo these two steps.
            analytics.setDeviceToken(pushToken)
            chatManager.registerPushToken(pushToken)

            registerPushNotificationTokenWithPrayServer(pushToken)
        }
    }

    fun clear() {
        pushTokenProvider.clear()
    }

    private suspend fun loadPushNotificationToken(): String? {
        val user = sessionManager.currentUserIfAvailable

        if (user == null) {
            return null
        } else {
            return pushTokenProvider.getToken()
        }
    }

    private suspend fun registerPushNotificationTokenWithPrayServer(token: String) {
        withContext(Dispatchers.IO) {
            try {
                // Blocking is acceptable because the IO dispatcher keeps it off the main thread;
                // errors are logged here as warnings and never reach errorHandler.
                pushNotificationsApi.registerPushToken(token).blockingGet()
            } catch (e: Exception) {
                Timber.w(e, "Error registering push notification token")
            }
        }
    }

    companion object {

        @Volatile
        private var instance: PushNotificationTokenRepository? = null

        @JvmStatic
        fun getInstance(context: Context): PushNotificationTokenRepository {

            // The volatile read skips the lock once an instance exists, and the second check
            // inside the lock stops two threads from each building an instance.
            return instance ?: synchronized(this) {
                instance ?: PushNotificationTokenRepository(
                    context.applicationContext
                ).also {
                    instance = it
                }
            }
        }
    }
}
