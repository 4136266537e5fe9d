/*
 * Fetches dailies and authors from the dailies REST API and blocks the calling thread until each
 * response arrives. Each public getter logs its input and, for dailies, turns request data into
 * string query parameters. It then calls a private fetch helper that waits with blockingGet and
 * takes the first item of the response data. Getters return null when that list is empty, and also
 * when any Throwable is thrown, after logging it as a warning. By default the API comes from
 * RestApiProvider, with a session manager and authenticator built from the context.
 */
package com.nordetro.features.daily.providers

import android.content.Context
import com.calrirex.network.features.dailies.DailyApi
import com.calrirex.network.features.dailies.DailyAuthor
import com.calrirex.network.features.dailies.DailyFullScreen
import com.nordetro.features.authentication.PrayAuthenticator
import com.nordetro.features.authentication.SessionManager
import com.nordetro.repository.RestApiProvider
import timber.log.Timber

class DailyRemoteDataSource(
    context: Context,
    private val dailyApi: DailyApi = RestApiProvider.getDailyApi(
        context,
        SessionManager.getInstance(context),
        PrayAuthenticator(SessionManager.getInstance(context))
    )
) : DailyDataSource {

    override fun getDailyById(dailyId: String, requestData: Map<String, Any?>?): DailyFullScreen? {
        Timber.d("getDailyById(): dailyId = $dailyId; requestData = $requestData")
        return try {
            // Null request data sends no query parameters at all.
            val queryMap = if (requestData == null) emptyMap() else requestData.toQueryMap()
            val daily = fetchDailyById(dailyId, queryMap)
            daily?.also { Timber.v("getDailyById(): daily = $daily") }
        } catch (e: Throwable) {
            Timber.w(e)
            null
        }
    }

    override fun getDailyByUserId(userId: String, requestData: Map<String, Any?>?): DailyFullScreen? {
        Timber.d("getDailyByUserId(): userId = $userId; requestData = $requestData")
        return try {
            val queryMap = if (requestData == null) emptyMap() else requestData.toQueryMap()
            val daily = fetchDailyByUserId(userId, queryMap)
            daily?.also { Timber.v("getDailyByUserId(): daily = $daily") }
        } catch (e: Throwable) {
            Timber.w(e)
            null
        }
    }

    override fun getDailyAuthor(url: String): DailyAuthor? {
        return try {
            val dailyAuthor = fetchDailyAuthor(url)
            dailyAuthor?.also { Timber.v("getDailyAuthor(): dailyAuthor = $dailyAuthor") }
        } catch (e: Throwable) {
            Timber.w(e)
            null
        }
    }

    private fun fetchDailyById(dailyId: String, queryMap: Map<String, String>): DailyFullScreen? {
        val dailyResponse = dailyApi.getDailyById(
            dailyId,
            queryMap
        ).blockingGet()

        // Only the first daily in the response is used, and an empty data list yields null.
        return dailyResponse.data.firstOrNull()
    }

    private fun fetchDailyByUserId(userId: String, queryMap: Map<String, String>): DailyFullScreen? {
        val dailyResponse = dailyApi.getDailyByUserId(
            userId,
            queryMap
        ).blockingGet()

        return dailyResponse.data.firstOrNull()
    }

    private fun fetchDailyAuthor(url: String): DailyAuthor? {
        // A leading slash is removed before the call, so "/authors/7" is sent as "authors/7" and a
        // path without one is sent unchanged.
        val dailyAuthorResponse = dailyApi.getDailyAuthor(url.removePrefix("/")).blockingGet()

        return dailyAuthorResponse.data.firstOrNull()
    }

    /**
     * Entries with null values are dropped. A List is written in brackets with commas and no
     * spaces, and anything else uses its string form. For example, {ids=[1, 2], lang=en, x=null}
     * becomes ids=[1,2] and lang=en.
     */
    private fun Map<String, Any?>.toQueryMap(): Map<String, String> = mapNotNull { entry ->
        val value = entry.value ?: return@mapNotNull null
        entry.key to (if (value is List<*>) value.joinToString(prefix = "[", separator = ",", postfix = "]") else "$value")
    }.toMap()
}
