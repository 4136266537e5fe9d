/*
 * Runs a search screen over two indices taken from the launching intent: the view model builds the
 * search, suggestion and facet connectors, and setUpViews links them to the search box, the
 * pull-to-refresh spinner, the category strip and a clear-filters hook, with every link held in
 * one ConnectionHandler until onDestroy clears it. Three paged lists share the screen (results,
 * recent searches, query suggestions), and the view model's searchActive event decides whether the
 * results or one of the other two lists is in view. Each search response refreshes the cached
 * query, hit count and facets that tap handlers attach to analytics, and it records a Search event
 * only when the query or facets changed. onCreate must run setUpViews before the subscriptions,
 * because setUpSearchCategories seeds lastSelectedFacets, which the first response is compared
 * against.
 */
package com.nordetro.features.search.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.VisibleForTesting
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.insertFooterItem
import androidx.paging.insertHeaderItem
import androidx.paging.map
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calrirex.configurations.PrayTheme
import androidx.viewbinding.ViewBinding
import com.algolia.instantsearch.android.loading.LoadingViewSwipeRefreshLayout
import com.algolia.instantsearch.android.searchbox.SearchBoxViewAppCompat
import com.algolia.instantsearch.core.connection.ConnectionHandler
import com.algolia.instantsearch.core.selectable.list.SelectableListView
import com.algolia.instantsearch.filter.clear.FilterClearView
import com.algolia.instantsearch.filter.clear.connectView
import com.algolia.instantsearch.filter.facet.connectView
import com.algolia.instantsearch.loading.connectView
import com.algolia.instantsearch.searchbox.connectView
import com.algolia.search.model.search.Facet
import com.calrirex.analytics.Analytics
import com.calrirex.analytics.data.Event
import com.calrirex.analytics.data.extendWith
import com.calrirex.configurableui.recyclerview.CenterSmoothScroller
import com.calrirex.configurableui.recyclerview.SpaceItemDecoration
import com.calrirex.network.features.templates.SearchConfiguration
import com.calrirex.network.features.templates.SearchFacetCategory
import com.nordetro.R
import com.nordetro.base.BaseApplication
import com.nordetro.common.db.AppDatabase
import com.nordetro.common.ui.activities.BaseActivity
import com.nordetro.common.ui.adapters.OnItemClickListener
import com.nordetro.databinding.SearchActivityBinding
import com.nordetro.features.analytics.ui.AnalyticsAwareClickListener
import com.nordetro.features.authentication.SessionManager
import com.nordetro.features.authentication.SessionStorage
import com.nordetro.features.mainscreen.ui.activities.HomeActivity
import com.nordetro.features.search.data.RecentSearch
import com.nordetro.features.search.data.SearchResult
import com.nordetro.features.search.data.SearchSuggestion
import com.nordetro.features.search.data.toEventParams
import com.nordetro.features.search.data.toRecentSearchResult
import com.nordetro.features.search.data.toAction
import com.nordetro.features.search.ui.adapters.RecentSearchesPagingAdapter
import com.nordetro.features.search.ui.adapters.SearchCategoriesAdapter
import com.nordetro.features.search.ui.adapters.SearchResultsPagingAdapter
import com.nordetro.features.search.ui.adapters.SearchSuggestionsPagingAdapter
import com.nordetro.features.search.ui.presenters.SearchCategoriesPresenter
import com.nordetro.features.search.viewmodels.SearchViewModel
import com.nordetro.features.templates.ActionHandlerDefault
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Activity related to searching across our Algolia indices.
 */
class SearchActivity : BaseActivity() {
    override val screenName = "Search Results"

    /**
     * Read from the intent on every access; the !! throws if the extra is absent, though both
     * createIntent overloads always store a non-null index.
     */
    private val searchIndex
        get() = intent.getStringExtra(EXTRA_SEARCH_INDEX)!!

    private val suggestionIndex
        get() = intent.getStringExtra(EXTRA_SUGGESTION_INDEX)

