package com.nordetro.features.inbox.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.calrirex.network.features.inbox.InboxConfiguration
import com.nordetro.common.data.Resource
import com.nordetro.common.viewmodels.BaseViewModel
import com.nordetro.features.inbox.repositories.InboxRepository
import kotlinx.coroutines.launch

/**
 * Inbox screen state. The tab configuration is held here, while unread counts are LiveData passed
 * straight through from the repository.
 */
class InboxViewModel(private val repository: InboxRepository) : BaseViewModel(repository) {

    /**
     * Builds an InboxViewModel whatever modelClass is asked for, so the unchecked cast holds only
     * when the caller asks for this class.
     */
    class Factory(private val repository: InboxRepository) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = InboxViewModel(repository) as T
    }

    private val inboxConfigurationInternal = MutableLiveData<Resource<InboxConfiguration>>()
    val inboxConfiguration: LiveData<Resource<InboxConfiguration>>
        get() = inboxConfigurationInternal

    /**
     * Loads the user's inbox tabs, then refreshes the unread counts shown on them.
     */
    fun loadInboxConfiguration(userId: String) {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so value can be set directly and observers
            // see Loading first.
            inboxConfigurationInternal.value = Resource.Loading()
            inboxConfigurationInternal.value = Resource.runCatching { repository.getInboxConfiguration(userId) }
            // Runs only after the configuration has been published, whatever its outcome.
            repository.updateUnreadMessageCounts(userId)
        }
    }

    fun getUnreadMessageCount(badgeCountKeys: List<String>?): LiveData<Int> =
        repository.getUnreadMessageCount(badgeCountKeys)

    fun getUnreadTotalMessageCount(): LiveData<Int> = repository.getUnreadTotalMessageCount()
}
