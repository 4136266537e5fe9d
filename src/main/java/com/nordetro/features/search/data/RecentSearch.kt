/*
 * Models the entries of a recent-searches list: a header, a footer and stored search results, each
 * identified by itemId. A Result builds its page deeplink from its item type and turns its raw
 * metrics string into a map, each lazily on first access and then cached.
 */
package com.nordetro.features.search.data

import com.calrirex.network.toMap
import com.nordetro.deeplinks.createPageDeeplink
import org.threeten.bp.Instant

sealed class RecentSearch(open val itemId: String) {

  companion object {
    private const val RECENT_SEARCH_HEADER_ID = "recent_search_header"
    private const val RECENT_SEARCH_FOOTER_ID = "recent_search_footer"
  }

  object Header : RecentSearch(RECENT_SEARCH_HEADER_ID)

  object Footer : RecentSearch(RECENT_SEARCH_FOOTER_ID)

  data class Result(
    override val itemId: String,
    val itemType: SearchResult.Type,
    val title: String,
    val description: String?,
    val additionalInfo: String?,
    val imageUrl: String,
    val imageCornerRadiusToken: String,
    val isPremium: Boolean,
    val metricsPropertiesRaw: String?,
    val sectionId: String?,
    val createdAt: Instant = Instant.now(),
    val updatedAt: Instant = Instant.now()
  ) : RecentSearch(itemId) {

    /**
     * Maps each item type to its page deeplink; UNKNOWN gives null, which makes toAction return no
     * action for the entry.
     */
    val deeplink: String? by lazy {
      when (itemType) {
        SearchResult.Type.ARTIST -> createPageDeeplink("artist", "id" to itemId)
        SearchResult.Type.DAILY -> createPageDeeplink("daily", "daily_id" to itemId)
        SearchResult.Type.CONTENT -> createPageDeeplink("content", "id" to itemId)
        SearchResult.Type.CONTENT_SERIES -> createPageDeeplink("content-series", "id" to itemId)
        // Chapter links also carry the section id, which may be null.
        SearchResult.Type.CHAPTER -> createPageDeeplink("read", "chapter" to itemId, "section" to sectionId)
        SearchResult.Type.TAG -> createPageDeeplink("tag", "id" to itemId)
        SearchResult.Type.COMMUNITY -> createPageDeeplink("organization", "community_id" to itemId)
        SearchResult.Type.UNKNOWN -> null
      }
    }

    /**
     * Null when no raw metrics string was stored with the result.
     */
    val metricsProperties: Map<String, Any?>? by lazy {
      metricsPropertiesRaw?.toMap()
    }
  }
}
