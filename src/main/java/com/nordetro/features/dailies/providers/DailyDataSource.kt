/*
 * Defines lookups of a daily by daily id or by user id, each with optional request data, and of a
 * daily author by URL, each returning a nullable result.
 */
package com.nordetro.features.dailies.providers

import com.calrirex.network.features.dailies.DailyAuthor
import com.calrirex.network.features.dailies.DailyFullScreen

interface DailyDataSource {
    fun getDailyById(dailyId: String, requestData: Map<String, Any?>? = null): DailyFullScreen?
    fun getDailyByUserId(userId: String, requestData: Map<String, Any?>? = null): DailyFullScreen?
    fun getDailyAuthor(url: String): DailyAuthor?
}
