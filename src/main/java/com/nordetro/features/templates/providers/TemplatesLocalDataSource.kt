/*
 * Keeps templates responses in memory so paged template screens can be rebuilt without a network
 * call. Each response is keyed by request path plus optional category. saveTemplates splits a
 * response into parallel maps under that key, and getTemplates puts those parts back together into
 * a new TemplatesResponse. Template items and next-page keys are also grouped by the load key that
 * fetched them. removeTemplates clears every map for one key, and clear empties them all. Every
 * map is a plain mutable map shared through this singleton object.
 */
package com.nordetro.features.templates.providers

import com.calrirex.network.features.templates.Background
import com.calrirex.network.features.templates.Footer
import com.calrirex.network.features.templates.Header
import com.calrirex.network.features.templates.PageConfiguration
import com.calrirex.network.features.templates.PageStyles
import com.calrirex.network.features.templates.ScreenMetrics
import com.calrirex.network.features.templates.TemplateItem
import com.calrirex.network.features.templates.TemplatesContent
import com.calrirex.network.features.templates.TemplatesResponse
import timber.log.Timber

object TemplatesLocalDataSource : TemplatesDataSource {

    const val CATEGORY_FAVORITES = "favorites"

    /**
     * containsMatchIn is used on these patterns, so each one may match anywhere in the path; \S+
     * also matches slashes, so "v2/artists/a/b/page" is still excluded.
     */
    private val ARTIST_PAGE_REGEX: Regex = Regex("artists/\\S+/page")
    private val CHAPTER_PAGE_REGEX: Regex = Regex("chapters/\\S+")
    private val COMMUNITY_BOARD_REGEX: Regex = Regex("users/\\S+/community-board")
    private val CONTENT_SERIES_PAGE_REGEX: Regex = Regex("content-series/\\S+/page")
    /**
     * With no anchors or slashes, any path that contains the text paywall is excluded.
     */
    private val PAYWALL_PAGE_REGEX: Regex = Regex("paywall")
    private val REMINDER_PAGE_REGEX: Regex = Regex("reminder-modal/\\S+")
    private val TESTIMONIAL_PAGE_REGEX: Regex = Regex("testimonials/\\S+/page")

    // Responses for these paths are never cached
    private val excludedRequestUrlPaths: Set<Regex> = setOf(
        ARTIST_PAGE_REGEX,
        CHAPTER_PAGE_REGEX,
        COMMUNITY_BOARD_REGEX,
        CONTENT_SERIES_PAGE_REGEX,
        PAYWALL_PAGE_REGEX,
        REMINDER_PAGE_REGEX,
        TESTIMONIAL_PAGE_REGEX,
    )

    /**
     * These are compared with ignoreCase, so "Favorites" and "FAVORITES" are excluded as well.
     */
    private val excludedCategories: Set<String> = setOf(
        CATEGORY_FAVORITES
    )

    /**
     * For each cache key, each of these six maps holds one page-level part, and the first non-null
     * value saved is kept.
     */
    private val pageStylesStorage = mutableMapOf<String, PageStyles>()
    private val pageConfigurationStorage = mutableMapOf<String, PageConfiguration>()
    private val backgroundsStorage = mutableMapOf<String, Background>()
    private val headersStorage = mutableMapOf<String, Header>()
    private val footersStorage = mutableMapOf<String, Footer>()
    private val screenMetricsStorage = mutableMapOf<String, ScreenMetrics>()
    /**
     * Nested as cache key, then load key (null is a valid key), then item id. mutableMapOf keeps
     * insertion order, so pages come back in the order items were first stored.
     */
    private val templateItemsStorage = mutableMapOf<String, MutableMap<String?, MutableMap<String, TemplateItem>>>()
    /**
     * Maps a cache key and the load key that fetched a page to that response's lastItemId.
     * getTemplates returns this value as the key for the next page.
     */
    private val loadKeysStorage = mutableMapOf<String, MutableMap<String?, String>>()

