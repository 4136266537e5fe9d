/*
 * Keeps the Firebase Cloud Messaging token in memory and fetches it from Firebase on the IO
 * dispatcher only when none is cached. clear() forces the next getToken() to fetch again.
 */
package com.nordetro.features.pushnotifications

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await
import timber.log.Timber

/**
 * Android implementation of push notification token provider.
 */
object PushNotificationTokenProviderGoogle {

    private var pushToken: String? = null

    fun clear() {
        pushToken = null
    }

    suspend fun getToken(): String? {
        return pushToken ?: getTokenFromGoogle()?.also {
            pushToken = it
        }
    }

    /**
     * Failures are logged and return null, which getToken does not cache, so the next call
     * retries.
     */
    private suspend fun getTokenFromGoogle(): String? = try {
        withContext(Dispatchers.IO) {
            FirebaseMessaging.getInstance().token.await()
        }
    } catch (e: Exception) {
        Timber.e(e, "Unable to fetch push notification token")
        null
    }
}
