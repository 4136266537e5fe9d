// Stand-in for Algolia InstantSearch Android 3 (com.algolia:instantsearch-android, not to be had):
// only the members the app calls, written from its callers.
// Algolia Insights is an analytics service: this stand-in keeps the events in memory and logs
// them instead of sending them.
package com.algolia.instantsearch.insights

import android.content.Context
import android.util.Log
import com.algolia.search.logging.LogLevel
import com.algolia.search.model.APIKey
import com.algolia.search.model.ApplicationID
import com.algolia.search.model.IndexName
import com.algolia.search.model.ObjectID
import com.algolia.search.model.QueryID
import com.algolia.search.model.filter.Filter
import com.algolia.search.model.insights.EventName

/**
 * Click events of one index, flushed (logged) once [setMinBatchSize] events are queued.
 */
class Insights internal constructor(val indexName: IndexName) {
    data class Event(val eventName: EventName, val queryID: QueryID?, val objectIDs: List<ObjectID>, val positions: List<Int>, val filters: List<Filter.Facet>)

    private var minBatchSize = 10
    private val queue = mutableListOf<Event>()
    val sentEvents = mutableListOf<Event>()

    fun setMinBatchSize(size: Int): Insights = apply { minBatchSize = size }

    fun clickedObjectIDsAfterSearch(eventName: EventName, queryID: QueryID?, objectIDs: List<ObjectID>, positions: List<Int>) =
        track(Event(eventName, queryID, objectIDs, positions, emptyList()))

    fun clickedFilters(eventName: EventName, filters: List<Filter.Facet>) =
        track(Event(eventName, null, emptyList(), emptyList(), filters))

    private fun track(event: Event) {
        queue += event
        if (queue.size >= minBatchSize) {
            queue.forEach { Log.d("Insights", "${indexName.raw}: $it") }
            sentEvents += queue
            queue.clear()
        }
    }
}

private val registered = mutableMapOf<IndexName, Insights>()

/**
 * The context, keys and log level are ignored in this stub; the library uses them to send events
 * to Algolia.
 */
fun registerInsights(
    context: Context,
    appId: ApplicationID,
    apiKey: APIKey,
    indexName: IndexName,
    clientLogLevel: LogLevel? = null,
): Insights = synchronized(registered) { registered.getOrPut(indexName) { Insights(indexName) } }

fun sharedInsights(indexName: IndexName): Insights =
    synchronized(registered) { registered.getOrPut(indexName) { Insights(indexName) } }
