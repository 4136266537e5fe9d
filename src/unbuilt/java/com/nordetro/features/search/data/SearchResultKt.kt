@file:JvmName("SearchResultKt")

package com.nordetro.features.search.data

import com.calrirex.analytics.data.extendWith

fun SearchResult.toEventParams(): Map<String, Any?> {
  val params = mapOf(
    "item_id" to itemId,
    "item_type" to itemType.value
  )
  return params.extendWith(metricsProperties)
}

/**
 * Timestamps are not passed, so converting a result stamps it with the current time.
 */
fun SearchResult.toRecentSearchResult(): RecentSearch.Result = RecentSearch.Result(
  itemId = itemId,
  itemType = itemType,
  title = title,
  description = description,
  additionalInfo = additionalInfo,
  imageUrl = imageUrl,
  imageCornerRadiusToken = imageCornerRadiusToken,
  isPremium = isPremium,
  metricsPropertiesRaw = metricsPropertiesJson?.toString(),
  sectionId = chapter?.sectionId
)