    override suspend fun getTemplates(
        requestUrlPath: String,
        category: String?,
        loadKey: String?
    ): TemplatesResponse? {
        // The next load key is looked up on its own map, so it can be null even when items exist,
        // for example when the last page came back without a lastItemId.
        val cacheKey = buildCacheKey(requestUrlPath, category)
        val nextLoadKey = getNextLoadKey(cacheKey, loadKey)
        // Page-level parts alone do not count as a hit. With no item map for this load key, the
        // result is null, even if a header was stored.
        val items = getTemplateItems(cacheKey, loadKey) ?: return null

        Timber.d("getTemplates(): path = %s; category = %s; cacheKey = %s; loadKey = %s; nextLoadKey = %s", requestUrlPath, category, cacheKey, loadKey, nextLoadKey)

        val templates = TemplatesResponse(
            templatesContent = TemplatesContent(
                pageStyles = pageStylesStorage[cacheKey],
                pageConfiguration = pageConfigurationStorage[cacheKey],
                background = backgroundsStorage[cacheKey],
                header = headersStorage[cacheKey],
                footer = footersStorage[cacheKey],
                screenMetrics = screenMetricsStorage[cacheKey],
                templateItems = items,
            ),
            lastItemId = nextLoadKey,
        )

        Timber.v("getTemplates(): templates = $templates")

        return templates
    }

    fun getNextLoadKey(
        requestUrlPath: String,
        category: String?,
        loadKey: String?
    ): String? {
        // Public form that builds the cache key from path and category, for callers that only need
        // the paging cursor.
        return getNextLoadKey(buildCacheKey(requestUrlPath, category), loadKey)
    }

    fun saveTemplates(
        requestUrlPath: String,
        category: String?,
        loadKey: String?,
        templatesResponse: TemplatesResponse
    ) {
        // The check runs before any map is touched, so an excluded request leaves existing entries
        // as they are.
        if (requestUrlPath.shouldBeExcluded(category)) {
            Timber.d("saveTemplates(): path = %s; category = %s are EXCLUDED from cache", requestUrlPath, category)

            return
        }

        val cacheKey = buildCacheKey(requestUrlPath, category)

        Timber.d("saveTemplates(): path = %s; category = %s; cacheKey = %s; loadKey = %s; nextLoadKey = %s", requestUrlPath, category, cacheKey, loadKey, templatesResponse.lastItemId)

        // Inside apply, pageStyles, header and the other names refer to properties of
        // templatesContent.
        templatesResponse.templatesContent.apply {
            savePageStyles(cacheKey, pageStyles)
            savePageConfiguration(cacheKey, pageConfiguration)
            saveBackground(cacheKey, background)
            saveHeader(cacheKey, header)
            saveFooter(cacheKey, footer)
            saveScreenMetrics(cacheKey, screenMetrics)
            saveTemplateItems(cacheKey, loadKey, templateItems)
        }
        // A null lastItemId leaves any earlier next key for this page in place instead of removing
        // it.
        saveNextLoadKey(cacheKey, loadKey, templatesResponse.lastItemId)
    }

    fun saveTemplateItem(
        requestUrlPath: String,
        category: String?,
        loadKey: String?,
        templateItem: TemplateItem
    ) {
        // Unlike saveTemplates, this path has no exclusion check, so an item can be stored under
        // an excluded path or category.
        saveTemplateItem(buildCacheKey(requestUrlPath, category), loadKey, templateItem)
    }

    fun removeTemplates(
        requestUrlPath: String,
        category: String?
    ) {
        // Every load key under this cache key is dropped, so all pages of the list go together.
        val cacheKey = buildCacheKey(requestUrlPath, category)

        Timber.d("removeTemplates(): path = %s; category = %s; cacheKey = %s", requestUrlPath, category, cacheKey)

        pageStylesStorage.remove(cacheKey)
        pageConfigurationStorage.remove(cacheKey)
        backgroundsStorage.remove(cacheKey)
        headersStorage.remove(cacheKey)
        footersStorage.remove(cacheKey)
        screenMetricsStorage.remove(cacheKey)
        templateItemsStorage.remove(cacheKey)
        loadKeysStorage.remove(cacheKey)
    }

    fun clear() {
        pageStylesStorage.clear()
        pageConfigurationStorage.clear()
        backgroundsStorage.clear()
        headersStorage.clear()
        footersStorage.clear()
        screenMetricsStorage.clear()
        templateItemsStorage.clear()
        loadKeysStorage.clear()
    }

    private fun savePageStyles(cacheKey: String, pageStyles: PageStyles?) {
        // Existing wins: a later response never replaces stored styles, and a null value never
        // clears them. Calling removeTemplates first is the way to refresh them. The five
        // functions below work the same way.
        pageStylesStorage[cacheKey]?:run {
            pageStyles?.let { pageStylesStorage[cacheKey] = it }
        }
    }

    private fun savePageConfiguration(cacheKey: String, pageConfiguration: PageConfiguration?) {
        pageConfigurationStorage[cacheKey]?:run {
            pageConfiguration?.let { pageConfigurationStorage[cacheKey] = it }
        }
    }

