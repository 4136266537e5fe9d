/*
 * Serves daily full-screen content and daily authors from a local cache first, falling back to a
 * remote source and caching every non-null remote result. Lookups run on Dispatchers.IO because
 * the data-source calls are plain blocking functions. A daily is found by its id when one is
 * given, otherwise by the signed-in user's id. After a remote daily fetch, the daily named in its
 * nextDailyParams is prefetched the same way before the result is returned.
 */
package com.nordetro.features.dailies.repositories

import android.content.Context

import com.calrirex.network.features.dailies.DailyAuthor
import com.calrirex.network.features.dailies.DailyFullScreen
import com.nordetro.features.authentication.SessionManager
import com.nordetro.features.dailies.providers.DailyLocalDataSource
import com.nordetro.features.dailies.providers.DailyRemoteDataSource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The default localDataSource is a Kotlin object rather than a new instance, so its cache is
 * shared by every repository built with the default.
 */
class DailyRepositoryDefault(
    context: Context,
    initialDaily: DailyFullScreen? = null,
    private val sessionManager: SessionManager = SessionManager.getInstance(context),
    private val localDataSource: DailyLocalDataSource = DailyLocalDataSource,
    private val remoteDataSource: DailyRemoteDataSource = DailyRemoteDataSource(context)
) : DailyRepository {

    init {
        // A daily handed in up front is cached before any lookup, stored with null request data.
        initialDaily?.let { saveLocally(it, null) }
    }

    override fun forceUpdate() {
        super<DailyRepository>.forceUpdate()
    }

    /**
     * Null when no user is signed in, which sends getDaily to its null branch unless a daily id
     * was given.
     */
    private fun getUserId() = sessionManager.currentUserIfAvailable?.id

    override suspend fun getDaily(dailyId: String?, requestData: Map<String, Any?>?) =
        withContext(Dispatchers.IO) {
            val userId = getUserId()
            // A non-empty dailyId wins over the user id; for example, dailyId "" with a signed-in
            // user falls through to the user-id branch.
            when {
                // The prefetch runs only after a remote fetch, not on a cache hit, and it finishes
                // inside this withContext block, so the caller waits for it too.
                !dailyId.isNullOrEmpty() -> {
                    // First try getting content for daily by id
                    val localDaily =
                        getLocalDailyById(dailyId, requestData) ?:
                        // If we couldn't find cached content for the given daily id,
                        // try getting it remotely
                        getRemoteDailyByIdAndSave(dailyId, requestData)
                            ?.also { loadNextDaily(it) } ?:
                        // If we couldn't find the content, return null
                        return@withContext null
                    localDaily
                }
                !userId.isNullOrEmpty() -> {
                    // First try getting content for daily by user id
                    getLocalDailyByUserId(userId, requestData) ?:
                    // If we couldn't find cached content for the given user id, try getting it remotely
                    getRemoteDailyByUserIdAndSave(userId, requestData)
                        ?.also { loadNextDaily(it) } ?:
                    // If we couldn't find the content, return null
                    return@withContext null
                }
                else -> {
                    return@withContext null
                }
            }
        }

    override suspend fun getDailyAuthor(url: String?): DailyAuthor? =
        withContext(Dispatchers.IO) {
            // A null or empty url returns null without touching either source.
            if (url.isNullOrEmpty()) null
            else getLocalDailyAuthor(url) ?: getRemoteDailyAuthorAndSave(url)
        }

    override fun dispose() {
        super<DailyRepository>.dispose()
        // Because the local source is shared, this clears cached data for other instances that use
        // the default too.
        localDataSource.clear()
    }

    /**
     * The elvis result is discarded; only the caching side effect matters, and a next daily
     * already cached costs no remote call.
     */
    private fun loadNextDaily(daily: DailyFullScreen) {
        // Prefetch the next daily
        val nextDailyId = daily.nextDailyParams?.id
        val nextDailyRequestData = daily.nextDailyParams?.requestData
        if (nextDailyId.isNullOrEmpty()) return
        // If the next daily is already stored locally, don't do anything
        getLocalDailyById(nextDailyId, nextDailyRequestData) ?:
        // If we couldn't find it locally try getting it remotely
        getRemoteDailyByIdAndSave(nextDailyId, nextDailyRequestData)
    }

    private fun getLocalDailyById(dailyId: String, requestData: Map<String, Any?>?): DailyFullScreen? =
        localDataSource.getDailyById(dailyId, requestData)

    private fun getLocalDailyByUserId(userId: String, requestData: Map<String, Any?>?): DailyFullScreen? =
        localDataSource.getDailyByUserId(userId, requestData)

    fun getLocalDailyAuthor(url: String): DailyAuthor? =
        localDataSource.getDailyAuthor(url)

    /**
     * A null remote result is not cached, so the next request for the same id goes to the remote
     * source again.
     */
    private fun getRemoteDailyByIdAndSave(dailyId: String, requestData: Map<String, Any?>?): DailyFullScreen? {
        val remoteDaily = remoteDataSource.getDailyById(dailyId, requestData)
        remoteDaily?.let { saveLocally(it, requestData) }
        return remoteDaily
    }

    private fun getRemoteDailyByUserIdAndSave(userId: String, requestData: Map<String, Any?>?): DailyFullScreen? {
        val remoteDaily = remoteDataSource.getDailyByUserId(userId, requestData)
        remoteDaily?.let { saveLocally(remoteDaily, requestData) }
        return remoteDaily
    }

    fun getRemoteDailyAuthorAndSave(url: String): DailyAuthor? {
        // apply returns the author itself after caching it under the url it was fetched from.
        return remoteDataSource.getDailyAuthor(url)?.apply { saveLocally(url, this) }
    }

    private fun saveLocally(daily: DailyFullScreen, requestData: Map<String, Any?>?) =
        localDataSource.saveDaily(daily, requestData)

    private fun saveLocally(url: String, dailyAuthor: DailyAuthor) =
        localDataSource.saveDailyAuthor(url, dailyAuthor)
}
