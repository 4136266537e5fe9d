/*
 * Fetches a streak for the signed-in user from the remote streaks API by type and id. getStreak
 * moves to the IO dispatcher because the request underneath blocks its thread until it completes.
 */
package com.nordetro.features.streaks.providers

import android.content.Context
import com.calrirex.network.features.streaks.Streak
import com.calrirex.network.features.streaks.StreaksApi
import com.nordetro.features.authentication.PrayAuthenticator
import com.nordetro.features.authentication.SessionManager
import com.nordetro.repository.RestApiProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StreakRemoteDataSource(
    context: Context,
    private val sessionManager: SessionManager = SessionManager.getInstance(context),
    private val streaksApi: StreaksApi =
        RestApiProvider.getStreaksApi(
            context,
            sessionManager,
            PrayAuthenticator(SessionManager.getInstance(context)),
        ),
) : StreakDataSource {
    /**
     * Read again on every call, so a sign-in or sign-out takes effect on the next fetch.
     */
    private val userId get() = sessionManager.currentUserIfAvailable?.id

    override suspend fun getStreak(
        type: String,
        id: String,
    ): Streak? = withContext(Dispatchers.IO) { fetchStreak(userId, type, id) }

    private fun fetchStreak(
        userId: String?,
        type: String,
        id: String,
    ): Streak? = userId?.let {
        // Without a user this returns null and makes no request; an empty data list also gives
        // null, and only the first element is kept.
        streaksApi.getStreak(userId, type, id).blockingGet().data.firstOrNull()
    }
}
