/*
 * Loads a template page's content (styles, configuration, background, status bar, header, footer,
 * metrics) and a paged list of its items for a request path and category, and exposes each as
 * LiveData. A load first reads the content from the local source, falling back to the remote one
 * and caching the result. It then posts each section into its private MutableLiveData, then the
 * category, and finally the path. templateItems chains switchMaps over page styles, header, path
 * and category, so a new Pager is built whenever any of them emits. Each paging source registers a
 * callback that reloads the content with force when it is invalidated, and all loads run in the
 * owned scope that dispose cancels.
 */
package com.nordetro.features.templates.repositories

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.paging.InvalidatingPagingSourceFactory
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.liveData
import com.calrirex.network.features.templates.Background
import com.calrirex.network.features.templates.Footer
import com.calrirex.network.features.templates.Header
import com.calrirex.network.features.templates.PageConfiguration
import com.calrirex.network.features.templates.PageStyles
import com.calrirex.network.features.templates.ScreenMetrics
import com.calrirex.network.features.templates.TemplateItem
import com.calrirex.network.features.templates.TemplatesContent
import com.calrirex.network.features.templates.TemplatesResponse
import com.calrirex.templates.TemplateItemDataHolder
import com.nordetro.features.templates.data.StatusBar
import com.nordetro.features.templates.data.getStatusBar
import com.nordetro.features.templates.providers.TemplatesLocalDataSource
import com.nordetro.features.templates.providers.TemplatesPagingSource
import com.nordetro.features.templates.providers.TemplatesRemoteDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The default scope runs on the main dispatcher with a SupervisorJob, so one failed load does not
 * cancel the other children. When disableCache is true, the local source is neither read nor
 * written.
 */
