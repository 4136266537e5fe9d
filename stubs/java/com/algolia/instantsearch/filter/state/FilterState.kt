// Stand-in for Algolia InstantSearch Android 3 (com.algolia:instantsearch-android, not to be had):
// only the members the app calls, written from its callers.
package com.algolia.instantsearch.filter.state

import com.algolia.search.model.filter.Filter

/**
 * Names a group of facet filters; filters within a group are OR-ed, groups are AND-ed.
 */
data class FilterGroupID(val name: String)

/**
 * The facet filters chosen by the user, by group; tells subscribers of every change.
 */
class FilterState {
    private val groups = mutableMapOf<FilterGroupID, Set<Filter.Facet>>()
    private val subscriptions = mutableSetOf<(FilterState) -> Unit>()

    fun getFacetFilters(groupID: FilterGroupID): Set<Filter.Facet> = groups[groupID].orEmpty()

    fun setFacetFilters(groupID: FilterGroupID, filters: Set<Filter.Facet>) {
        if (filters.isEmpty()) groups -= groupID else groups[groupID] = filters
        notifyChange()
    }

    fun clear() {
        if (groups.isEmpty()) return
        groups.clear()
        notifyChange()
    }

    fun subscribe(subscription: (FilterState) -> Unit) {
        subscriptions += subscription
    }

    fun unsubscribe(subscription: (FilterState) -> Unit) {
        subscriptions -= subscription
    }

    /**
     * The filters in Algolia's filter syntax, e.g. (category:"bible" OR category:"prayer").
     */
    fun toFilters(): String? = groups.values
        .filter { it.isNotEmpty() }
        .joinToString(" AND ") { group ->
            group.joinToString(" OR ", "(", ")") { "${it.attribute.raw}:\"${it.value.raw}\"" }
        }
        .ifEmpty { null }

    private fun notifyChange() {
        subscriptions.toList().forEach { it(this) }
    }
}
