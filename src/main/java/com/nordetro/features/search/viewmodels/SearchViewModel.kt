/*
 * Backs a search screen with Algolia InstantSearch: a debounced search box drives a hits searcher
 * whose results are paged into LiveData, with optional query suggestions from a second index and
 * an optional single-choice facet list that filters the results. Recent searches are read from a
 * local DAO through a Paging Pager, and inserts and deletes run in viewModelScope. The constructor
 * assigns the index and attribute fields, registers Insights, then wires the connectors into one
 * ConnectionHandler. onCleared cancels the searchers and clears those connections. Taps on hits
 * and facets are reported to Insights through trackers bound to the search index.
 */
package com.nordetro.features.search.viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData
import com.algolia.instantsearch.android.paging3.Paginator
import com.algolia.instantsearch.android.paging3.liveData
import com.algolia.instantsearch.android.paging3.filterstate.connectPaginator
import com.algolia.instantsearch.android.paging3.searchbox.connectPaginator
import com.algolia.instantsearch.core.connection.Connection
import com.algolia.instantsearch.core.connection.ConnectionHandler
import com.algolia.instantsearch.core.searcher.Debouncer
import com.algolia.instantsearch.core.selectable.list.SelectionMode
import com.algolia.instantsearch.core.subscription.SubscriptionValue
import com.algolia.instantsearch.filter.clear.FilterClearConnector
import com.algolia.instantsearch.filter.facet.FacetListConnector
import com.algolia.instantsearch.filter.state.FilterState
import com.algolia.instantsearch.insights.registerInsights
import com.algolia.instantsearch.insights.sharedInsights
import com.algolia.instantsearch.loading.LoadingConnector
import com.algolia.instantsearch.searchbox.SearchBoxConnector
import com.algolia.instantsearch.searcher.connectFilterState
import com.algolia.instantsearch.searcher.hits.HitsSearcher
import com.algolia.instantsearch.searcher.hits.SearchForQuery
import com.algolia.instantsearch.tracker.FilterTracker
import com.algolia.instantsearch.tracker.HitsTracker
import com.algolia.search.client.ClientSearch
import com.algolia.search.helper.toAttribute
import com.algolia.search.helper.toIndexName
import com.algolia.search.logging.LogLevel
import com.algolia.search.model.Attribute
import com.algolia.search.model.IndexName
import com.algolia.search.model.response.ResponseSearch
import com.algolia.search.model.search.Facet
import com.nordetro.common.livedata.SingleEvent
import com.nordetro.common.viewmodels.BaseAndroidViewModel
import com.nordetro.features.search.data.AlgoliaEvents
import com.nordetro.features.search.data.RecentSearch
import com.nordetro.features.search.data.SearchResult
import com.nordetro.features.search.data.SearchSuggestion
import com.nordetro.features.search.data.db.RecentSearchResultDao
import com.nordetro.features.search.providers.AlgoliaKeyProvider
import kotlinx.coroutines.launch

class SearchViewModel : BaseAndroidViewModel {
    /**
     * Converts the raw strings to IndexName and Attribute. A null suggestion index or facet
     * attribute turns off that feature, and its lazy members then resolve to null.
     */
    constructor(
        application: Application,
        searchIndex: String,
        suggestionIndex: String?,
        searchFacetAttribute: String?,
        recentSearchResultDao: RecentSearchResultDao
    ) : this(
        application,
        searchIndex.toIndexName(),
        suggestionIndex?.toIndexName(),
        searchFacetAttribute?.toAttribute(),
        recentSearchResultDao
    )

    @Suppress("ConvertSecondaryConstructorToPrimary")
    private constructor(
        application: Application,
        searchIndex: IndexName,
        suggestionIndex: IndexName?,
        searchFacetAttribute: Attribute?,
        recentSearchResultDao: RecentSearchResultDao
    ) : super(application) {
        // These assignments must come first because registerInsights, the searcher and the facet
        // connector read these fields. Property initializers have already run by this point, so
        // filterState and connection exist here, while the lazy members are built on first access
        // below.
        this.searchIndex = searchIndex
        this.suggestionIndex = suggestionIndex
        this.searchFacetAttribute = searchFacetAttribute
        this.recentSearchResultDao = recentSearchResultDao

        // Register for insights.
        registerInsights()

        // Hook up.
        connection += searchBoxConnector
        connection += searchResultsLoadingConnector
        connection += clearAllFiltersConnector
        // The hits tracker is connected after registerInsights because it uses the shared Insights
        // instance registered for searchIndex.
        connection += searchResultsTracker
        facetListConnector?.let { connection += it }
        querySuggestionsLoadingConnector?.let { connection += it }
        // A new query or a filter change invalidates the paginator, so paging restarts from the
        // first page instead of appending pages of the old result set. connectFilterState makes
        // the searcher include filterState's filters in its requests.
        connection += searchBoxConnector.connectPaginator(searchResultsPaginator)
        connection += searchResultsSearcher.connectFilterState(filterState)
        connection += this.filterState.connectPaginator(searchResultsPaginator)
    }

    // Public properties.

