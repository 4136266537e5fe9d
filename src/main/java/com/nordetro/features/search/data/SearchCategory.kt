package com.nordetro.features.search.data

import com.algolia.search.model.search.Facet

/**
 * Params of a tap on a search category (a facet value with whether it was selected before the
 * tap): the category and whether the tap selects it.
 */
fun Pair<Facet, Boolean>.toEventParams(): Map<String, Any?> = mapOf(
    "search_category" to first.value,
    "search_category_selected" to !second
)
