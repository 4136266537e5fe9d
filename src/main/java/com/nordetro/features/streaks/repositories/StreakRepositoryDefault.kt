/*
 * Loads one streak by type and id, reading the local source before the remote one, and publishes
 * Loading and then the outcome through streak.
 */
package com.nordetro.features.streaks.repositories

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calrirex.network.features.streaks.Streak
import com.nordetro.common.data.Resource
import com.nordetro.features.streaks.providers.StreakLocalDataSource
import com.nordetro.features.streaks.providers.StreakRemoteDataSource

class StreakRepositoryDefault(
    context: Context,
    private val localDataSource: StreakLocalDataSource = StreakLocalDataSource,
    private val remoteDataSource: StreakRemoteDataSource = StreakRemoteDataSource(context),
) : StreakRepository {

    /**
     * Mutable backing holder; callers only get the read-only streak view.
     */
    private val streakInternal: MutableLiveData<Resource<Streak>> = MutableLiveData()
    override val streak: LiveData<Resource<Streak>>
        get() = streakInternal

    override suspend fun loadStreak(type: String, id: String) {
        // postValue delivers only the last value posted before the main thread runs, so Loading
        // can be skipped when the result follows quickly.
        streakInternal.postValue(Resource.Loading())
        // Prefer the cached streak; otherwise fetch it remotely and cache the result
        val result = Resource.runCatching {
            localDataSource.getStreak(type, id)
                ?: remoteDataSource.getStreak(type, id)
                    ?.also { localDataSource.saveStreak(it) }
        }
        streakInternal.postValue(result)
    }

}