    val searchResultsResponse: SubscriptionValue<ResponseSearch>
        get() = searchResultsSearcher.response

    val searchResults: LiveData<PagingData<SearchResult>>
        get() = searchResultsPaginator.liveData

    val recentSearchResults: LiveData<PagingData<RecentSearch.Result>>
        get() = recentSearchResultsPager.liveData

    val querySuggestions: LiveData<PagingData<SearchSuggestion.Query>>?
        get() = querySuggestionsPaginator?.liveData

    val searchActive: LiveData<SingleEvent<Boolean>>
        get() = searchActiveInternal

    /**
     * Reads the facet filters of the connector's group from its filter state and returns their raw
     * values as strings. It is null when no facet attribute was given.
     */
    val selectedFacets: List<String>?
        get() = facetListConnector?.let { connector ->
            connector.filterState.getFacetFilters(connector.groupID).map { it.value.raw.toString() }
        }

    // Public instances.

    val searchBoxConnector: SearchBoxConnector<ResponseSearch> by lazy {
        // Query changes are debounced by SEARCH_DEBOUNCE_MS. If "a", "ab" and "abc" are typed less
        // than 300 ms apart, only "abc" is searched.
        SearchBoxConnector(searchResultsSearcher, debouncer = Debouncer(SEARCH_DEBOUNCE_MS))
    }

    val searchResultsLoadingConnector: LoadingConnector<ResponseSearch> by lazy {
        LoadingConnector(searchResultsSearcher)
    }

    /**
     * Null when no suggestion index was given. Otherwise it reports the suggestion searcher's
     * loading state.
     */
    val querySuggestionsLoadingConnector: LoadingConnector<ResponseSearch>? by lazy {
        createQuerySuggestionsLoadingConnector()
    }

    val clearAllFiltersConnector: FilterClearConnector by lazy {
        FilterClearConnector(filterState)
    }

    /**
     * SelectionMode.Single means selecting a facet value replaces any earlier selection in the
     * connector's group of filterState.
     */
    val facetListConnector: FacetListConnector? by lazy {
        createFacetListConnector()
    }

    /**
     * Cancels in-flight searches and disconnects every connector added in the constructor, so they
     * stop reacting to searcher and filter changes.
     */
    override fun onCleared() {
        super.onCleared()
        searchResultsSearcher.cancel()
        querySuggestionsSearcher?.cancel()
        connection.clear()
    }

    fun setSearchActive(isActive: Boolean) {
        // postValue accepts calls from any thread. If several values are posted before the main
        // thread runs, observers see only the last one.
        searchActiveInternal.postValue(SingleEvent(isActive))
    }

    fun addToRecentSearches(recentSearchResult: RecentSearch.Result) {
        // Database writes run in viewModelScope, so they are cancelled if the view model is
        // cleared first, and callers get no completion signal.
        viewModelScope.launch {
            recentSearchResultDao.insertRecentSearchResult(recentSearchResult)
        }
    }

    fun removeFromRecentSearches(recentSearchResultId: String) {
        viewModelScope.launch {
            recentSearchResultDao.deleteRecentSearchResult(recentSearchResultId)
        }
    }

    fun clearRecentSearches() {
        viewModelScope.launch {
            recentSearchResultDao.deleteRecentSearchResults()
        }
    }

    fun trackSearchResultTapAction(searchResult: SearchResult, position: Int) {
        searchResultsTracker.trackClick(searchResult, position)
    }

    /**
     * Reports a facet tap only when the pair's Boolean is false and a facet attribute was
     * configured. The Facet is then sent as a click together with that attribute.
     */
    fun trackSearchCategoryTapAction(facet: Pair<Facet, Boolean>) {
        // Track only when category is selected.
        if (facet.second) {
            return
        }

        // Make sure an attribute is provided.
        val attribute = searchFacetAttribute ?: return
        searchFacetsTracker.trackClick(facet.first, attribute)
    }

    /**
     * Suspends until the DAO returns the count, so it must be called from a coroutine. Unlike the
     * write methods, it does not launch its own.
     */
    suspend fun getRecentSearchResultCount(): Int {
        return recentSearchResultDao.getRecentSearchResultCount()
    }

    /** Register client for Insights. */
    private fun registerInsights() {
        // Registers Insights for searchIndex with the same application ID, API key and log level
        // as the search client. A minimum batch size of 1 lets each event be sent without waiting
        // for others to queue.
        registerInsights(
            getApplication(),
            client.applicationID,
            client.apiKey,
            searchIndex,
            clientLogLevel = logLevel
        )
            .setMinBatchSize(1)
    }

    /**
     * The first read of client, which happens inside registerInsights, creates this client from
     * the AlgoliaKeyProvider values.
     */
    private fun createClientSearch(): ClientSearch {
        return ClientSearch(AlgoliaKeyProvider.APPLICATION_ID, AlgoliaKeyProvider.API_KEY, logLevel)
    }

    private fun createSearchResultsSearcher(): HitsSearcher {
        return HitsSearcher(
            client,
            searchIndex,
            triggerSearchFor = SearchForQuery.lengthAtLeast(1) /* ignore search with length less than 1 */
        )
    }