    private fun saveBackground(cacheKey: String, background: Background?) {
        backgroundsStorage[cacheKey]?:run {
            background?.let { backgroundsStorage[cacheKey] = it }
        }
    }

    private fun saveHeader(cacheKey: String, header: Header?) {
        headersStorage[cacheKey]?:run {
            header?.let { headersStorage[cacheKey] = it }
        }
    }

    private fun saveFooter(cacheKey: String, footer: Footer?) {
        footersStorage[cacheKey]?:run {
            footer?.let { footersStorage[cacheKey] = it }
        }
    }

    /**
     * Despite the parameter name, saveTemplates passes the cache key here.
     */
    private fun saveScreenMetrics(requestUrlPath: String, screenMetrics: ScreenMetrics?) {
        screenMetricsStorage[requestUrlPath]?:run {
            screenMetrics?.let { screenMetricsStorage[requestUrlPath] = it }
        }
    }

    private fun saveTemplateItems(cacheKey: String, loadKey: String?, templateItems: List<TemplateItem>?) {
        // A null list stores nothing. An empty list still creates an empty page map, so
        // getTemplates then returns an empty list rather than null.
        templateItems?.run {
            if (templateItemsStorage.containsKey(cacheKey).not()) {
                templateItemsStorage[cacheKey] = mutableMapOf(loadKey to associateBy(TemplateItem::id).toMutableMap())
            }
            else {
                if (templateItemsStorage[cacheKey]!!.containsKey(loadKey).not()) {
                    templateItemsStorage[cacheKey]?.put(loadKey, associateBy(TemplateItem::id).toMutableMap())
                }
                else {
                    // Merge case: new ids are appended, and an id already present gets the new
                    // item but keeps its original position.
                    templateItemsStorage[cacheKey]?.let { itemsList ->
                        itemsList[loadKey]?.putAll(associateBy(TemplateItem::id))
                    }
                }
            }
        }
    }

    private fun saveTemplateItem(cacheKey: String, loadKey: String?, templateItem: TemplateItem) {
        if (templateItemsStorage.containsKey(cacheKey).not()) {
            templateItemsStorage[cacheKey] = mutableMapOf(loadKey to mutableMapOf(templateItem.id to templateItem))
        }
        else {
            if (templateItemsStorage[cacheKey]!!.containsKey(loadKey).not()) {
                templateItemsStorage[cacheKey]?.put(loadKey, mutableMapOf(templateItem.id to templateItem))
            }
            else {
                templateItemsStorage[cacheKey]?.let { itemsList ->
                    itemsList[loadKey]?.put(templateItem.id, templateItem)
                }
            }
        }
    }

    private fun saveNextLoadKey(cacheKey: String, loadKey: String?, nextLoadKey: String?) {
        nextLoadKey?.let {
            if (loadKeysStorage.containsKey(cacheKey).not()) {
                loadKeysStorage[cacheKey] = mutableMapOf(loadKey to it)
            }
            else {
                // A later save for the same page overwrites the stored next key.
                loadKeysStorage[cacheKey]?.put(loadKey, it)
            }
        }
    }

    private fun buildCacheKey(requestUrlPath: String, category: String?): String {
        // For example, path "home" with category "news" gives "home-news", and a null category
        // gives "home". Path "home-news" with no category therefore maps to the same entry.
        return category?.run { "$requestUrlPath-$category" } ?: requestUrlPath
    }

    private fun getTemplateItems(cacheKey: String, loadKey: String?): List<TemplateItem>? {
        // values are copied into a new list, so later writes to the cache do not change a list
        // that was already returned.
        return templateItemsStorage[cacheKey]?.get(loadKey)?.values?.toList()
    }

    private fun getTemplateItem(cacheKey: String, loadKey: String?, templateItemId: String): TemplateItem? {
        return templateItemsStorage[cacheKey]?.get(loadKey)?.get(templateItemId)
    }

    private fun getNextLoadKey(cacheKey: String, loadKey: String?): String? {
        return loadKeysStorage[cacheKey]?.get(loadKey)
    }

    private fun String.shouldBeExcluded(category: String?): Boolean {
        // The receiver is the request path. Either a matching path pattern or an excluded category
        // is enough to skip caching, and a null category never matches a category.
        return excludedRequestUrlPaths.any { it.containsMatchIn(this) } ||
                excludedCategories.any { it.equals(category, true) }
    }
}
