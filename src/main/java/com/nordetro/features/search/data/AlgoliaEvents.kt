/*
 * Holds the Algolia Insights event name "Tap" for shared use.
 */
package com.nordetro.features.search.data

import com.algolia.search.model.insights.EventName

object AlgoliaEvents {
  val EVENT_TAP = EventName("Tap")
}