class TemplatesRepositoryDefault(
    private val context: Context,
    private val localDataSource: TemplatesLocalDataSource = TemplatesLocalDataSource,
    private val remoteDataSource: TemplatesRemoteDataSource = TemplatesRemoteDataSource(context, PAGE_SIZE),
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob()),
    private val disableCache: Boolean = false,
) : TemplatesRepository {

    companion object {

        /**
         * This value is also handed to the remote data source, so remote pages and Pager pages
         * have the same size.
         */
        private const val PAGE_SIZE = 50
        private const val PREFETCH_DISTANCE = 10
        /**
         * The first load asks for 100 items, which is two pages of 50; the next page is fetched
         * once the list is within 10 items of its end.
         */
        private const val INITIAL_LOAD_SIZE = 100

        private val DEFAULT_PAGING_CONFIG = PagingConfig(
            pageSize = PAGE_SIZE,
            prefetchDistance = PREFETCH_DISTANCE,
            enablePlaceholders = false,
            initialLoadSize = INITIAL_LOAD_SIZE,
        )

        /**
         * Stands in when content has no page styles or the load fails, so the switchMap chain in
         * templateItems still receives a value.
         */
        private val DEFAULT_PAGE_STYLES = PageStyles()

        private val DEFAULT_HEADER = Header()
    }

    // ────────────────────────────────────────────────────────────────────────────

    override val requestUrlPath: LiveData<String?>
        get() = requestUrlPathInternal

    override val pageStyles: LiveData<PageStyles?>
        get() = pageStylesInternal

    override val pageConfiguration: LiveData<PageConfiguration?>
        get() = pageConfigurationInternal

    override val background: LiveData<Background?>
        get() = backgroundInternal

    override val statusBar: LiveData<StatusBar?>
        get() = statusBarInternal

    override val header: LiveData<Header?>
        get() = headerInternal

    override val footer: LiveData<Footer?>
        get() = footerInternal

    override val screenMetrics: LiveData<ScreenMetrics?>
        get() = screenMetricsInternal

    /**
     * The innermost Pager is only created once page styles, header and path have all been set,
     * because switchMap does not run on a MutableLiveData that was never given a value. The path
     * is only posted from loadTemplateItemsInternal, which rejects empty paths.
     */
    override val templateItems = liveData {

        val data = pageStylesInternal.switchMap { pageStyles ->
            headerInternal.switchMap { header ->
                requestUrlPathInternal.switchMap { requestUrlPath ->
                    categoryInternal.switchMap { category ->
                        createPager(requestUrlPath!!, category).liveData
                    }
                }
            }
        }

        emitSource(data)
    }

    // ────────────────────────────────────────────────────────────────────────────

    private val requestUrlPathInternal = MutableLiveData<String?>()

    private val pageStylesInternal = MutableLiveData<PageStyles?>()

    private val pageConfigurationInternal = MutableLiveData<PageConfiguration?>()

    private val backgroundInternal = MutableLiveData<Background?>()

    private val statusBarInternal = MutableLiveData<StatusBar?>()

    private val headerInternal = MutableLiveData<Header?>()

    private val footerInternal = MutableLiveData<Footer?>()

    private val screenMetricsInternal = MutableLiveData<ScreenMetrics?>()

    /**
     * Starts with an explicit null so the category stage of the chain has a value before any
     * category is chosen.
     */
    private val categoryInternal = MutableLiveData<String?>(null)

    // ────────────────────────────────────────────────────────────────────────────

    override fun loadTemplateItems(requestUrlPath: String, category: String?) {
        loadTemplateItemsInternal(requestUrlPath, category)
    }

    /**
     * Posts only when the category differs, so repeating the current category does not rebuild the
     * pager. The check reads value, which does not yet reflect a post that is still pending.
     */
    override fun loadTemplateItems(category: String?) {
        if (category != categoryInternal.value) {
            categoryInternal.postValue(category)
        }
    }

    /**
     * Always fetches from the remote source, then caches a non-null result under the currently
     * loaded path, falling back to the given path if none is loaded yet.
     */
    override suspend fun getTemplateItem(requestUrlPath: String): TemplateItem? {
        val templateItem = getRemoteTemplateItem(requestUrlPath)

        templateItem?.let {
            saveTemplateItemLocally(
                requestUrlPath = requestUrlPathInternal.value ?: requestUrlPath,
                category = categoryInternal.value,
                templateItem = it,
            )
        }

        return templateItem
    }

    /**
     * Has no effect before the first successful path post, because the callback needs
     * requestUrlPathInternal to hold a value.
     */
    override fun forceUpdate() {
        super.forceUpdate()

        invalidatedCallback.invoke()
    }

    override fun dispose() {
        super.dispose()

        // cancelChildren stops running loads but leaves the scope's job active, so later loads can
        // still launch.
        coroutineScope.coroutineContext.cancelChildren()
    }

    // ────────────────────────────────────────────────────────────────────────────

    private fun createPager(
        requestUrlPath: String,
        category: String?,
        pagingConfig: PagingConfig = DEFAULT_PAGING_CONFIG,
    ) =
        Pager<String, TemplateItemDataHolder>(
            config = pagingConfig,
            pagingSourceFactory = InvalidatingPagingSourceFactory {
                // Creates a fresh source on every invalidation, because a PagingSource cannot be
                // reused once it has been invalidated.
                createPagingSource(requestUrlPath, category)
            }
        )

    /**
     * Shared by every paging source. When one is invalidated, this reloads the content for the
     * current path and category with force, bypassing the same-path shortcut.
     */
    private val invalidatedCallback: () -> Unit = {
        requestUrlPathInternal.value?.let {
            loadTemplateItemsInternal(it, categoryInternal.value, force = true)
        }
    }

    private fun createPagingSource(requestUrlPath: String, category: String?): TemplatesPagingSource {
        Timber.d("createPagingSource(): requestUrlPath = $requestUrlPath; category = $category")
        val pagingSource = TemplatesPagingSource(
            requestUrlPath = requestUrlPath,
            category = category,
            localDataSource = localDataSource,
            remoteDataSource = remoteDataSource,
            disableCache = disableCache,
        )

        // Set invalidated callback
        pagingSource.registerInvalidatedCallback(invalidatedCallback)

        return pagingSource
    }

    /**
     * An empty path is ignored. For example, if path "a" is loaded and "a" is requested again with
     * a new category, no fetch runs; only the category is posted, and that rebuilds the pager.
     */
    private fun loadTemplateItemsInternal(requestUrlPath: String, category: String?, force: Boolean = false) {
        if (requestUrlPath.isEmpty()) {
            return
        }

        Timber.d("loadTemplateItems(): requestUrlPath = %s; category = %s; force = %b", requestUrlPath, category, force)

        if (force || requestUrlPath != requestUrlPathInternal.value) {
            coroutineScope.launch {
                try {
                    getTemplates(requestUrlPath)?.templatesContent?.let {
                        updateContent(it)
                    }
                } catch (throwable: Throwable) {
                    Timber.w(throwable, "Unable to load templates data: path = $requestUrlPath")

                    updatePageStyles(null)
                    updateHeader(null)
                }

                // The category is posted before the path, so the path emission that completes the
                // chain sees the chosen category.
                loadTemplateItems(category)

                // Save request path
                if (requestUrlPath != requestUrlPathInternal.value) {
                    requestUrlPathInternal.postValue(requestUrlPath)
                }
            }
        } else {
            loadTemplateItems(category)
        }
    }

    /**
     * Styles and header fall back to defaults when absent. The other sections keep their previous
     * value when null, and each LiveData is posted only when its value changed.
     */
    fun updateContent(templatesContent: TemplatesContent) {
        Timber.v("updateContent(): content = $templatesContent")

        updatePageStyles(templatesContent.pageStyles)
        updatePageConfiguration(templatesContent.pageConfiguration)
        updateBackground(templatesContent.background)
        updateStatusBar(templatesContent.getStatusBar())
        updateHeader(templatesContent.header)
        updateFooter(templatesContent.footer)
        updateScreenMetrics(templatesContent.screenMetrics)
    }

    private fun updatePageStyles(source: PageStyles?) {
        val pageStyles = source ?: DEFAULT_PAGE_STYLES
        // Change detection relies on the equals of these types and on value, which does not
        // include posts still pending.
        if (pageStyles != pageStylesInternal.value) {
            pageStylesInternal.postValue(pageStyles)
        }
    }

    private fun updatePageConfiguration(source: PageConfiguration?) {
        source?.let { pageConfiguration ->
            if (pageConfiguration != pageConfigurationInternal.value) {
                pageConfigurationInternal.postValue(pageConfiguration)
            }
        }
    }

    private fun updateBackground(source: Background?) {
        source?.let { background ->
            if (background != backgroundInternal.value) {
                backgroundInternal.postValue(background)
            }
        }
    }

    /**
     * Unlike the other sections, the status bar is never skipped, because getStatusBar returns a
     * non-null value.
     */
    private fun updateStatusBar(source: StatusBar) {
        if (source != statusBarInternal.value) {
            statusBarInternal.postValue(source)
        }
    }

    private fun updateHeader(source: Header?) {
        val header = source ?: DEFAULT_HEADER
        if (header != headerInternal.value) {
            headerInternal.postValue(header)
        }
    }

    private fun updateFooter(source: Footer?) {
        source?.let { footer ->
            if (footer != footerInternal.value) {
                footerInternal.postValue(footer)
            }
        }
    }

    private fun updateScreenMetrics(source: ScreenMetrics?) {
        source?.let { screenMetrics ->
            if (screenMetrics != screenMetricsInternal.value) {
                screenMetricsInternal.postValue(screenMetrics)
            }
        }
    }

    /**
     * Cache-first: a local hit returns without any network call, while a miss fetches remotely and
     * stores the non-null result. Callers pass only the path, so content is cached with a null
     * category.
     */
    private suspend fun getTemplates(requestUrlPath: String, category: String? = null) =
        getLocalTemplates(requestUrlPath, category) ?: getRemoteTemplates(requestUrlPath, category)?.let {
            saveTemplatesLocally(requestUrlPath, category, it)
            it
        }

    /**
     * Reports a miss when the cache is disabled, so every load goes to the remote source.
     */
    private suspend fun getLocalTemplates(requestUrlPath: String, category: String?): TemplatesResponse? {
        return if (disableCache) {
            null
        } else {
            localDataSource.getTemplates(requestUrlPath, category, null)
        }
    }

    private suspend fun getRemoteTemplates(requestUrlPath: String, category: String?): TemplatesResponse? {
        return remoteDataSource.getTemplates(requestUrlPath, category, null)
    }

    /**
     * Writes are skipped when the cache is disabled, matching the skipped reads.
     */
    private fun saveTemplatesLocally(requestUrlPath: String, category: String?, templatesResponse: TemplatesResponse) {
        if (disableCache) {
            return
        }

        localDataSource.saveTemplates(requestUrlPath, category, null, templatesResponse)
    }

    private suspend fun getRemoteTemplateItem(requestUrlPath: String): TemplateItem? {
        return remoteDataSource.getTemplateItem(requestUrlPath)
    }

    /**
     * Same disableCache guard as saveTemplatesLocally, applied to single items.
     */
    private fun saveTemplateItemLocally(requestUrlPath: String, category: String?, templateItem: TemplateItem) {
        if (disableCache) {
            return
        }

        localDataSource.saveTemplateItem(requestUrlPath, category, null, templateItem)
    }
}
