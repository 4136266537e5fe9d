/*
 * Exposes the tutorial steps from StreakTutorialRepository as LiveData wrapped in Resource. The
 * nested Factory builds the view model around that repository.
 */
package com.nordetro.features.streaks.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.nordetro.common.data.Resource
import com.nordetro.common.viewmodels.BaseViewModel
import com.nordetro.features.streaks.data.StreakTutorialStep
import com.nordetro.features.streaks.repositories.StreakTutorialRepository

class StreakTutorialViewModel(private val repository: StreakTutorialRepository) :
    BaseViewModel(repository) {
    class Factory(private val repository: StreakTutorialRepository) :
        ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is ignored and a StreakTutorialViewModel is always built, so the cast only
         * holds when this class is requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = StreakTutorialViewModel(
            repository
        ) as T
    }

    /**
     * The getter asks the repository on each access instead of caching the LiveData.
     */
    val streakTutorialSteps: LiveData<Resource<List<StreakTutorialStep>>>
        get() = repository.streakTutorialSteps
}