    private fun createSearchResultsPaginator(): Paginator<SearchResult> {
        // Each hit in a response is deserialized into SearchResult with its serializer. Pages are
        // requested PAGE_SIZE hits at a time.
        return Paginator(searchResultsSearcher, DEFAULT_PAGING_CONFIG) { it.deserialize(SearchResult.serializer()) }
    }

    private fun createQuerySuggestionsSearcher(): HitsSearcher? {
        // A second searcher on the suggestion index. It has no length threshold, unlike the main
        // searcher, and it is null when no suggestion index was given.
        return suggestionIndex?.let { HitsSearcher(client, it) }
    }

    private fun createQuerySuggestionsPaginator(): Paginator<SearchSuggestion.Query>? {
        return querySuggestionsSearcher?.let { searcher ->
            Paginator(
                searcher,
                DEFAULT_PAGING_CONFIG
            ) {
                it.deserialize(
                    SearchSuggestion.Query.serializer()
                )
            }
        }
    }

    private fun createQuerySuggestionsLoadingConnector(): LoadingConnector<ResponseSearch>? {
        return querySuggestionsSearcher?.let { LoadingConnector(it) }
    }

    private fun createRecentSearchResultsPager(): Pager<Int, RecentSearch.Result> {
        // The lambda calls the DAO each time Paging needs a source, so every invalidation gets a
        // fresh PagingSource, as Pager requires.
        return Pager(config = DEFAULT_PAGING_CONFIG) {
            recentSearchResultDao.getRecentSearchResults()
        }
    }

    private fun createFacetListConnector(): FacetListConnector? {
        return searchFacetAttribute?.let {
            FacetListConnector(
                searchResultsSearcher,
                filterState,
                it,
                SelectionMode.Single
            )
        }
    }

    /**
     * Sends EVENT_TAP clicks on hits of the main searcher to the Insights instance of searchIndex.
     * The caller passes the hit's position in the list.
     */
    private fun createSearchResultsTracker(): HitsTracker {
        return HitsTracker(
            AlgoliaEvents.EVENT_TAP,
            searchResultsSearcher,
            sharedInsights(searchIndex)
        )
    }

    /**
     * Sends EVENT_TAP clicks on facets, in the context of the main searcher, to the same Insights
     * instance as the hits tracker.
     */
    private fun createSearchFacetsTracker(): FilterTracker {
        return FilterTracker(
            AlgoliaEvents.EVENT_TAP,
            searchResultsSearcher,
            sharedInsights(searchIndex)
        )
    }

    // Private instances.

    private val client: ClientSearch by lazy {
        createClientSearch()
    }

    private val searchResultsSearcher: HitsSearcher by lazy {
        createSearchResultsSearcher()
    }

    private val querySuggestionsSearcher: HitsSearcher? by lazy {
        createQuerySuggestionsSearcher()
    }

    private val searchResultsPaginator: Paginator<SearchResult> by lazy {
        createSearchResultsPaginator()
    }

    private val querySuggestionsPaginator: Paginator<SearchSuggestion.Query>? by lazy {
        createQuerySuggestionsPaginator()
    }

    private val recentSearchResultsPager: Pager<Int, RecentSearch.Result> by lazy {
        createRecentSearchResultsPager()
    }

    private val searchResultsTracker: HitsTracker by lazy {
        createSearchResultsTracker()
    }

    private val searchFacetsTracker: FilterTracker by lazy {
        createSearchFacetsTracker()
    }

    // Private properties.

    private val logLevel: LogLevel
        get() = LogLevel.None

    // Private copies.

    private val searchIndex: IndexName
    private val suggestionIndex: IndexName?
    private val searchFacetAttribute: Attribute?

    // Private mutables.

    private val filterState = FilterState()
    /**
     * Backing value for searchActive. It holds nothing until setSearchActive is first called.
     */
    private val searchActiveInternal: MutableLiveData<SingleEvent<Boolean>> = MutableLiveData()

    // Private connections.

    /** Connection of [Connection]s. */
    private val connection = ConnectionHandler()

    private val recentSearchResultDao: RecentSearchResultDao

    class Factory(
        private val application: Application,
        private val searchIndex: String,
        private val suggestionIndex: String?,
        private val searchFacetAttribute: String?,
        private val recentSearchResultDao: RecentSearchResultDao
    ) :
        ViewModelProvider.NewInstanceFactory() {
        /**
         * Builds the view model through its public String constructor, whatever modelClass is
         * requested. Because the cast is unchecked, the returned object is a SearchViewModel
         * whatever T is.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return SearchViewModel(
                application,
                searchIndex,
                suggestionIndex,
                searchFacetAttribute,
                recentSearchResultDao
            ) as T
        }
    }

    companion object {
        private const val PAGE_SIZE = 50
        private const val SEARCH_DEBOUNCE_MS = 300L

        /**
         * Each page holds 50 items. Without placeholders, the paged lists contain only loaded
         * items, so their size grows as pages arrive instead of showing the full count up front.
         */
        private val DEFAULT_PAGING_CONFIG =
            PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false)
    }
}
