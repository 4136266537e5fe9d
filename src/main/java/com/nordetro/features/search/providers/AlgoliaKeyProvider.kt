package com.nordetro.features.search.providers

import com.algolia.search.model.APIKey
import com.algolia.search.model.ApplicationID

/**
 * The Algolia application and its search-only key, shared by content search and community search.
 * The real values are not part of the sources; these are placeholders in the style of the other
 * key providers.
 */
object AlgoliaKeyProvider {
    /**
     * Content search and community search both read these values; changing them moves both
     * searches to another application.
     */
    val APPLICATION_ID = ApplicationID("YOUR_ALGOLIA_APP_ID")
    val API_KEY = APIKey("YOUR_ALGOLIA_SEARCH_API_KEY")
}
