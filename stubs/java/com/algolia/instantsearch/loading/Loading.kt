// Stand-in for Algolia InstantSearch Android 3 (com.algolia:instantsearch-android, not to be had):
// only the members the app calls, written from its callers.
package com.algolia.instantsearch.loading

import com.algolia.instantsearch.core.connection.BlockConnection
import com.algolia.instantsearch.core.connection.Connection
import com.algolia.instantsearch.searcher.Searcher

/**
 * Shows whether a search is under way; [onReload] asks for the search to run again.
 */
interface LoadingView {
    var onReload: (() -> Unit)?
    fun setIsLoading(isLoading: Boolean)
}

class LoadingConnector<R>(val searcher: Searcher<R>)

fun <R> LoadingConnector<R>.connectView(view: LoadingView): Connection {
    val onLoading: (Boolean?) -> Unit = { view.setIsLoading(it == true) }
    return BlockConnection({
        view.onReload = { searcher.searchAsync() }
        searcher.isLoading.subscribePast(onLoading)
    }, {
        view.onReload = null
        searcher.isLoading.unsubscribe(onLoading)
    })
}
