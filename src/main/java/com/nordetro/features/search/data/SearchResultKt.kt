@file:JvmName("SearchResultKt")

package com.nordetro.features.search.data

import com.calrirex.analytics.data.extendWith
import com.calrirex.network.features.templates.Action
import com.nordetro.deeplinks.createPageDeeplink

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

/**
 * The action that opens the item: its page, or the paywall for a premium item when the user has no
 * subscription; null when the item type has no page.
 */
fun SearchResult.toAction(isSubscribed: Boolean): Action? = when {
  deeplink == null -> null
  isPremium && !isSubscribed -> Action(url = createPageDeeplink("paywall"))
  else -> Action(url = deeplink)
}
