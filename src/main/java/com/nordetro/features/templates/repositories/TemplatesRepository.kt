/*
 * Declares the data behind a templates page. Each part of the page has its own LiveData: request
 * path, paged template items, background, page configuration, styles, header, footer, status bar
 * and screen metrics. Either loadTemplateItems overload starts loading for a category; only the
 * second one takes an explicit request path. getTemplateItem is a suspend lookup of one item by
 * its request path and may return null.
 */
package com.nordetro.features.templates.repositories

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import com.calrirex.network.features.templates.Background
import com.calrirex.network.features.templates.Footer
import com.calrirex.network.features.templates.Header
import com.calrirex.network.features.templates.PageConfiguration
import com.calrirex.network.features.templates.PageStyles
import com.calrirex.network.features.templates.ScreenMetrics
import com.calrirex.network.features.templates.TemplateItem
import com.calrirex.templates.TemplateItemDataHolder
import com.nordetro.common.repositories.BaseRepository
import com.nordetro.features.templates.data.StatusBar

interface TemplatesRepository : BaseRepository {
    val requestUrlPath: LiveData<String?>
    val templateItems: LiveData<PagingData<TemplateItemDataHolder>>
    val background: LiveData<Background?>
    val pageConfiguration: LiveData<PageConfiguration?>
    val pageStyles: LiveData<PageStyles?>
    val header: LiveData<Header?>
    val footer: LiveData<Footer?>
    val statusBar: LiveData<StatusBar?>
    val screenMetrics: LiveData<ScreenMetrics?>

    fun loadTemplateItems(category: String?)
    fun loadTemplateItems(requestUrlPath: String, category: String?)
    suspend fun getTemplateItem(requestUrlPath: String): TemplateItem?
}
