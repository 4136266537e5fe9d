/*
 * Keeps user keys in storage under a screen name and uploads them later. Both public upload calls
 * read from storage and share one private upload that groups the keys by name with toMap and sends
 * them on the IO dispatcher. Upload failures are logged and not rethrown, so callers see no error.
 */
package com.nordetro.features.userkeys.repositories

import android.content.Context
import com.calrirex.network.SessionTokenProvider
import com.calrirex.network.features.onboarding.UserKeysApi
import com.calrirex.network.features.templates.UserKey
import com.nordetro.features.authentication.PrayAuthenticator
import com.nordetro.features.authentication.SessionManager
import com.nordetro.features.userkeys.storage.UserKeysStorage
import com.nordetro.repository.RestApiProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class UserKeysRepositoryDefault
/**
 * The API and storage parameters default to real instances, the API built with the session manager
 * as token provider and authenticator, and either can be replaced.
 */
internal constructor(context: Context,
                     private val userKeysApi: UserKeysApi = RestApiProvider.getUserKeysApi(
                             context,
                             SessionManager.getInstance(context) as SessionTokenProvider,
                             PrayAuthenticator(SessionManager.getInstance(context))
                     ),
                     private val userKeysStorage: UserKeysStorage = UserKeysStorage) : UserKeysRepository {

    override suspend fun updateUserKeys(screenName: String, userKeys: List<UserKey>) {
        Timber.d("updateUserKeys(): screenName = $screenName; userKeys = $userKeys")
        userKeysStorage.saveUserKeys(screenName, userKeys)
    }

    override suspend fun uploadUserKeys(screenName: String) {
        uploadUserKeys(userKeysStorage.getUserKeys(screenName))
    }

    override suspend fun uploadUserKeys() {
        uploadUserKeys(userKeysStorage.getUserKeys())
    }

    private suspend fun uploadUserKeys(userKeys: List<UserKey>?) {
        // blockingGet waits for the request to finish, so the work is moved off the caller's
        // thread.
        withContext(Dispatchers.IO) {
            @Suppress("IMPLICIT_CAST_TO_ANY")
            try {
                // A null list, or one whose values are all null, maps to an empty map and sends no
                // request.
                userKeys?.toMap()?.run {
                    if (isNotEmpty()) {
                        Timber.d("uploadUserKeys(): userKeys = $this")
                        userKeysApi.updateUserKeys(this).blockingGet()
                    }
                }
            } catch (t: Throwable) {
                Timber.w(t, "Unable to upload user keys")
            }
        }
    }

}
