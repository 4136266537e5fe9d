@file:JvmName("RecentSearchKt")

package com.nordetro.features.search.data

import com.calrirex.analytics.data.extendWith
import com.calrirex.network.features.templates.Action
import com.nordetro.deeplinks.createPageDeeplink

/**
 * Same params as a live search result, plus a flag marking the tap as coming from recent searches.
 */
fun RecentSearch.Result.toEventParams(): Map<String, Any?> {
  val params = mapOf(
    "item_id" to itemId,
    "item_type" to itemType.value,
    "is_recent_search" to true
  )
  return params.extendWith(metricsProperties)
}

/**
 * The action that opens the item: its page, or the paywall for a premium item when the user has no
 * subscription; null when the item type has no page.
 */
fun RecentSearch.Result.toAction(isSubscribed: Boolean): Action? = when {
  deeplink == null -> null
  isPremium && !isSubscribed -> Action(url = createPageDeeplink("paywall"))
  else -> Action(url = deeplink)
}
