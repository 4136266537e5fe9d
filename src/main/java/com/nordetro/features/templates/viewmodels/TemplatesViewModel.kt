package com.nordetro.features.templates.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import com.calrirex.network.features.templates.Background
import com.calrirex.network.features.templates.Footer
import com.calrirex.network.features.templates.Header
import com.calrirex.network.features.templates.PageConfiguration
import com.calrirex.network.features.templates.PageStyles
import com.calrirex.network.features.templates.ScreenMetrics
import com.calrirex.network.features.templates.TemplateItem
import com.calrirex.templates.TemplateItemDataHolder
import com.calrirex.templates.TemplateItemState
import com.calrirex.templates.TemplateItemStateProvider
import com.nordetro.common.viewmodels.BaseViewModel
import com.nordetro.features.inbox.repositories.InboxRepository
import com.nordetro.features.templates.data.StatusBar
import com.nordetro.features.templates.repositories.TemplatesRepository
import com.nordetro.features.templates.repositories.TemplatesStateRepository

/**
 * The view model of a template page: the page parts come from the templates repository, item
 * states from the state repository and header badges from the inbox repository.
 */
class TemplatesViewModel(
    val templatesRepository: TemplatesRepository,
    private val templatesStateRepository: TemplatesStateRepository,
    private val inboxRepository: InboxRepository,
) : BaseViewModel(templatesRepository, templatesStateRepository, inboxRepository), TemplateItemStateProvider {

    /**
     * create ignores modelClass and always returns a TemplatesViewModel, so the unchecked cast
     * holds only when this factory is asked for that class.
     */
    class Factory(
        private val templatesRepository: TemplatesRepository,
        private val templatesStateRepository: TemplatesStateRepository,
        private val inboxRepository: InboxRepository,
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            TemplatesViewModel(templatesRepository, templatesStateRepository, inboxRepository) as T
    }

    /**
     * Each getter reads the repository on every access; the view model keeps no LiveData of its
     * own for these page parts.
     */
    val pageStyles: LiveData<PageStyles?> get() = templatesRepository.pageStyles
    val pageConfiguration: LiveData<PageConfiguration?> get() = templatesRepository.pageConfiguration
    val background: LiveData<Background?> get() = templatesRepository.background
    val statusBar: LiveData<StatusBar?> get() = templatesRepository.statusBar
    val header: LiveData<Header?> get() = templatesRepository.header
    val footer: LiveData<Footer?> get() = templatesRepository.footer
    val screenMetrics: LiveData<ScreenMetrics?> get() = templatesRepository.screenMetrics

    /**
     * Paged items, cached in the view model's scope so a new view (e.g. after rotation) gets the
     * loaded pages instead of starting over.
     */
    val templateItems: LiveData<PagingData<TemplateItemDataHolder>> =
        templatesRepository.templateItems.asFlow().cachedIn(viewModelScope).asLiveData()

    /**
     * The path overload passes requestUrlPath on to the repository. The other overload passes only
     * the category.
     */
    fun loadTemplateItems(requestUrlPath: String, category: String?) =
        templatesRepository.loadTemplateItems(requestUrlPath, category)

    fun loadTemplateItems(category: String?) = templatesRepository.loadTemplateItems(category)

    /**
     * Null keys are passed on unchanged; the count comes entirely from the inbox repository.
     */
    fun getUnreadMessageCount(badgeCountKeys: List<String>?): LiveData<Int> =
        inboxRepository.getUnreadMessageCount(badgeCountKeys)

    /**
     * This lets template adapters ask for an item's state through TemplateItemStateProvider
     * without knowing about the state repository.
     */
    override fun getTemplateItemState(item: TemplateItem): LiveData<TemplateItemState> =
        templatesStateRepository.getTemplateItemState(item)
}
