/*
 * Holds the state of the media player's current content item as an observable Resource.
 * loadContent first publishes Loading while keeping the item already shown. It then fetches on
 * viewModelScope and posts the wrapped outcome of the repository call. Factory builds the view
 * model around the repository it is given.
 */
package com.nordetro.features.media.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.calrirex.network.features.content.ContentItem
import com.nordetro.common.data.Resource
import com.nordetro.common.viewmodels.BaseViewModel
import com.nordetro.features.media.repositories.ContentRepository
import kotlinx.coroutines.launch

/**
 * Loads a content item (with its previous and next items) for the media player screens.
 */
class ContentViewModel internal constructor(private val repository: ContentRepository) : BaseViewModel(repository) {
    private val currentContentInternal = MutableLiveData<Resource<ContentItem>>()
    val currentContent: LiveData<Resource<ContentItem>> get() = currentContentInternal
    /**
     * Each loadContent call raises this counter, and a result posts only while its number is still
     * the latest. Suppose content A is requested, then content B. If A's reply arrives after B
     * starts, A's reply is dropped and cannot overwrite B.
     */
    private var contentRequest = 0

    fun loadContent(contentId: String) {
        // The item shown so far stays readable while the next one loads.
        currentContentInternal.value = Resource.Loading(currentContentInternal.value?.data)
        val request = ++contentRequest
        viewModelScope.launch {
            val result = Resource.runCatching { repository.getContent(contentId) }
            if (request == contentRequest) currentContentInternal.postValue(result)
        }
    }

    class Factory internal constructor(private val repository: ContentRepository) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ContentViewModel(repository) as T
    }
}
