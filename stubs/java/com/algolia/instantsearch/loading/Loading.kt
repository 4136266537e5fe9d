// Stand-in for Algolia InstantSearch Android 3 (com.algolia:instantsearch-android, not to be had):
// only the members the app calls, written from its callers.
package com.algolia.instantsearch.loading

import com.algolia.instantsearch.core.connection.AbstractConnection
import com.algolia.instantsearch.core.connection.BlockConnection
import com.algolia.instantsearch.core.connection.Connection
import com.algolia.instantsearch.core.subscription.SubscriptionValue
import com.algolia.instantsearch.searcher.Searcher

/**
 * Shows whether a search is under way; [onReload] asks for the search to run again.
 */
interface LoadingView {
    var onReload: (() -> Unit)?
    fun setIsLoading(isLoading: Boolean)
}

/**
 * While connected, mirrors the searcher's loading flag in [isLoading].
 */
class LoadingConnector<R>(val searcher: Searcher<R>) : AbstractConnection() {
    val isLoading = SubscriptionValue(false)

    private val onLoading: (Boolean?) -> Unit = { isLoading.value = it == true }

    override fun connect() {
        super.connect()
        searcher.isLoading.subscribePast(onLoading)
    }

    override fun disconnect() {
        super.disconnect()
        searcher.isLoading.unsubscribe(onLoading)
    }
}

fun <R> LoadingConnector<R>.connectView(view: LoadingView): Connection {
    val onLoading: (Boolean?) -> Unit = { view.setIsLoading(it == true) }
    return BlockConnection({
        view.onReload = { searcher.searchAsync() }
        isLoading.subscribePast(onLoading)
    }, {
        view.onReload = null
        isLoading.unsubscribe(onLoading)
    })
}
