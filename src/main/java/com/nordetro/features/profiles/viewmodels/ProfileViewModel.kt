/*
 * Exposes a user profile to the UI as LiveData of Resource, taken directly from ProfileRepository.
 * Loads run in viewModelScope, so they are cancelled when the ViewModel is cleared. Results arrive
 * through the shared repository LiveData rather than as a return value. The nested Factory builds
 * the ViewModel around a given repository.
 */
package com.nordetro.features.profiles.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.calrirex.network.features.profiles.UserProfile
import com.nordetro.common.data.Resource
import com.nordetro.common.viewmodels.BaseViewModel
import com.nordetro.features.profiles.repositories.ProfileRepository
import kotlinx.coroutines.launch

/**
 * ViewModel for user profile screen
 */
class ProfileViewModel(
    private val repository: ProfileRepository,
) : BaseViewModel(repository) {

    val userProfile: LiveData<Resource<UserProfile>> = repository.userProfile

    fun loadUserProfile(userId: String) {
        viewModelScope.launch {
            repository.loadUserProfile(userId)
        }
    }

    class Factory(
        private val repository: ProfileRepository,
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * The cast is unchecked because create returns a ProfileViewModel whatever modelClass asks
         * for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ProfileViewModel(repository) as T
    }
}
