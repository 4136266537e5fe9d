// Stand-in for Algolia InstantSearch Android 3 (com.algolia:instantsearch-android, not to be had):
// only the members the app calls, written from its callers.
package com.algolia.instantsearch.filter.clear

import com.algolia.instantsearch.core.connection.AbstractConnection
import com.algolia.instantsearch.core.connection.BlockConnection
import com.algolia.instantsearch.core.connection.Connection
import com.algolia.instantsearch.filter.state.FilterState

/**
 * A control that clears all filters when [onClear] is invoked.
 */
interface FilterClearView {
    var onClear: ((Unit) -> Unit)?
}

/**
 * Clears the filter state on request while connected.
 */
class FilterClearConnector(val filterState: FilterState) : AbstractConnection() {
    internal var clear: (() -> Unit)? = null
        private set

    override fun connect() {
        super.connect()
        clear = { filterState.clear() }
    }

    override fun disconnect() {
        super.disconnect()
        clear = null
    }
}

fun FilterClearConnector.connectView(view: FilterClearView): Connection =
    BlockConnection({ view.onClear = { clear?.invoke() } }, { view.onClear = null })
