package com.nordetro.features.search.data

import com.algolia.search.model.ObjectID
import com.algolia.search.model.indexing.Indexable
import kotlinx.serialization.Serializable

/**
 * A row of the suggestions list: a fixed header, then the query suggestions from the suggestion
 * index.
 */
sealed class SearchSuggestion {

    /**
     * A single shared instance with no data, so every header row is the same object.
     */
    object Header : SearchSuggestion()

    /**
     * A record of the query suggestions index: the suggested query text.
     */
    @Serializable
    data class Query(
        override val objectID: ObjectID,
        val query: String,
    ) : SearchSuggestion(), Indexable
}

/**
 * The event carries only the suggested text; the objectID is left out.
 */
fun SearchSuggestion.Query.toEventParams(): Map<String, Any?> = mapOf("query" to query)
