/*
 * Fetches a user profile over the network and runs the blocking API request on the IO dispatcher,
 * so a suspending caller's thread is not blocked. The fetch takes the first entry of the response
 * data, so an empty list yields null, and only a non-null profile is logged.
 */
package com.nordetro.features.profiles.providers

import android.content.Context

import com.calrirex.network.features.profiles.ProfilesApi
import com.calrirex.network.features.profiles.UserProfile
import com.nordetro.features.authentication.PrayAuthenticator
import com.nordetro.features.authentication.SessionManager
import com.nordetro.repository.RestApiProvider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Passing profilesApi skips building the default one from the context, session manager and
 * authenticator.
 */
class ProfileRemoteDataSource(
    context: Context,
    private val profilesApi: ProfilesApi =
        RestApiProvider.getProfilesApi(
            context,
            SessionManager.getInstance(context),
            PrayAuthenticator(SessionManager.getInstance(context))
        )
) : ProfileDataSource {

    override suspend fun getUserProfile(userId: String): UserProfile? =
        withContext(Dispatchers.IO) {
            fetchUserProfile(userId)?.also { Timber.d("getUserProfile(): profile = $it") }
        }

    // Blocking call, only run on the IO dispatcher
    private fun fetchUserProfile(userId: String): UserProfile? =
        profilesApi.getUserProfile(userId).blockingGet().data.firstOrNull()
}
