/*
 * Serves streak tutorial steps from a local source, emitting Loading and then the wrapped result.
 */
package com.nordetro.features.streaks.repositories

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.nordetro.common.data.Resource
import com.nordetro.features.streaks.data.StreakTutorialStep
import com.nordetro.features.streaks.providers.StreakTutorialLocalDataSource

class StreakTutorialRepositoryDefault(
    context: Context,
    private val localDataSource: StreakTutorialLocalDataSource = StreakTutorialLocalDataSource(context),
) : StreakTutorialRepository {

    override val streakTutorialSteps: LiveData<Resource<List<StreakTutorialStep>>>
        get() = liveData {
            emit(Resource.Loading())
            emit(Resource.runCatching { localDataSource.getStreakTutorialSteps() })
        }

}
