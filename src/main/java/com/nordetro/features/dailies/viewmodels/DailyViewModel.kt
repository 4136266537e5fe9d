/*
 * Keeps one daily item and its author as LiveData, each loaded through the repository in a
 * coroutine bound to the ViewModel's lifetime. Callers start loadDaily or loadDailyAuthor and
 * observe currentDaily or dailyAuthor; the two loads share no state.
 */
package com.nordetro.features.dailies.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.calrirex.network.features.dailies.DailyAuthor
import com.calrirex.network.features.dailies.DailyFullScreen
import com.nordetro.common.data.Resource
import com.nordetro.common.viewmodels.BaseViewModel
import com.nordetro.features.dailies.repositories.DailyRepository

import kotlinx.coroutines.launch

class DailyViewModel(private val repository: DailyRepository) : BaseViewModel(repository) {
    /**
     * Only this class posts; observers get the read-only view.
     */
    private val currentDailyInternal = MutableLiveData<Resource<DailyFullScreen>>()
    val currentDaily: LiveData<Resource<DailyFullScreen>> get() = currentDailyInternal

    private val dailyAuthorInternal = MutableLiveData<Resource<DailyAuthor>>()
    val dailyAuthor: LiveData<Resource<DailyAuthor>> get() = dailyAuthorInternal

    fun loadDaily(dailyId: String?, requestData: Map<String, Any?>?) {
        viewModelScope.launch {
            // Overlapping calls are not cancelled, so whichever finishes last sets the value.
            currentDailyInternal.postValue(Resource.runCatching { repository.getDaily(dailyId, requestData) })
        }
    }

    fun loadDailyAuthor(url: String?) {
        viewModelScope.launch {
            dailyAuthorInternal.postValue(Resource.runCatching { repository.getDailyAuthor(url) })
        }
    }

    class Factory(private val repository: DailyRepository) : ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is ignored; every request yields a DailyViewModel over this repository.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = DailyViewModel(repository) as T
    }
}