    /**
     * getStringExtra returns null when createIntent was given no hint, so the generic search
     * string is shown instead.
     */
    private val searchQueryHint
        get() = intent.getStringExtra(EXTRA_SEARCH_QUERY_HINT)
                ?: getString(R.string.search)

    private val searchFacetAttribute
        get() = intent.getStringExtra(EXTRA_SEARCH_FACET_ATTRIBUTE)

    /**
     * Rebuilt on each access as a map from each category's value to the category; if two
     * categories share a value, associateBy keeps the later one, and the result is null when no
     * categories were passed.
     */
    private val searchFacetCategories
        get() = intent.getParcelableArrayListExtra<SearchFacetCategory>(EXTRA_SEARCH_FACET_CATEGORIES)
            ?.associateBy(SearchFacetCategory::value)

    /**
     * Query of the latest response; starting empty means an initial empty-query response with
     * unchanged facets is not treated as a new search.
     */
    @VisibleForTesting
    internal var lastSearchQuery = ""

    /**
     * Hit count of the latest response, 0 when the response or its hit count is null; read only by
     * tap handlers for analytics.
     */
    @VisibleForTesting
    internal var lastSearchHitCount = 0

    /**
     * Null until setUpSearchCategories copies the view model's selected facets, then updated after
     * every response.
     */
    @VisibleForTesting
    internal var lastSelectedFacets: List<String>? = null

    /**
     * Collects every connector-to-view link made in setUpViews and setUpSearchCategories so they
     * can all be dropped together in onDestroy.
     */
    private val connection = ConnectionHandler()

    /**
     * Built only on the main thread, hence no synchronization; a data-binding layout gets this
     * activity as lifecycle owner so its bound expressions can observe with this lifecycle.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        SearchActivityBinding.inflate(layoutInflater)
            .also { binding ->
                (binding as ViewBinding).let { viewBinding ->
                    if (viewBinding is ViewDataBinding) {
                        viewBinding.lifecycleOwner = this
                    }
                }
            }
    }

    /**
     * The factory reads the intent extras, so first access fails if the search index extra is
     * missing.
     */
    private val viewModel: SearchViewModel by viewModels {
        SearchViewModel.Factory(
            BaseApplication.getInstance(),
            searchIndex,
            suggestionIndex,
            searchFacetAttribute,
            AppDatabase.getInstance(this).recentSearchResultDao
        )
    }

    @VisibleForTesting
    internal val sessionManager by lazy {
        SessionManager.getInstance(this)
    }

    private val actionHandler by lazy {
        ActionHandlerDefault(this)
    }

    /**
     * Used for taps that only record analytics and perform no navigation action.
     */
    @VisibleForTesting
    internal val analyticsAwareClickListener by lazy {
        AnalyticsAwareClickListener(null)
    }

    private val searchCategoriesAdapter by lazy {
        val searchCategories = searchFacetCategories

        SearchCategoriesAdapter(searchCategories)
            .apply {
                // A category tap logs the chip's own params extended with the cached search
                // context, reports the tap to the view model, then scrolls the strip to the tapped
                // position.
                itemClickListener = (object : OnItemClickListener<Pair<Facet, Boolean>> {
                    override fun onItemClick(view: View, position: Int, item: Pair<Facet, Boolean>) {
                        analyticsAwareClickListener.onClick(
                            view,
                            item.toEventParams().extendWith(
                                "search_query" to lastSearchQuery,
                                "search_hits_matched" to lastSearchHitCount,
                                "search_facet_attribute" to searchFacetAttribute,
                                "search_facets" to lastSelectedFacets
                            )
                        )

                        viewModel.trackSearchCategoryTapAction(item)

                        // RecyclerView hands this to the custom layout manager built in
                        // setUpSearchCategories, which ignores NO_POSITION and otherwise drives a
                        // CenterSmoothScroller.
                        binding.searchCategoriesListView.smoothScrollToPosition(position)
                    }
                })
            }
    }

