/*
 * Shared lookup contract for the in-memory cache and the REST source: a full-screen daily by id or
 * by user id, and an author by URL.
 */
package com.nordetro.features.daily.providers

import com.calrirex.network.features.dailies.DailyAuthor
import com.calrirex.network.features.dailies.DailyFullScreen

interface DailyDataSource {

    fun getDailyById(dailyId: String, requestData: Map<String, Any?>?): DailyFullScreen?

    fun getDailyByUserId(userId: String, requestData: Map<String, Any?>?): DailyFullScreen?

    fun getDailyAuthor(url: String): DailyAuthor?
}
