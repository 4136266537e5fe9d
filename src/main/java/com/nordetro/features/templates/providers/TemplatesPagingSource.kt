/*
 * Pages template items for one request path and optional category, keyed by the id of the last
 * item already loaded. load calls getTemplates, which tries the local cache first and falls back
 * to the remote source, then stores any non-null remote response locally. disableCache turns off
 * both the cache read and the cache write. When the source is invalidated, the cached responses
 * for this path and category are cleared, so later loads for them miss the cache. Pages only grow
 * forward: there is never a previous key, and a refresh always starts from the first page.
 */
package com.nordetro.features.templates.providers

import androidx.annotation.WorkerThread
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.calrirex.network.features.templates.TemplatesResponse
import com.calrirex.templates.TemplateItemDataHolder
import timber.log.Timber

class TemplatesPagingSource(
    private val requestUrlPath: String,
    private val category: String?,
    private val localDataSource: TemplatesLocalDataSource,
    private val remoteDataSource: TemplatesRemoteDataSource,
    private val disableCache: Boolean,
) : PagingSource<String, TemplateItemDataHolder>() {

    init {
        registerInvalidatedCallback {
            Timber.d("Paging source invalidated: path = %s; category = %s", requestUrlPath, category)

            // Clearing happens only when caching is on, because with disableCache this source
            // never reads or writes the local store.
            if (!disableCache)
                localDataSource.removeTemplates(requestUrlPath, category)
        }
    }

    /**
     * @see [PagingSource.keyReuseSupported].
     */
    override val keyReuseSupported: Boolean
        get() = true

    /**
     * Returning null makes every refresh reload from the first page (a null key), not from the
     * position the user had scrolled to.
     */
    override fun getRefreshKey(state: PagingState<String, TemplateItemDataHolder>): String? {
        return null
    }

    override suspend fun load(
        params: LoadParams<String>,
    ): LoadResult<String, TemplateItemDataHolder> {
        try {
            Timber.d(
                "getTemplates(): path = %s; category = %s; loadKey = %s",
                requestUrlPath,
                category,
                params.key,
            )
            
            val templates = getTemplates(requestUrlPath, category, params.key)
            Timber.v("getTemplates(): templates = $templates")
            
            // A null response, null content or null item list all become an empty page rather than
            // an error.
            val data = templates?.templatesContent?.templateItems?.map {
                TemplateItemDataHolder(it.id, it)
            } ?: emptyList()

            // The next page starts after the response's last item; when that
            // item matches the current key there is nothing more to load.
            val nextKey = if (params.key != templates?.lastItemId) {
                // The next key is the response's lastItemId unless it equals the current key. For
                // example, key "a" with lastItemId "b" gives next key "b", while a repeated "a"
                // ends paging. When the key is non-null and lastItemId is null, the next key is
                // also null, so paging ends.
                templates?.lastItemId
            } else null
            val prevKey: String? = null

            return LoadResult.Page(data, prevKey, nextKey)
        } catch (throwable: Throwable) {
            Timber.w(
                throwable,
                "Unable to load a new chunk of templates data: path = %s; loadKey = %s",
                requestUrlPath,
                params.key
            )
            // Any failure from the cache or the network becomes an Error result, which the Paging
            // library reports as a load error instead of throwing.
            return LoadResult.Error(throwable)
        }
    }

    private suspend fun getTemplates(
        requestUrlPath: String,
        category: String?,
        loadKey: String?
    ): TemplatesResponse? {
        // A cache hit returns without any network call. Only a non-null remote response is saved,
        // under the same loadKey, so the same page can be served locally next time.
        var templatesResponse = getLocalTemplates(requestUrlPath, category, loadKey)
        if (templatesResponse != null)
            return templatesResponse

        templatesResponse = getRemoteTemplates(requestUrlPath, category, loadKey)
        if (templatesResponse != null)
            saveTemplatesLocally(requestUrlPath, category, loadKey, templatesResponse)
        return templatesResponse
    }

    // Local
    @WorkerThread
    private suspend fun getLocalTemplates(
        requestUrlPath: String,
        category: String?,
        loadKey: String?
    ): TemplatesResponse? {
        // Ignore cache if demanded so.
        if (disableCache)
            // Returning null here forces getTemplates to fetch from the remote source.
            return null

        return localDataSource.getTemplates(requestUrlPath, category, loadKey)
    }

    // Remote
    @WorkerThread
    private suspend fun getRemoteTemplates(
        requestUrlPath: String,
        category: String?,
        loadKey: String?
    ): TemplatesResponse? {
        return remoteDataSource.getTemplates(requestUrlPath, category, loadKey)
    }

    @WorkerThread
    private fun saveTemplatesLocally(
        requestUrlPath: String,
        category: String?,
        loadKey: String?,
        templatesResponse: TemplatesResponse
    ) {
        // Ignore cache if demanded so.
        if (disableCache)
            return

        localDataSource.saveTemplates(requestUrlPath, category, loadKey, templatesResponse)
    }
}