    private val searchResultsAdapter by lazy {
        SearchResultsPagingAdapter(sessionManager).apply {
            itemClickListener = (object : OnItemClickListener<SearchResult> {
                override fun onItemClick(view: View, position: Int, item: SearchResult) {
                    // Subscription status decides which action a result maps to; when no action
                    // exists only a warning is logged, so no analytics, tracking or recent-search
                    // entry happens.
                    item.toAction(sessionManager.currentUserIsSubscribed())?.also { action ->
                        actionHandler.onClick(
                            view,
                            action,
                            item.toEventParams().extendWith(
                                "search_query" to lastSearchQuery,
                                "search_hits_matched" to lastSearchHitCount,
                                "search_facet_attribute" to searchFacetAttribute,
                                "search_facets" to lastSelectedFacets,
                                "search_rank" to position + 1 // (1-based)
                            )
                        )

                        viewModel.trackSearchResultTapAction(item, position + 1 /* (1-based) */)

                        // Runs after the action is dispatched; addToRecentSearches may still skip
                        // premium items for non-subscribers.
                        addToRecentSearches(item)
                    } ?: Timber.w("No action found for $item")
                }
            })

            // Scroll to the top at every page refresh.
            var isRefreshing = false
            // The flag marks that a refresh is in flight; when refresh returns to NotLoading the
            // list jumps to row 0 once and the flag resets. For example, a new query gives Loading
            // then NotLoading and scrolls to the top, while later appends leave refresh unchanged
            // and keep the position; an Error clears the flag without scrolling.
            addLoadStateListener { loadState ->
                when (loadState.refresh) {
                    is LoadState.Loading -> isRefreshing = true
                    is LoadState.NotLoading -> {
                        if (isRefreshing) {
                            binding.searchResultsListView.scrollToPosition(0)
                            isRefreshing = false
                        }
                    }

                    is LoadState.Error -> isRefreshing = false
                }
            }
        }
    }

    private val recentSearchesAdapter by lazy {
        RecentSearchesPagingAdapter().apply {
            itemClickListener = (object : OnItemClickListener<RecentSearch> {
                override fun onItemClick(view: View, position: Int, item: RecentSearch) {
                    // Only result rows act on a tap; the header and footer rows are inserted by
                    // subscribeToRecentSearchResults and ignore it.
                    when (item) {
                        is RecentSearch.Result -> {
                            item.toAction(sessionManager.currentUserIsSubscribed())
                                ?.also { action ->
                                    actionHandler.onClick(
                                        view,
                                        action,
                                        item.toEventParams()
                                    )
                                }
                                ?: Timber.w("No action found for $item")
                        }
                        RecentSearch.Header,
                        RecentSearch.Footer,
                        -> Unit
                    }
                }
            })

            // Removal is logged with the row's params before the view model drops it by item id.
            removeItemClickListener = (object : OnItemClickListener<RecentSearch> {
                override fun onItemClick(view: View, position: Int, item: RecentSearch) {
                    when (item) {
                        is RecentSearch.Result -> {
                            analyticsAwareClickListener.onClick(view, item.toEventParams())
                            removeFromRecentSearches(item)
                        }
                        RecentSearch.Header,
                        RecentSearch.Footer,
                        -> Unit
                    }
                }
            })

            // The footer row's tap clears every stored recent search.
            footerClickListener = View.OnClickListener { view ->
                analyticsAwareClickListener.onClick(view)

                clearRecentSearches()
            }

            // When the first load has finished, nothing remains to append and the adapter reports
            // empty, the recent list is hidden, and suggestions take its place unless a search is
            // active.
            addLoadStateListener { loadState ->
                if (loadState.refresh is LoadState.NotLoading &&
                    loadState.append.endOfPaginationReached &&
                    isEmpty()
                ) {
                    hideRecentSearches()
                    if (!isSearchActive()) {
                        showSearchSuggestions()
                    }
                }
            }
        }
    }

