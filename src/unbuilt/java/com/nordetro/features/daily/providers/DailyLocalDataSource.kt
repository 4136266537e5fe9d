/*
 * In-process cache of dailies, held in one object for the whole app. saveDaily writes under a key
 * built from the daily's id plus its request data. getDailyById reads with the same key, so it
 * only hits when it gets the same id and the same parameters. Lookups by user id always return
 * null. clear empties both maps.
 */
package com.nordetro.features.daily.providers

import com.calrirex.network.features.dailies.DailyAuthor
import com.calrirex.network.features.dailies.DailyFullScreen

object DailyLocalDataSource : DailyDataSource {

    private val dailyStorage = mutableMapOf<String, DailyFullScreen>()
    private val dailyAuthorStorage = mutableMapOf<String, DailyAuthor>()

    override fun getDailyById(dailyId: String, requestData: Map<String, Any?>?) =
        dailyStorage[buildCacheKey(dailyId, requestData)]

    override fun getDailyByUserId(userId: String, requestData: Map<String, Any?>?): DailyFullScreen? {
        return null
    }

    override fun getDailyAuthor(url: String) = dailyAuthorStorage[url]

    fun saveDaily(daily: DailyFullScreen, requestData: Map<String, Any?>?) {
        dailyStorage[buildCacheKey(daily.id, requestData)] = daily
    }

    fun saveDailyAuthor(url: String, dailyAuthor: DailyAuthor) {
        // Authors are not stored, so getDailyAuthor always misses
    }

    fun clear() {
        dailyStorage.clear()
        dailyAuthorStorage.clear()
    }

    private fun buildCacheKey(id: String, requestData: Map<String, Any?>?): String {
        return if (requestData != null) "$id-${toCacheKey(requestData)}" else id
    }

    /**
     * Sorting makes the key independent of map order. For example, id "d1" with {b=2, a=1} gives
     * "d1-a=1&b=2", and a null value appears as "a=null". A null map gives just "d1", but an empty
     * map gives "d1-".
     */
    private fun toCacheKey(map: Map<String, Any?>): String {
        return map.toSortedMap().entries.joinToString("&") { "${it.key}=${it.value}" }
    }
}
