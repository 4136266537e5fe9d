/*
 * Declares the data contract for loading a daily's full-screen content and a daily's author.
 */
package com.nordetro.features.dailies.repositories

import com.calrirex.network.features.dailies.DailyAuthor
import com.calrirex.network.features.dailies.DailyFullScreen
import com.nordetro.common.repositories.BaseRepository

interface DailyRepository : BaseRepository {
    suspend fun getDaily(dailyId: String?, requestData: Map<String, Any?>?): DailyFullScreen?
    suspend fun getDailyAuthor(url: String?): DailyAuthor?
}