    private val searchSuggestionsAdapter by lazy {
        SearchSuggestionsPagingAdapter().apply {
            itemClickListener = (object : OnItemClickListener<SearchSuggestion> {
                override fun onItemClick(view: View, position: Int, item: SearchSuggestion) {
                    when (item) {
                        is SearchSuggestion.Query -> {
                            analyticsAwareClickListener.onClick(view, item.toEventParams())

                            // Remembered so that the next response carrying exactly this query is
                            // tracked as suggested.
                            lastSelectedQuerySuggestion = item.query
                            binding.searchView.apply {
                                // The query text is set without submitting it, and clearing focus
                                // takes the cursor out of the search field.
                                setQuery(item.query, false)
                                clearFocus()
                            }
                        }
                        SearchSuggestion.Header,
                        -> Unit
                    }
                }
            })

            // Unlike the recent-searches listener this checks the source refresh state; once it is
            // idle, fully appended and empty, the suggestions list is hidden.
            addLoadStateListener { loadState ->
                if (loadState.source.refresh is LoadState.NotLoading &&
                    loadState.append.endOfPaginationReached &&
                    isEmpty()
                ) {
                    hideSearchSuggestions()
                }
            }
        }
    }

    /**
     * Built from the same category map as the adapter, and paired with it in
     * setUpSearchCategories.
     */
    private val searchCategoriesPresenter by lazy {
        SearchCategoriesPresenter(searchFacetCategories)
    }

    /**
     * Set by a suggestion tap and cleared after the next new response whose query differs from it.
     */
    @VisibleForTesting
    internal var lastSelectedQuerySuggestion: String? = null

