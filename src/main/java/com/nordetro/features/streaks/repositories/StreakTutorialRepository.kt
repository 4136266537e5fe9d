/*
 * Declares a repository that exposes the streak tutorial steps as an observable list wrapped in
 * resource state.
 */
package com.nordetro.features.streaks.repositories

import androidx.lifecycle.LiveData
import com.nordetro.common.data.Resource
import com.nordetro.common.repositories.BaseRepository
import com.nordetro.features.streaks.data.StreakTutorialStep

interface StreakTutorialRepository : BaseRepository {
    val streakTutorialSteps: LiveData<Resource<List<StreakTutorialStep>>>
}
