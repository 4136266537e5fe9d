/*
 * Loads dailies and daily authors from the network through DailyApi, blocking the calling thread
 * until each response arrives. Each public lookup turns its request data into a string query map
 * and calls a private fetch helper that keeps only the first item of the response data. Any thrown
 * error is logged and returned as null. By default the API is built from the context with a
 * session manager and authenticator, and the internal constructor lets another one be passed in.
 */
package com.nordetro.features.dailies.providers

import android.content.Context
import com.calrirex.network.features.dailies.DailyApi
import com.calrirex.network.features.dailies.DailyAuthor
import com.calrirex.network.features.dailies.DailyFullScreen
import com.nordetro.features.authentication.PrayAuthenticator
import com.nordetro.features.authentication.SessionManager
import com.nordetro.repository.RestApiProvider
import timber.log.Timber

class DailyRemoteDataSource internal constructor(
    context: Context,
    private val dailyApi: DailyApi = RestApiProvider.getDailyApi(
        context,
        SessionManager.getInstance(context),
        PrayAuthenticator(SessionManager.getInstance(context))
    )
) : DailyDataSource {
    override fun getDailyById(dailyId: String, requestData: Map<String, Any?>?): DailyFullScreen? {
        Timber.d("getDailyById(): dailyId = $dailyId; requestData = $requestData")
        try {
            // Absent request data becomes an empty query map, so the request carries no extra
            // parameters.
            return fetchDailyById(dailyId, requestData?.toQueryMap() ?: emptyMap())?.also {
                Timber.v("getDailyById(): daily = $it")
            }
        } catch (error: Throwable) {
            // A failure is logged and ends in the same null as an empty response, so callers
            // cannot tell the two apart.
            Timber.w(error, "Unable to get daily: dailyId = $dailyId")
        }
        return null
    }

    override fun getDailyByUserId(userId: String, requestData: Map<String, Any?>?): DailyFullScreen? {
        Timber.d("getDailyByUserId(): userId = $userId; requestData = $requestData")
        try {
            return fetchDailyByUserId(userId, requestData?.toQueryMap() ?: emptyMap())?.also {
                Timber.v("getDailyByUserId(): daily = $it")
            }
        } catch (error: Throwable) {
            Timber.w(error, "Unable to get daily: userId = $userId")
        }
        return null
    }

    override fun getDailyAuthor(url: String): DailyAuthor? {
        try {
            return fetchDailyAuthor(url)?.also {
                Timber.v("getDailyAuthor(): dailyAuthor = $it")
            }
        } catch (error: Throwable) {
            Timber.w(error, "Unable to get daily author")
        }
        return null
    }

    private fun fetchDailyById(
        dailyId: String,
        queryMap: Map<String, String>
    ): DailyFullScreen? {
        // An empty data list yields null here, and any items after the first are ignored.
        return dailyApi.getDailyById(dailyId, queryMap).blockingGet().data.firstOrNull()
    }

    private fun fetchDailyByUserId(
        userId: String,
        queryMap: Map<String, String>
    ): DailyFullScreen? {
        return dailyApi.getDailyByUserId(userId, queryMap).blockingGet().data.firstOrNull()
    }

    private fun fetchDailyAuthor(
        url: String
    ): DailyAuthor? {
        // One leading slash is removed, so "/x/y" is sent as "x/y" and a URL without one is sent
        // unchanged.
        return dailyApi.getDailyAuthor(url.removePrefix("/")).blockingGet().data.firstOrNull()
    }

    /**
     * Entries with null values are dropped. A list becomes bracketed comma-separated text, so
     * listOf(1, 2) gives "[1,2]", and any other value uses toString.
     */
    private fun Map<String, Any?>.toQueryMap(): Map<String, String> {
        return filter { it.value != null }
            .map {
                it.key to ((it.value as? List<*>)?.joinToString(",", "[", "]") {
                    it.toString()
                } ?: it.value.toString())
            }.toMap()
    }
}
