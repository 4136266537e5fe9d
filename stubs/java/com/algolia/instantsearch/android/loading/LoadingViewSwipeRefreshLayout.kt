// Stand-in for Algolia InstantSearch Android 3 (com.algolia:instantsearch-android, not to be had):
// only the members the app calls, written from its callers.
package com.algolia.instantsearch.android.loading

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.algolia.instantsearch.loading.LoadingView

/**
 * Shows loading as the refresh spinner; pulling to refresh reloads.
 */
class LoadingViewSwipeRefreshLayout(val view: SwipeRefreshLayout) : LoadingView {
    override var onReload: (() -> Unit)? = null

    init {
        view.setOnRefreshListener { onReload?.invoke() }
    }

    override fun setIsLoading(isLoading: Boolean) {
        view.isRefreshing = isLoading
    }
}
