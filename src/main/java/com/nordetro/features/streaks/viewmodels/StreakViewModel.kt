/*
 * Holds the current streak as LiveData taken from StreakRepository and starts loads through
 * loadStreak. Callers observe streak, while loading is triggered separately.
 */
package com.nordetro.features.streaks.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.calrirex.network.features.streaks.Streak
import com.nordetro.common.data.Resource
import com.nordetro.common.viewmodels.BaseViewModel
import com.nordetro.features.streaks.repositories.StreakRepository
import kotlinx.coroutines.launch

class StreakViewModel(private val repository: StreakRepository) :
    BaseViewModel(repository) {
    class Factory(private val repository: StreakRepository) :
        ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is ignored, so requesting any other class yields a wrongly typed object.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = StreakViewModel(
            repository
        ) as T
    }

    /**
     * Captured once at construction, so it stays the same LiveData instance the repository handed
     * out.
     */
    val streak: LiveData<Resource<Streak>> = repository.streak

    fun loadStreak(type: String, id: String) {
        // Runs in viewModelScope, so the load is cancelled when the view model is cleared;
        // loadStreak returns before the repository call finishes.
        viewModelScope.launch {
            repository.loadStreak(type, id)
        }
    }
}
