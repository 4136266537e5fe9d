// Stand-in for Algolia InstantSearch Android 3 (com.algolia:instantsearch-android, not to be had):
// only the members the app calls, written from its callers.
package com.algolia.instantsearch.android.paging3

import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.liveData
import com.algolia.instantsearch.searcher.hits.HitsSearcher
import com.algolia.search.model.response.ResponseSearch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Pages through the searcher's hits (Algolia pages of pagingConfig.pageSize hits), turning each
 * hit into an item with [transformer]. The first page of each load is also published as the
 * searcher's response. [invalidate] starts over, e.g. for a new query or new filters.
 */
class Paginator<T : Any>(
    val searcher: HitsSearcher,
    val pagingConfig: PagingConfig = PagingConfig(pageSize = 10),
    val transformer: (ResponseSearch.Hit) -> T,
) {
    private var pagingSource: PagingSource<Int, T>? = null

    val pager = Pager(pagingConfig) { SearcherPagingSource().also { pagingSource = it } }

    val flow: Flow<PagingData<T>> get() = pager.flow

    internal val liveData: LiveData<PagingData<T>> by lazy { pager.liveData }

    fun invalidate() {
        pagingSource?.invalidate()
    }

    private inner class SearcherPagingSource : PagingSource<Int, T>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
            val page = params.key ?: 0
            return try {
                val response = searcher.searchPage(page, pagingConfig.pageSize)
                    ?: return LoadResult.Page(emptyList(), null, null)
                if (page == 0) withContext(Dispatchers.Main) { searcher.response.value = response }
                LoadResult.Page(
                    data = response.hits.map(transformer),
                    prevKey = if (page > 0) page - 1 else null,
                    nextKey = if (page + 1 < (response.nbPagesOrNull ?: 0)) page + 1 else null,
                )
            } catch (throwable: Throwable) {
                if (throwable is kotlinx.coroutines.CancellationException) throw throwable
                LoadResult.Error(throwable)
            }
        }

        override fun getRefreshKey(state: PagingState<Int, T>): Int? = null
    }
}

val <T : Any> Paginator<T>.liveData: LiveData<PagingData<T>>
    get() = liveData
