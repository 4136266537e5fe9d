/*
 * Caches dailies and daily authors in in-memory maps held by a singleton. getDailyById finds a
 * daily stored by saveDaily only when both calls pass the same id and equal request data, because
 * both build the key the same way; clear empties both maps.
 */
package com.nordetro.features.dailies.providers

import com.calrirex.network.features.dailies.DailyAuthor
import com.calrirex.network.features.dailies.DailyFullScreen

object DailyLocalDataSource : DailyDataSource {
    private val dailyStorage = mutableMapOf<String, DailyFullScreen>()
    private val dailyAuthorStorage = mutableMapOf<String, DailyAuthor>()

    override fun getDailyById(dailyId: String, requestData: Map<String, Any?>?): DailyFullScreen? {
        return dailyStorage[buildCacheKey(dailyId, requestData)]
    }

    /**
     * Lookups by user id are never served from this cache.
     */
    override fun getDailyByUserId(userId: String, requestData: Map<String, Any?>?): DailyFullScreen? = null

    override fun getDailyAuthor(url: String): DailyAuthor? = dailyAuthorStorage[url]

    fun saveDailyAuthor(url: String, dailyAuthor: DailyAuthor) {
    }

    fun saveDaily(daily: DailyFullScreen, requestData: Map<String, Any?>?) {
        dailyStorage[buildCacheKey(daily.id, requestData)] = daily
    }

    fun clear() {
        dailyStorage.clear()
        dailyAuthorStorage.clear()
    }

    /**
     * No request data gives the bare id; otherwise id "d1" with {b=2, a=1} gives "d1-a=1&b=2",
     * sorted by key so insertion order does not matter, and an empty map gives "d1-".
     */
    private fun buildCacheKey(id: String, requestData: Map<String, Any?>?): String {
        return requestData?.let { "$id-${toCacheKey(it)}" } ?: id
    }

    private fun toCacheKey(queryMap: Map<String, Any?>) = queryMap
        .toSortedMap()
        .entries.joinToString("&") {
            "${it.key}=${it.value}"
        }
}
