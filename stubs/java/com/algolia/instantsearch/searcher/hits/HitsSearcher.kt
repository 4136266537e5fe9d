// Stand-in for Algolia InstantSearch Android 3 (com.algolia:instantsearch-android, not to be had):
// only the members the app calls, written from its callers.
package com.algolia.instantsearch.searcher.hits

import com.algolia.instantsearch.core.subscription.SubscriptionValue
import com.algolia.instantsearch.searcher.Searcher
import com.algolia.search.client.ClientSearch
import com.algolia.search.model.IndexName
import com.algolia.search.model.response.ResponseSearch
import com.algolia.search.model.search.Query
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import java.net.HttpURLConnection
import java.net.URL

/**
 * Decides from the query whether a search runs at all.
 */
class SearchForQuery(val trigger: (Query) -> Boolean) {
    companion object {
        val All = SearchForQuery { true }

        fun lengthAtLeast(length: Int) = SearchForQuery { (it.query?.length ?: 0) >= length }
    }
}

/**
 * Searches one index for hits. With the system property backend.url set (the backend stand-in),
 * the index is queried there at /1/indexes/{index}/query; otherwise through the Algolia client.
 */
class HitsSearcher(
    val client: ClientSearch,
    val indexName: IndexName,
    val query: Query = Query(),
    val triggerSearchFor: SearchForQuery = SearchForQuery.All,
    val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main),
) : Searcher<ResponseSearch> {

    override val response = SubscriptionValue<ResponseSearch>()
    override val isLoading = SubscriptionValue(false)
    val error = SubscriptionValue<Throwable>()

    private var job: Job? = null

    override fun setQuery(text: String?) {
        query.query = text
    }

    override fun searchAsync(): Job {
        job?.cancel()
        return coroutineScope.launch {
            search()?.let { response.value = it }
        }.also { job = it }
    }

    /**
     * One search of the current query; null when the trigger refuses the query or the search fails
     * (the failure is published in [error]).
     */
    suspend fun search(): ResponseSearch? = try {
        searchPage(null, null)
    } catch (throwable: Throwable) {
        if (throwable is kotlinx.coroutines.CancellationException) throw throwable
        error.value = throwable
        null
    }

    /**
     * One page of the current query; null when the trigger refuses the query. Failures are thrown.
     */
    suspend fun searchPage(page: Int?, hitsPerPage: Int?): ResponseSearch? {
        if (!triggerSearchFor.trigger(query)) return null
        val pageQuery = query.copy(page = page ?: query.page, hitsPerPage = hitsPerPage ?: query.hitsPerPage)
        withContext(Dispatchers.Main) { isLoading.value = true }
        return try {
            withContext(Dispatchers.IO) { searchIndex(pageQuery) }
        } finally {
            withContext(Dispatchers.Main) { isLoading.value = false }
        }
    }

    override fun cancel() {
        coroutineScope.coroutineContext.cancelChildren()
    }

    private suspend fun searchIndex(query: Query): ResponseSearch {
        // Unlike InstantSearch, which always searches through the client, this checks the
        // backend.url system property first.
        val backendUrl = System.getProperty(BACKEND_URL_SETTING)
            ?: return client.initIndex(indexName).search(query)
        val connection = URL("${backendUrl.removeSuffix("/")}/1/indexes/${indexName.raw}/query").openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.setRequestProperty("X-Algolia-Application-Id", client.applicationID.raw)
            connection.setRequestProperty("X-Algolia-API-Key", client.apiKey.raw)
            connection.outputStream.use { it.write(json.encodeToString(Query.serializer(), query).toByteArray()) }
            if (connection.responseCode !in 200..299) error("Search failed: HTTP ${connection.responseCode}")
            return json.decodeFromString(ResponseSearch.serializer(), connection.inputStream.bufferedReader().readText())
        } finally {
            connection.disconnect()
        }
    }

    private companion object {
        const val BACKEND_URL_SETTING = "backend.url"
        val json = Json { ignoreUnknownKeys = true }
    }
}
