/*
 * Declares a repository that exposes one streak as observable resource state and loads it by type
 * and id.
 */
package com.nordetro.features.streaks.repositories

import androidx.lifecycle.LiveData
import com.calrirex.network.features.streaks.Streak
import com.nordetro.common.data.Resource
import com.nordetro.common.repositories.BaseRepository

interface StreakRepository : BaseRepository {
    val streak: LiveData<Resource<Streak>>
    suspend fun loadStreak(type: String, id: String)
}
