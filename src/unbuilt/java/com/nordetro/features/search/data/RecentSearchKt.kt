@file:JvmName("RecentSearchKt")

package com.nordetro.features.search.data

import com.calrirex.analytics.data.extendWith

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