    /**
     * Hide keyboard when list scrolling starts.
     */
    private val hideKeyboardScrollListener = object : RecyclerView.OnScrollListener() {
        // One instance is added to all three lists, so this flag is shared by them.
        var keyboardHidden = false

        // Many onScrolled calls arrive during one drag; only the first with vertical movement
        // clears focus, and the rest are ignored until the scroll settles.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dy != 0) {
                if (!keyboardHidden) {
                    binding.searchView.clearFocus()
                    keyboardHidden = true
                }
            }
        }

        // Returning to idle re-arms the listener so the next scroll can clear focus again.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE ->
                    keyboardHidden = false
            }
        }
    }

    /**
     * Stays null until connectView on the clear-all-filters connector fills onClear;
     * clearSearchFilters invokes whatever is set, and does nothing while it is null.
     */
    private val clearSearchFiltersView = object : FilterClearView {
        override var onClear: ((Unit) -> Unit)? = null
    }

    /**
     * peekContent reads the event without marking it handled, so the observer in
     * subscribeToSearchResults still receives it; the answer is false before any value exists.
     */
    @VisibleForTesting
    internal fun isSearchActive() = viewModel.searchActive.value?.peekContent() ?: false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated here on first access, before any view is touched.
        setContentView(binding.root)

        setUpViews()

        subscribeToSearchResults()
        subscribeToRecentSearchResults()
        subscribeToQuerySuggestions()
    }

    override fun onBackPressed() {
        // When search is the only activity in its task and first launch has completed, home is
        // started first so leaving search does not close the app.
        if (isTaskRoot && SessionStorage.getInstance(this).firstLaunchCompleted) {
            startActivity(HomeActivity.createIntent(this))
        }

        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disconnects every connector-to-view link made during setup.
        connection.clear()
    }

    private fun setUpViews() {
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        binding.searchView.let {
            it.configure(searchQueryHint)
        }

        binding.swipeRefreshLayout.let {
            it.configure()
        }

        // One loading view wraps the swipe layout and serves both the results and the suggestions
        // loading connectors.
        val loadingView = LoadingViewSwipeRefreshLayout(
            binding.swipeRefreshLayout
        )

        val searchBoxView = SearchBoxViewAppCompat(
            binding.searchView
        )

        connection += viewModel.searchResultsLoadingConnector.connectView(loadingView)

        connection += viewModel.searchBoxConnector.connectView(searchBoxView)

        connection += viewModel.clearAllFiltersConnector.connectView(clearSearchFiltersView)

        // Connected only when the view model provides a suggestions loading connector.
        viewModel.querySuggestionsLoadingConnector?.also {
            connection += it.connectView(loadingView)
        }

        setUpSearchCategories()
        setUpSearchResults()
        setUpRecentSearches()
        setUpSearchSuggestions()

        // Since there are no search results initially, no empty state should be visible.
        hideNoSearchResults()

        // Starts the asynchronous choice between recent searches and suggestions for the initial
        // empty screen.
        showRecentSearchesOrSearchSuggestions()
    }

    private fun setUpSearchCategories() {
        val layoutManager = object : LinearLayoutManager(this, HORIZONTAL, false) {
            // Used by the tap handler's smoothScrollToPosition on the category strip.
            override fun smoothScrollToPosition(
                recyclerView: RecyclerView,
                state: RecyclerView.State,
                position: Int
            ) {
                // Nothing to scroll to.
                if (position == RecyclerView.NO_POSITION) return

                val smoothScroller = CenterSmoothScroller(recyclerView.context).apply {
                    targetPosition = position
                }
                startSmoothScroll(smoothScroller)
            }
        }

        val itemDecoration = SpaceItemDecoration(
            this,
            R.dimen.space_small,
            R.dimen.space_medium,
            orientation = LinearLayoutManager.HORIZONTAL
        )

        // Skipped when the view model has no facet connector, leaving the strip with the adapter's
        // initial items.
        viewModel.facetListConnector?.also {
            connection += it.connectView(
                searchCategoriesAdapter,
                searchCategoriesPresenter
            )
        }

        binding.searchCategoriesListView.configure(
            searchCategoriesAdapter,
            layoutManager,
            itemDecoration
        )

        // Seeds the facet cache before subscriptions start, so the first response's facets compare
        // equal unless they changed.
        lastSelectedFacets = viewModel.selectedFacets
    }

    private fun setUpSearchResults() {
        binding.searchResultsListView.apply {
            configure(searchResultsAdapter)
            addOnScrollListener(hideKeyboardScrollListener)
        }
    }

    private fun setUpRecentSearches() {
        binding.recentSearchesListView.apply {
            configure(recentSearchesAdapter)
            addOnScrollListener(hideKeyboardScrollListener)
        }
    }

    private fun setUpSearchSuggestions() {
        binding.searchSuggestionsListView.apply {
            configure(searchSuggestionsAdapter)
            addOnScrollListener(hideKeyboardScrollListener)
        }
    }

    @VisibleForTesting
    internal fun showNoSearchResults(searchQuery: String) {
        with(binding.noSearchResults) {
            // The tried query is formatted into the message, for example a search for "abc" with
            // zero hits names "abc" in the text.
            descriptionView.text = getString(R.string.there_were_no_results_for_a_query_please_try_again, searchQuery)
            container.visibility = View.VISIBLE
        }
    }

    @VisibleForTesting
    internal fun hideNoSearchResults() {
        with(binding.noSearchResults) {
            container.visibility = View.GONE
        }
    }

    private fun showRecentSearchesOrSearchSuggestions() {
        // The count query runs as a coroutine tied to this lifecycle, so the visibility switch
        // happens only after it returns: with 3 stored items recent searches show and suggestions
        // hide, with 0 the reverse.
        lifecycleScope.launch {
            if (viewModel.getRecentSearchResultCount() > 0) {
                hideSearchSuggestions()
                showRecentSearches()
            } else {
                hideRecentSearches()
                showSearchSuggestions()
            }
        }
    }

    private fun showRecentSearches() {
        binding.recentSearchesListView.visibility = View.VISIBLE
    }

    @VisibleForTesting
    internal fun hideRecentSearches() {
        binding.recentSearchesListView.visibility = View.GONE
    }

    @VisibleForTesting
    internal fun showSearchSuggestions() {
        binding.searchSuggestionsListView.visibility = View.VISIBLE
    }

    @VisibleForTesting
    internal fun hideSearchSuggestions() {
        binding.searchSuggestionsListView.visibility = View.GONE
    }

    @VisibleForTesting
    internal fun addToRecentSearches(searchResult: SearchResult) {
        // Subscribers store any result; others store only non-premium ones, so a premium result
        // tapped by a non-subscriber is not saved.
        if (sessionManager.currentUserIsSubscribed() || !searchResult.isPremium) {
            viewModel.addToRecentSearches(searchResult.toRecentSearchResult())
        }
    }

    @VisibleForTesting
    internal fun removeFromRecentSearches(recentSearchResult: RecentSearch.Result) {
        // Removal goes by the row's item id only.
        viewModel.removeFromRecentSearches(recentSearchResult.itemId)
    }

    private fun clearRecentSearches() {
        viewModel.clearRecentSearches()
    }

    private fun clearSearchFilters() {
        with(clearSearchFiltersView) {
            // Triggers the filter clearing that the connector wired into onClear.
            onClear?.invoke(Unit)
        }

        with(searchCategoriesAdapter) {
            // Empties the category strip locally as well.
            setItems(emptyList())
        }
    }

    private fun subscribeToSearchResults() {
        // A null response is handled as an empty query with 0 hits.
        viewModel.searchResultsResponse.subscribe {
            val query = it?.query ?: ""
            val hits = it?.nbHitsOrNull ?: 0
            val facets = viewModel.selectedFacets

            // Track search only when we have new search results.
            if (query != lastSearchQuery || facets != lastSelectedFacets) {
                // True only when the response query equals the last tapped suggestion, so typing
                // the same text by hand after a tap still counts as suggested.
                val suggested = query == lastSelectedQuerySuggestion

                Timber.d("Search results: query = \"%s\"; hits = %d; facets = %s; suggested = %b", query, hits, facets, suggested)

                // A non-empty query marks the search as active, picks the empty state from the hit
                // count and records the Search event; an empty query marks it inactive.
                if (query.isNotEmpty()) {
                    viewModel.setSearchActive(true)

                    if (hits > 0) {
                        hideNoSearchResults()
                    } else {
                        showNoSearchResults(query)
                    }

                    analytics.trackSearchAction(
                        query,
                        hits,
                        searchFacetAttribute,
                        facets,
                        suggested,
                    )
                } else { // No query.
                    viewModel.setSearchActive(false)
                }

                // Once a new response no longer matches the tapped suggestion, it is forgotten.
                if (!suggested) {
                    lastSelectedQuerySuggestion = null
                }
            }

            // The caches update on every response, including repeats, so taps always report the
            // latest hit count.
            lastSearchQuery = query
            lastSearchHitCount = hits

            // Cache the facets we last filtered on for the analytics of a tapped category.
            lastSelectedFacets = facets
        }

        viewModel.searchActive.observe(this) {
            // Each event is acted on once; becoming active hides both side lists, and becoming
            // inactive clears filters, hides the empty state and rechooses recent searches or
            // suggestions.
            it.getContentIfNotHandled()?.also { searchActive ->
                if (searchActive) {
                    hideRecentSearches()
                    hideSearchSuggestions()
                } else {
                    clearSearchFilters()
                    hideNoSearchResults()
                    showRecentSearchesOrSearchSuggestions()
                }
            }
        }

        viewModel.searchResults.observe(this) {
            // submitData is bound to this lifecycle so paging stops with the activity.
            searchResultsAdapter.submitData(lifecycle, it)
        }
    }

    private fun subscribeToRecentSearchResults() {
        viewModel.recentSearchResults.observe(this) {
            // Each page is widened to the base type so Paging can add the header at the start and
            // the footer at the end of the list.
            recentSearchesAdapter.submitData(
                lifecycle,
                it
                    .map { it as RecentSearch }
                    .insertHeaderItem(item = RecentSearch.Header)
                    .insertFooterItem(item = RecentSearch.Footer)
            )
        }
    }

    private fun subscribeToQuerySuggestions() {
        // When the view model has no suggestions source, this list never receives data.
        viewModel.querySuggestions?.observe(this) {
            searchSuggestionsAdapter.submitData(
                lifecycle,
                it
                    .map { it as SearchSuggestion }
                    .insertHeaderItem(item = SearchSuggestion.Header)
            )
        }
    }

    companion object {
        private const val EXTRA_SEARCH_INDEX =
            "com.calrirex.search.extra.SEARCH_INDEX"
        private const val EXTRA_SUGGESTION_INDEX =
            "com.calrirex.search.extra.SUGGESTION_INDEX"
        private const val EXTRA_SEARCH_QUERY_HINT =
            "com.calrirex.search.extra.SEARCH_QUERY_HINT"
        private const val EXTRA_SEARCH_FACET_ATTRIBUTE =
            "com.calrirex.search.extra.SEARCH_FACET_ATTRIBUTE"
        private const val EXTRA_SEARCH_FACET_CATEGORIES =
            "com.calrirex.search.extra.SEARCH_FACET_CATEGORIES"

        @JvmStatic
        fun createIntent(context: Context, searchConfiguration: SearchConfiguration): Intent {
            // The facet attribute and categories are null when the configuration has no search
            // facet.
            val searchIndex = searchConfiguration.searchIndex
            val suggestionIndex = searchConfiguration.suggestionIndex
            val searchQueryHint = searchConfiguration.searchQueryHint
            val searchFacetAttribute = searchConfiguration.searchFacet?.attribute
            val searchFacetCategories = searchConfiguration.searchFacet?.categories

            return createIntent(
                context,
                searchIndex,
                suggestionIndex,
                searchQueryHint,
                searchFacetAttribute,
                searchFacetCategories
            )
        }

        @JvmStatic
        fun createIntent(
            context: Context,
            searchIndex: String,
            suggestionIndex: String?,
            searchQueryHint: String?,
            searchFacetAttribute: String?,
            searchFacetCategories: List<SearchFacetCategory>?
        ): Intent =
            Intent(context, SearchActivity::class.java).apply {
                putExtra(EXTRA_SEARCH_INDEX, searchIndex)
                // Null values are stored as-is; the getters then fall back or pass null to the
                // view model.
                putExtra(EXTRA_SUGGESTION_INDEX, suggestionIndex)
                putExtra(EXTRA_SEARCH_QUERY_HINT, searchQueryHint)
                putExtra(EXTRA_SEARCH_FACET_ATTRIBUTE, searchFacetAttribute)
                // Categories are put only when present; they are copied into an ArrayList because
                // the parcelable-list extra requires one.
                searchFacetCategories?.also {
                    putParcelableArrayListExtra(EXTRA_SEARCH_FACET_CATEGORIES, ArrayList<SearchFacetCategory>(it))
                }
            }
    }
}

/**
 * A Search event for each new set of results: the query, how many hits matched, the facet filter
 * in use and whether the query came from a tapped suggestion.
 */
internal fun Analytics.trackSearchAction(
    query: String,
    hits: Int,
    searchFacetAttribute: String?,
    searchFacets: List<String>?,
    suggested: Boolean,
): Analytics = trackEvent(
    Event.Analytics.Action(
        "Search",
        mapOf(
            "search_query" to query,
            "search_hits_matched" to hits,
            "search_facet_attribute" to searchFacetAttribute,
            "search_facets" to searchFacets,
            "search_suggested" to suggested,
        )
    )
)

/**
 * The search field shows [queryHint] and is open for typing from the start (not collapsed to an
 * icon).
 */
private fun SearchView.configure(queryHint: String?) {
    this.queryHint = queryHint
    // Keeps the field expanded rather than collapsed to an icon.
    setIconifiedByDefault(false)
}

/**
 * The refresh spinner in the app's colors; pulling reloads through the loading connector.
 */
private fun SwipeRefreshLayout.configure() {
    // Colors come from the app theme: primary text for the spinner arrow and tertiary background
    // for its disc.
    setColorSchemeColors(PrayTheme.colors.textPrimary)
    setProgressBackgroundColorSchemeColor(PrayTheme.colors.bgTertiary)
}

/**
 * A vertical list of [adapter] rows unless another [layoutManager] is given, with an optional
 * [itemDecoration].
 */
private fun RecyclerView.configure(
    adapter: RecyclerView.Adapter<*>,
    layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context),
    itemDecoration: RecyclerView.ItemDecoration? = null,
) {
    // The adapter is set last, so the first layout already uses this layout manager and
    // decoration.
    this.layoutManager = layoutManager
    itemDecoration?.let { addItemDecoration(it) }
    this.adapter = adapter
}
