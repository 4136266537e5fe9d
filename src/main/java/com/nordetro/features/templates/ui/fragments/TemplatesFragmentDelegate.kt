/*
 * Drives a templates screen for a host fragment. It connects the view model's LiveData streams
 * (page styles, configuration, background, status bar, header, footer and paged items) to the
 * views passed in ViewParams. Taps from both the paged content adapter and the footer adapter come
 * back through onClick before they reach the shared ActionHandlerDefault. The host must call
 * onViewCreated first, because it creates the adapters, the refresh handler and the trackers that
 * onStart, onStop, onHiddenChanged and onDestroyView later start, stop and release. Form values,
 * user keys and selection state are read back from the items held by the two adapters.
 */
package com.nordetro.features.templates.ui.fragments

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.calrirex.analytics.data.extendWith
import com.calrirex.configurableui.applyParticleEmission
import com.calrirex.configurableui.recyclerview.suppressLayoutAsync
import com.calrirex.configurableui.toolbar.PrayToolbar
import com.calrirex.configurations.PrayTheme
import com.calrirex.configurations.data.isDark
import com.calrirex.configurations.px
import com.calrirex.network.features.templates.Action
import com.calrirex.network.features.templates.Background
import com.calrirex.network.features.templates.Button
import com.calrirex.network.features.templates.Footer
import com.calrirex.network.features.templates.Header
import com.calrirex.network.features.templates.PageConfiguration
import com.calrirex.network.features.menus.QueryParam
import com.calrirex.network.features.templates.PageStyles
import com.calrirex.network.features.templates.ParticleEmission
import com.calrirex.network.features.templates.SearchConfiguration
import com.calrirex.network.features.templates.RowItem
import com.calrirex.network.features.templates.SelectableRow
import com.calrirex.network.features.templates.TableOfContents
import com.calrirex.network.features.templates.TemplateItem
import com.calrirex.network.features.templates.TemplatesContent
import com.calrirex.network.features.templates.TextBlock
import com.calrirex.network.features.templates.TimePicker
import com.calrirex.network.features.templates.Title
import com.calrirex.network.features.templates.UserKey
import com.calrirex.templates.ActionHandler
import com.calrirex.templates.TemplateItemDataHolder
import com.calrirex.templates.TemplatesAdapter
import com.calrirex.templates.TemplatesPagingAdapter
import com.calrirex.templates.button.ButtonViewHolder
import com.calrirex.templates.databinding.BackgroundBinding
import com.calrirex.templates.databinding.ButtonBinding
import com.calrirex.templates.databinding.HeaderBinding
import com.calrirex.templates.video.VideoViewHolder
import com.calrirex.templates.setTemplateClickListener
import com.nordetro.R
import com.nordetro.common.ui.views.PraySwipeRefreshLayout
import com.nordetro.deeplinks.DeepLinkUriAdapter
import com.nordetro.deeplinks.DeepLinksModule
import com.nordetro.features.analytics.AnalyticsManager
import com.nordetro.features.analytics.ui.AnalyticsAwareClickListener
import com.nordetro.features.analytics.ui.setAnalyticsAwareNavigationOnClickListener
import com.nordetro.features.analytics.ui.setAnalyticsAwareOnClickListener
import com.nordetro.features.analytics.ui.setAnalyticsAwareOnQueryTextFocusChangeListener
import com.nordetro.features.authentication.SessionManager
import com.nordetro.features.books.ui.fragments.ButtonClickListener
import com.nordetro.features.books.ui.fragments.ChangeTextSizeFragment
import com.nordetro.features.books.ui.fragments.SectionMenuFragment
import com.nordetro.features.books.ui.fragments.TableOfContentsFragment
import com.nordetro.features.media.viewmodels.MediaPlaybackViewModel
import com.nordetro.features.search.ui.activities.SearchActivity
import com.nordetro.features.shared.PrayStringProcessor
import com.nordetro.features.templates.ActionHandlerDefault
import com.nordetro.features.templates.RefreshHandler
import com.nordetro.features.templates.analytics.ImpressionTracker
import com.nordetro.features.templates.analytics.ReadTracker
import com.nordetro.features.templates.data.StatusBar
import com.nordetro.features.templates.data.backgroundColor
import com.nordetro.features.templates.data.backgroundDrawable
import com.nordetro.features.templates.data.category
import com.nordetro.features.templates.data.initialCategory
import com.nordetro.features.templates.data.initialTabPosition
import com.nordetro.features.templates.data.createBackgroundIfEmpty
import com.nordetro.features.templates.data.getStatusBar
import com.nordetro.features.templates.data.toPagingData
import com.nordetro.features.templates.createRequestUrlPath
import com.nordetro.features.templates.storage.ReadStorage
import com.nordetro.features.templates.ui.activities.QueryMenuActivity
import com.nordetro.features.templates.viewmodels.TemplatesViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * This class is the ActionHandler handed to both adapters, so every template tap passes through
 * onClick. It is also an item touch listener on the content list, so swipe gestures are observed
 * without being consumed. The default sessionManager and swipeTouchListener both call
 * requireContext or requireActivity during construction, so the fragment must already be attached
 * when the delegate is built.
 */
class TemplatesFragmentDelegate constructor(
    internal val fragment: Fragment,
    private val viewParams: ViewParams,
    private val templatesViewModel: TemplatesViewModel,
    private val mediaPlaybackViewModel: MediaPlaybackViewModel?,
    internal val actionHandler: ActionHandlerDefault,
    private val initialTemplatesContent: TemplatesContent?,
    private val initialRequestUrlPath: String?,
    private val initialCategory: String?,
    private val initialTemplateId: String?,
    private val disableRefresh: Boolean,
    private val isDialog: Boolean = false,
    private val sessionManager: SessionManager = SessionManager.getInstance(fragment.requireContext())
) : ActionHandler, RecyclerView.OnItemTouchListener {

    /**
     * Uses the initial content's screen name first, then the one the view model last published,
     * then DEFAULT_SCREEN_NAME. It is evaluated on every read, so it can change once metrics
     * arrive.
     */
    val screenName
        get() = initialTemplatesContent?.screenMetrics?.screenName
            ?: templatesViewModel.screenMetrics.value?.screenName ?: DEFAULT_SCREEN_NAME

    /**
     * Merges the initial content's metrics properties with the view model's current ones through
     * extendWith. Either side may be null.
     */
    val screenParams
        get() = initialTemplatesContent?.screenMetrics?.metricsProperties.extendWith(
            templatesViewModel.screenMetrics.value?.metricsProperties
        )

    /**
     * Recomputed on each read from the items the content and footer adapters currently hold, so
     * the result reflects the latest checked state.
     */
    val userKeys: List<UserKey>
        get() = fetchUserKeys()

    /**
     * Category whose items are shown. updateCategory compares against it to choose between
     * reloading and only re-marking the current tab.
     */
    private var currentCategory: String? = null
    /**
     * Path last passed to the public loadTemplateItems. Query parameters returned in
     * onActivityResult are applied on top of it.
     */
    private var currentRequestUrlPath: String? = null
    private var header: Header? = null
    /**
     * Kept across headers: a header without its own table of contents leaves the previous one in
     * place.
     */
    private var tableOfContents: TableOfContents? = null
    /**
     * Latest page configuration. The table-of-contents button reads its chapter slug when tapped.
     */
    internal var pageConfiguration: PageConfiguration? = null
    private var pageStyles: PageStyles? = null
    /**
     * Lets first appearance actions run at most once per delegate, even when the configuration is
     * published again.
     */
    private var firstAppearanceActionsProcessed = false

    /**
     * Index of the loaded item whose id equals initialTemplateId, or 0 when there is no id or no
     * loaded item matches. For example, with id b and loaded items a, b, c, the result is 1. Only
     * items already loaded into the paging adapter are searched.
     */
    private val initialTemplatePosition
        get() = initialTemplateId?.let { templateId ->
            templateItemsAdapter.items
                .withIndex()
                .find { (_, template) ->
                    template.id == templateId
                }?.index
        } ?: 0

    /**
     * Index of the selected header tab. It is -1 until a header supplies an initial position, and
     * getOrNull turns -1 into no tab.
     */
    private var currentTabPosition = -1
    /**
     * Pull-to-refresh is offered only when refresh is not disabled and there is a non-empty
     * request path to load again.
     */
    private val pullToRefreshEnabled get() = !disableRefresh && !initialRequestUrlPath.isNullOrEmpty()
    /**
     * The lateinit fields below are assigned in setUpFooter and setUpTemplateItems, so any
     * callback that reaches them before onViewCreated throws.
     */
    private lateinit var impressionTracker: ImpressionTracker
    private lateinit var readTracker: ReadTracker
    private lateinit var refreshHandler: RefreshHandler
    private lateinit var templateItemsAdapter: TemplatesPagingAdapter
    private lateinit var footerAdapter: TemplatesAdapter
    /**
     * Set while a refresh is loading, so the next NotLoading state restores read tracking and
     * scroll position once rather than on every page append.
     */
    private var shouldUpdateContentPosition = false

    /**
     * Each insertion into the paging adapter reports the full item list to the load listener.
     * Posting to the list defers the call past the current layout pass, and the isAdded check
     * drops it if the fragment has detached in the meantime.
     */
    private val adapterDataObserver: RecyclerView.AdapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            viewParams.contentView?.post {
                if (fragment.isAdded) {
                    viewParams.loadContentListener?.onTemplateItemsLoaded(templateItemsAdapter.items)
                }
            }
        }
    }

    /**
     * Reacts only to the refresh state, ignoring append and prepend. The swipe spinner mirrors
     * whether a refresh is loading.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = {
        viewParams.swipeRefreshLayout?.isRefreshing = it.refresh is LoadState.Loading
        when (it.refresh) {
            is LoadState.NotLoading -> {
                // Acts only if a Loading state was seen first; see shouldUpdateContentPosition.
                updateContentPosition()
                // refresh() cancels refresh actions and ends impression tracking before reloading,
                // so both are resumed each time a refresh completes.
                restoreRefreshActions()
                startImpressionTracking()
            }
            is LoadState.Loading -> {
                // Marks that the next completed load should jump to the initial template.
                shouldUpdateContentPosition = true
            }
            is LoadState.Error -> {
                // Replaces the list with a single title item, so the page shows a message instead
                // of stale content.
                showErrorMessage()
            }
        }
    }

    /**
     * Used only when the header has a hero. The header switches to its collapsed form once the app
     * bar has moved up by more than half its measured height.
     */
    private val offsetChangedListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        if (header?.hero == null) return@OnOffsetChangedListener
        // With a 600 px app bar, 600 / -2 is -300, so offsets below -300 count as behind.
        val behind = verticalOffset < appBarLayout.measuredHeight / -2
        updateHeaderVisibility(behind)
    }

    /**
     * Fallback for headers without a hero: the header collapses after the list has scrolled a
     * quarter of the screen height in total.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // On a 2000 px tall display the threshold is 500 px.
        val scrollThreshold = Resources.getSystem().displayMetrics.heightPixels * 0.25
        var totalDy: Int = 0

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (header?.hero != null) return
            // The total accumulates signed dy, so scrolling back up below the threshold restores
            // the expanded header.
            totalDy += dy
            val behind = totalDy >= scrollThreshold
            updateHeaderVisibility(behind)
        }
    }

    /**
     * onInterceptTouchEvent feeds every touch on the content list to this listener.
     */
    private val swipeTouchListener = TemplatesSwipeTouchListener(this, fragment.requireActivity())
    /**
     * Added by showTextActionsDialog and showChangeTextSizeDialog and removed by
     * hideBottomSheetDialog. Reaching the hidden state calls deselectAllTextBlocks.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_HIDDEN -> deselectAllTextBlocks()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Ignore
        }
    }

    /**
     * Set on the app bar behavior only when the header has an expanded form.
     */
    private val dragCallback = TemplatesFragmentDelegateDragCallback()
    /**
     * Holds the subscription-status stream and is cleared in onDestroyView.
     */
    private val disposable = CompositeDisposable()

    /**
     * setUpFooter and setUpTemplateItems create the adapters, the refresh handler and the trackers
     * that init() and later callbacks rely on, so they must run before init(). Subscription
     * updates are attached last, once a refresh can already be served.
     */
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setUpCloseButton()
        setUpSwipeRefreshLayout()
        setUpPageStyles()
        setUpPageConfiguration()
        setUpBackground()
        setUpStatusBar()
        setUpHeader()
        setUpFooter()
        setUpTemplateItems()
        init()
        subscribeToSubscriptionUpdates()
    }

    /**
     * A dialog host passes its dialog so the window can be sized from page styles. Tracking starts
     * here only when the fragment is visible; a hidden fragment starts it later in
     * onHiddenChanged.
     */
    fun onStart(isHidden: Boolean, dialog: Dialog? = null) {
        if (dialog != null) {
            setWindowSize(dialog)
        }
        if (!isHidden) {
            restoreRefreshActions()
            startImpressionTracking()
            startReadTracking(initialTemplatePosition)
        }
    }

    /**
     * Undoes the tracking and refresh scheduling started in onStart. Video playback is paused only
     * in onHiddenChanged.
     */
    fun onStop() {
        cancelRefreshActions()
        endImpressionTracking()
        endReadTracking()
    }

    fun onPause() {
    }

    fun onResume(isHidden: Boolean) {
    }

    /**
     * Showing or hiding a fragment within its manager does not pass through onStart or onStop, so
     * tracking, scheduled refreshes and playback of attached videos are toggled here instead.
     */
    fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            restoreRefreshActions()
            startImpressionTracking()
            startReadTracking(initialTemplatePosition)
            startWatchTracking()
        } else {
            cancelRefreshActions()
            endImpressionTracking()
            endReadTracking()
            endWatchTracking()
        }
    }

    /**
     * Releases what is tied to the view: the adapter observers added in setUpTemplateItems, the
     * scheduled refresh actions and the subscription-status stream.
     */
    fun onDestroyView() {
        templateItemsAdapter.unregisterAdapterDataObserver(adapterDataObserver)
        templateItemsAdapter.removeLoadStateListener(loadStateListener)
        refreshHandler.clear()
        disposable.clear()
    }

    /**
     * Handles only successful results, and only while the fragment is visible. Each request code
     * selects one reaction: show the text action panel or hide the sheet, show the text size
     * panel, copy or share, reload, apply returned query parameters, or reload when the result
     * carries the refresh flag.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.d("onActivityResult(): request = %d; result = %d; data = %s", requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK || !fragment.isVisible) return
        when (requestCode) {
            3 -> {
                // Shows the text action panel while at least one text block is checked; otherwise
                // the sheet closes.
                if (findNumberOfSelectedTextBlocks() > 0) {
                    showTextActionsDialog()
                } else {
                    hideBottomSheetDialog()
                }
            }
            6 -> {
                showChangeTextSizeDialog()
            }
            4 -> {
                // Copy and share run as coroutines on the fragment's lifecycle scope, so they are
                // cancelled when that lifecycle is destroyed.
                fragment.lifecycleScope.launch {
                    readTracker.copyToClipboard(fragment.requireActivity() as ComponentActivity)
                }
            }
            5 -> {
                fragment.lifecycleScope.launch {
                    readTracker.share(fragment.requireActivity() as ComponentActivity)
                }
            }
            9,
            10,
            13
            -> {
                refresh()
            }
            12 -> {
                // Rebuilds the request path from the current path plus the returned query
                // parameters. A missing intent, extra or resulting path ends handling without
                // loading.
                if (data == null) return
                val queryParams =
                    data.getParcelableArrayListExtra<QueryParam>(QueryMenuActivity.EXTRA_QUERY_PARAMS)
                        ?: return
                val requestUrlPath = createRequestUrlPath(currentRequestUrlPath, queryParams)
                    ?: return
                Timber.d("onActivityResult(): queryParams = %s; requestUrlPath = %s", queryParams, requestUrlPath)
                // Keeps the current category. reset stays false, so the existing items remain
                // until new data is submitted.
                loadTemplateItems(requestUrlPath, currentCategory)
            }
            14 -> {
                // A missing intent or a missing extra counts as no refresh.
                val refreshRequired =
                    data?.getBooleanExtra("com.calrirex.common.extra.REFRESH", false) ?: false
                Timber.d("onActivityResult(): refreshRequired = $refreshRequired")
                if (refreshRequired) refresh()
            }
        }
    }

    /**
     * Every tap from either adapter arrives here. Single-select forms drop other checked options,
     * the multiple-select button's state is recomputed, and actions that point at another template
     * run that template's actions instead. Form-submit actions receive the current form values
     * before the remaining actions go to actionHandler.
     */
    override fun onClick(
        view: View,
        actions: List<Action>?,
        disableAfterTap: Boolean,
        eventParams: Map<String, Any?>?
    ) {
        // For a tap on a form button, on a page where any button is single-select, every other
        // checked form button is unchecked first.
        if (isFormSubmittable(view) && isSingleSelect()) {
            deselectAllOptions(view)
        }
        // Enabled once the number of checked form buttons reaches numberOfSelectionsRequired. For
        // example, with 3 required and 2 checked, the button stays disabled. The click listener is
        // set again so it carries the current model.
        findMultipleSelectButton()?.also {
            val enabled = findNumberOfSelectedButtons() >= (it.model?.numberOfSelectionsRequired ?: 0)
            it.button.isEnabled = enabled
            it.button.isClickable = enabled
            it.button.setTemplateClickListener(this, it.model)
        }
        // A mutable copy lets redirecting actions be removed without changing the caller's list.
        // filter builds a separate list before forEach runs, so removing from actions2 inside the
        // loop does not disturb the iteration.
        val actions2 = actions?.toMutableList()
        actions2
            ?.filter { DeepLinksModule.isLinkExecuteTemplateActions(it.url?.let { url -> Uri.parse(url) }) }
            ?.forEach { action ->
                actions2.remove(action)
                // The deep link's id names a target template, and that template's actions run
                // instead. If no template matches, the action is dropped.
                val deepLinkUriAdapter = DeepLinkUriAdapter(action.url)
                val template = findTemplate(deepLinkUriAdapter.id)
                template?.let {
                    actionHandler.onClick(view, it.actions, disableAfterTap, eventParams)
                }
            }
        actions2?.forEach { action ->
            if (DeepLinksModule.isLinkSubmitForm(action.url?.let { url -> Uri.parse(url) })) {
                // Params are replaced on the Action object itself with the collected form values.
                action.params = fetchFormParams()
            }
        }
        // Receives the list with redirecting actions removed, or null when no actions came in.
        actionHandler.onClick(view, actions2, disableAfterTap, eventParams)
    }

    /**
     * Lets the swipe listener watch every gesture, but returns false so the list keeps scrolling
     * and its children still receive touches.
     */
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        swipeTouchListener.onTouch(rv, e)
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }

    /**
     * A new category reloads the items and moves the tab selection; the same category only
     * re-marks the current tab. currentCategory is updated last, so selectNextTab still sees the
     * old value while it unselects.
     */
    fun updateCategory(nextCategory: String?) {
        Timber.d("updateCategory(): current = $currentCategory; next = $nextCategory")
        if (currentCategory != nextCategory) {
            loadTemplateItems(nextCategory)
            selectNextTab(nextCategory)
        } else {
            updateCurrentTab()
        }
        currentCategory = nextCategory
    }

    /**
     * Stops scheduled refresh actions and impression tracking first. The load state listener
     * restarts them when the refresh reaches NotLoading. The view model is forced to update before
     * the adapter reloads.
     */
    fun refresh() {
        cancelRefreshActions()
        endImpressionTracking()
        templatesViewModel.forceUpdate()
        templateItemsAdapter.refresh()
    }

    /**
     * With reset, the list is emptied and scheduled refresh actions are cleared before loading.
     * The path is remembered for later query parameter updates.
     */
    fun loadTemplateItems(requestUrlPath: String, category: String?, reset: Boolean = false) {
        if (reset) resetTemplateItems()
        templatesViewModel.loadTemplateItems(requestUrlPath, category)
        currentRequestUrlPath = requestUrlPath
    }

    private fun restoreRefreshActions() {
        refreshHandler.restoreRefreshActions()
    }

    private fun cancelRefreshActions() {
        refreshHandler.cancelRefreshActions()
    }

    private fun clearRefreshActions() {
        refreshHandler.clearRefreshActions()
    }

    private fun startImpressionTracking() {
        impressionTracker.startTracking()
    }

    private fun endImpressionTracking() {
        impressionTracker.endTracking()
    }

    /**
     * When the read tracker reports that it started, pull-to-refresh is disabled. The next
     * setTemplateItems sets it again from pullToRefreshEnabled.
     */
    private fun startReadTracking(initialPosition: Int) {
        if (readTracker.startTracking(initialPosition)) {
            viewParams.swipeRefreshLayout?.isEnabled = false
        }
    }

    private fun endReadTracking() {
        readTracker.endTracking()
    }

    /**
     * Only children currently attached to the list are visited, so off-screen videos are not
     * resumed.
     */
    private fun startWatchTracking() {
        val recyclerView = viewParams.contentView ?: return
        recyclerView.children
            .map { recyclerView.getChildViewHolder(it) }
            .filterIsInstance<VideoViewHolder>()
            .forEach(VideoViewHolder::play)
    }

    private fun endWatchTracking() {
        val recyclerView = viewParams.contentView ?: return
        recyclerView.children
            .map { recyclerView.getChildViewHolder(it) }
            .filterIsInstance<VideoViewHolder>()
            .forEach(VideoViewHolder::pause)
    }

    /**
     * Without a close listener, the button keeps the visibility the layout gives it.
     */
    private fun setUpCloseButton() {
        if (viewParams.closeOnClickListener == null) {
            Timber.v("No behavior defined for close button")
            return
        }
        viewParams.closeButton?.also {
            it.isVisible = true
            it.setAnalyticsAwareOnClickListener(viewParams.closeOnClickListener)
        }
    }

    /**
     * Swipe is allowed only when there is a request path. The first spinner is posted so it runs
     * after layout, and only if the fragment is still added.
     */
    private fun setUpSwipeRefreshLayout() {
        viewParams.swipeRefreshLayout?.also {
            it.swipeRefreshEnabled = !initialRequestUrlPath.isNullOrEmpty()
            it.setColorSchemeColors(PrayTheme.colors.textPrimary)
            it.setProgressBackgroundColorSchemeColor(PrayTheme.colors.bgTertiary)
            it.setOnRefreshListener { refresh() }
            if (it.swipeRefreshEnabled) {
                it.post {
                    if (fragment.isAdded) {
                        it.isRefreshing = true
                    }
                }
            }
        }
    }

    /**
     * The observers set up below skip null values, so a null never clears earlier state.
     */
    private fun setUpPageStyles() {
        templatesViewModel.pageStyles.observe(fragment.viewLifecycleOwner) {
            it?.let { setPageStyles(it) }
        }
    }

    private fun setUpPageConfiguration() {
        // Registers the delegate so onInterceptTouchEvent can forward gestures to
        // swipeTouchListener.
        viewParams.contentView?.addOnItemTouchListener(this)
        templatesViewModel.pageConfiguration.observe(fragment.viewLifecycleOwner) {
            it?.let { setPageConfiguration(it) }
        }
    }

    private fun setUpBackground() {
        templatesViewModel.background.observe(fragment.viewLifecycleOwner) {
            it?.let { setBackground(it) }
        }
    }

    private fun setUpStatusBar() {
        templatesViewModel.statusBar.observe(fragment.viewLifecycleOwner) {
            it?.let { setStatusBar(it) }
        }
    }

    private fun setUpHeader() {
        templatesViewModel.header.observe(fragment.viewLifecycleOwner) {
            it?.let { setHeader(it) }
        }
    }

    private fun setUpFooter() {
        // The footer gets its own non-paging adapter with the same dependencies. This delegate is
        // its handler, so footer taps also go through onClick.
        val adapter = TemplatesAdapter(
            fragment.viewLifecycleOwner,
            this,
            PrayStringProcessor.getInstance(fragment.requireContext()),
            templatesViewModel,
            ReadStorage.getInstance(fragment.requireContext()),
            AnalyticsManager.get(),
            mediaPlaybackViewModel
        )
        viewParams.footerView?.setUpWith(adapter)
        footerAdapter = adapter
        templatesViewModel.footer.observe(fragment.viewLifecycleOwner) {
            it?.let { setFooter(it) }
        }
    }

    /**
     * Attaches the load state listener and the data observer before any data is bound. The refresh
     * handler and both trackers wrap this adapter and the list's layout manager, so they are
     * created only after the adapter exists.
     */
    private fun setUpTemplateItems() {
        templateItemsAdapter = TemplatesPagingAdapter(
            fragment.viewLifecycleOwner,
            this,
            PrayStringProcessor.getInstance(fragment.requireContext()),
            templatesViewModel,
            ReadStorage.getInstance(fragment.requireContext()),
            AnalyticsManager.get(),
            mediaPlaybackViewModel
        ).also {
            it.addLoadStateListener(loadStateListener)
            it.registerAdapterDataObserver(adapterDataObserver)
        }
        viewParams.contentView?.also {
            it.setUpWith(templateItemsAdapter)
        }
        refreshHandler = createRefreshHandler()
        readTracker = createReadTracker()
        impressionTracker = createImpressionTracker()
        viewParams.contentView?.also {
            it.addOnScrollListener(scrollListener)
            // The impression tracker is also registered as a scroll listener on the content list.
            it.addOnScrollListener(impressionTracker)
        }
        templatesViewModel.templateItems.observe(fragment.viewLifecycleOwner) {
            setTemplateItems(it)
        }
    }

    /**
     * Both sources can apply. Initial content is shown at once, and a request path, if present,
     * then starts a load whose results replace it.
     */
    private fun init() {
        Timber.v(
            "init(): requestUrlPath = %s; category = %s; content = %s",
            initialRequestUrlPath, initialCategory, initialTemplatesContent
        )
        initialTemplatesContent?.also {
            initWith(it)
        }
        initialRequestUrlPath?.also {
            loadTemplateItems(it, initialCategory)
        }
    }

    /**
     * Applies everything carried by the initial content directly, without waiting for the view
     * model. A background is created when the content has none.
     */
    private fun initWith(templates: TemplatesContent) {
        setBackground(templates.createBackgroundIfEmpty())
        setStatusBar(templates.getStatusBar())
        templates.pageStyles?.also { setPageStyles(it) }
        templates.pageConfiguration?.also { setPageConfiguration(it) }
        templates.header?.also { setHeader(it) }
        templates.footer?.also { setFooter(it) }
        templates.templateItems?.also { setTemplateItems(it.toPagingData()) }
    }

    private fun createRefreshHandler(): RefreshHandler {
        return RefreshHandler(templateItemsAdapter, templatesViewModel.templatesRepository)
    }

    private fun createImpressionTracker(): ImpressionTracker {
        return TemplatesFragmentDelegateImpressionTracker(this, templateItemsAdapter, viewParams.contentView?.layoutManager)
    }

    private fun createReadTracker(): ReadTracker {
        return TemplatesFragmentDelegateReadTracker(this, fragment.requireContext(), templateItemsAdapter, viewParams.contentView?.layoutManager)
    }

    /**
     * Page style dimensions override the defaults of full width and wrap-content height.
     */
    private fun setWindowSize(dialog: Dialog) {
        val window = dialog.window ?: return
        val width = pageStyles?.getWidth() ?: ViewGroup.LayoutParams.MATCH_PARENT
        val height = pageStyles?.getHeight() ?: ViewGroup.LayoutParams.WRAP_CONTENT
        window.setLayout(width, height)
    }

    private fun setPageStyles(pageStyles: PageStyles) {
        this.pageStyles = pageStyles
        pageStyles.styles.particleEmission?.also {
            setParticleEmission(it)
        }
    }

    /**
     * Each configuration schedules its refresh action through refreshHandler. Read mode installs
     * the text action panels in the bottom sheet.
     */
    private fun setPageConfiguration(pageConfiguration: PageConfiguration) {
        this.pageConfiguration = pageConfiguration
        refreshHandler.scheduleRefreshAction(pageConfiguration) { refresh() }
        processFirstAppearanceActions(pageConfiguration)
        if (pageConfiguration.readMode) {
            addTextActionsDialogToBottomSheet()
        }
    }

    private fun setBackground(background: Background) {
        viewParams.backgroundView.model = background
    }

    private fun setStatusBar(statusBar: StatusBar) {
        // A dialog leaves the activity's status bar untouched.
        if (isDialog) {
            return
        }
        fragment.requireActivity().window.run {
            statusBarColor = statusBar.statusBarColor
            decorView.systemUiVisibility = statusBar.systemUiVisibility
        }
    }

    private fun setParticleEmission(particleEmission: ParticleEmission) {
        // A DialogFragment attaches particles to the host activity's decor view; any other
        // fragment uses its own root view. If the container is not a ViewGroup, nothing is
        // emitted.
        val container = when (fragment) {
            is DialogFragment -> fragment.requireActivity().window.decorView as? ViewGroup
            else -> fragment.requireView() as? ViewGroup
        } ?: return
        container.applyParticleEmission(particleEmission)
    }

    /**
     * Stores the header and resets the category and tab position from it. It then binds the view,
     * using the expanded variant when one exists, and adds the tab callback and app bar listeners.
     * Table of contents, close button, badges, tab scroll and search follow, and the load listener
     * is told last.
     */
    private fun setHeader(header: Header) {
        this.header = header
        this.tableOfContents = header.tableOfContents ?: tableOfContents
        currentCategory = header.initialCategory
        currentTabPosition = header.initialTabPosition
        Timber.d("setHeader(): initialCategory = $initialCategory; currentCategory = $currentCategory; position = $currentTabPosition")
        viewParams.headerView?.also {
            it.header = header.expandedHeader ?: header
            // Collapsed, the pinned toolbar covers the hero that scrolled under it in the header's colour.
            it.collapsingToolbarLayout.setContentScrimColor(header.backgroundColor)
            // When the tabs commit, a non-empty initialCategory that differs from the current one
            // is selected, so a screen opened for a category lands on that tab.
            it.setHeaderTabsCommitCallback {
                initialCategory?.also {
                    if (it.isNotEmpty() && currentCategory != it) {
                        selectNextTab(it)
                        currentCategory = it
                    }
                }
            }
            // Offset and drag handling are needed only when there is an expanded form to switch
            // from. Only an AppBarLayout.Behavior receives the drag callback.
            if (header.expandedHeader != null) {
                it.appBarLayout.addOnOffsetChangedListener(offsetChangedListener)
                val layoutParams = it.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
                when (val behavior = layoutParams.behavior) {
                    is AppBarLayout.Behavior -> behavior.setDragCallback(dragCallback)
                }
                it.appBarLayout.layoutParams = layoutParams
            }
        }
        tableOfContents?.also { setTableOfContents(it) }
        setCloseButton()
        setUnreadMessageCount(header.inboxConfiguration?.badgeCountKeys)
        scrollToTab(currentTabPosition)
        header.searchConfiguration?.also { setSearchConfiguration(it) }
        viewParams.loadContentListener?.onHeaderLoaded(header)
    }

    /**
     * Both toolbar variants get the close icon. The collapsing one is marked transparent, which
     * later resizes and shifts the floating close button.
     */
    private fun setCloseButton() {
        if (viewParams.closeOnClickListener == null) {
            Timber.v("No behavior defined for close button")
            return
        }
        viewParams.headerView?.toolbar?.also {
            it.isTransparent = false
            setCloseButton(it)
        }
        viewParams.headerView?.collapsingToolbar?.also {
            it.isTransparent = true
            setCloseButton(it)
        }
    }

    /**
     * The standalone close button hides whenever this toolbar is visible. The icon tint is
     * textPrimary when the header colour is dark and textTertiary otherwise.
     */
    private fun setCloseButton(toolbar: PrayToolbar) {
        viewParams.closeButton?.also {
            it.isGone = toolbar.isVisible
        }
        toolbar.setNavigationIconTint(header.backgroundColor.isDark.let {
            when {
                it -> PrayTheme.colors.textPrimary
                else -> PrayTheme.colors.textTertiary
            }
        })
        toolbar.navigationIcon = AppCompatResources.getDrawable(toolbar.context, R.drawable.ic_close)
        toolbar.setNavigationContentDescription(R.string.analytics_close)
        toolbar.setAnalyticsAwareNavigationOnClickListener(viewParams.closeOnClickListener)
        // For a transparent toolbar, the floating close button takes the toolbar's icon background
        // diameter. Its start and top margins grow by space_tiny from their current values.
        when {
            toolbar.isTransparent -> {
                viewParams.closeButton?.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    width = toolbar.iconBackgroundDiameter
                    height = toolbar.iconBackgroundDiameter
                    marginStart += toolbar.context.resources.getDimensionPixelSize(
                        R.dimen.space_tiny
                    )
                    topMargin += toolbar.context.resources.getDimensionPixelSize(
                        R.dimen.space_tiny
                    )
                }
            }
        }
    }

    private fun setUnreadMessageCount(badgeCountKeys: List<String>?) {
        viewParams.headerView?.toolbar?.also {
            setUnreadMessageCount(it, badgeCountKeys)
        }
        viewParams.headerView?.collapsingToolbar?.also {
            setUnreadMessageCount(it, badgeCountKeys)
        }
    }

    /**
     * Each toolbar observes its own badge count stream, tied to the view lifecycle.
     */
    private fun setUnreadMessageCount(toolbar: PrayToolbar, badgeCountKeys: List<String>?) {
        templatesViewModel.getUnreadMessageCount(badgeCountKeys)
            .observe(fragment.viewLifecycleOwner) {
                toolbar.setUnreadMessageCount(it)
            }
    }

    /**
     * The button opens TableOfContentsFragment in the child fragment manager. It passes the
     * chapter slug from the configuration current at tap time.
     */
    private fun setTableOfContents(tableOfContents: TableOfContents) {
        viewParams.headerView?.also {
            it.tableOfContents = tableOfContents
            it.setTableOfContentsOnClickListener(AnalyticsAwareClickListener({
                TableOfContentsFragment.newInstance(tableOfContents, pageConfiguration?.chapterSlug)
                    .show(fragment.childFragmentManager, TableOfContentsFragment.TAG)
            }))
        }
    }

    /**
     * The search view only launches search. Gaining focus starts SearchActivity with this
     * configuration, and focus is cleared right away.
     */
    private fun setSearchConfiguration(searchConfiguration: SearchConfiguration) {
        viewParams.headerView?.searchView?.also {
            it.setAnalyticsAwareOnQueryTextFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    fragment.startActivity(SearchActivity.createIntent(fragment.requireContext(), searchConfiguration))
                    it.clearFocus()
                }
            }
        }
    }

    /**
     * An overlapping footer lets the content list reach the parent's bottom, beneath the footer.
     * Layout is unsuppressed before submitting; for an overlapping footer it is suppressed again
     * once the list has been applied.
     */
    private fun setFooter(footer: Footer) {
        viewParams.footerView?.also {
            it.setPadding(0, 0, 0, footer.styles.paddingBottom.px)
            it.background = footer.backgroundDrawable
            if (footer.styles.overlap) {
                with(viewParams.containerView) {
                    ConstraintSet().apply {
                        clone(this@with)
                        connect(R.id.contentView, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                        applyTo(this@with)
                    }
                }
            }
            it.suppressLayout(false)
            // Each footer template is wrapped with its own id as the holder key.
            footerAdapter.submitList(footer.templates?.map { TemplateItemDataHolder(it.id, it) }) {
                if (footer.styles.overlap) {
                    it.suppressLayoutAsync()
                }
            }
        }
    }

    /**
     * Each submission is padded according to page styles before it reaches the adapter. The swipe
     * setting is recomputed, which undoes any disabling done by read tracking.
     */
    private fun setTemplateItems(templateItems: PagingData<TemplateItemDataHolder>) {
        templateItemsAdapter.submitData(fragment.viewLifecycleOwner.lifecycle, templateItems.withPaddings(pageStyles))
        viewParams.swipeRefreshLayout?.apply {
            swipeRefreshEnabled = pullToRefreshEnabled
        }
    }

    /**
     * The error title uses the body font token and the text_primary colour token.
     */
    private fun showErrorMessage() {
        setTemplateItems(Title(
            text = fragment.getString(R.string.load_content_error_please_try_again),
            styles = Title.Styles(fontStyleToken = "body", textColorToken = "text_primary")
        ).toPagingData())
    }

    /**
     * Clears the list and the scheduled refresh actions, then reloads by category alone.
     */
    private fun loadTemplateItems(category: String?) {
        resetTemplateItems()
        templatesViewModel.loadTemplateItems(category)
    }

    /**
     * Unselects the tab at currentTabPosition, then selects the first tab whose category equals
     * nextCategory, updates the position and scrolls to it. If no tab matches, nothing is selected
     * and the position keeps its old value.
     */
    private fun selectNextTab(nextCategory: String?) {
        val header = viewParams.headerView?.header ?: return
        header.tabs?.getOrNull(currentTabPosition)?.also {
            it.isSelected = false
            updateTab(currentTabPosition)
            Timber.d("\"${it.text}\" unselected: category = $currentCategory; position = $currentTabPosition")
        }
        header.tabs?.withIndex()?.find { it.value.category == nextCategory }?.also {
            it.value.isSelected = true
            currentTabPosition = it.index
            updateTab(currentTabPosition)
            scrollToTab(currentTabPosition)
            Timber.d("\"${it.value.text}\" selected: category = $nextCategory; position = $currentTabPosition")
        }
    }

    /**
     * Used when the category did not change: re-marks the current tab as selected and redraws it.
     */
    private fun updateCurrentTab() {
        val header = viewParams.headerView?.header ?: return
        header.tabs?.getOrNull(currentTabPosition)?.also {
            it.isSelected = true
            updateTab(currentTabPosition)
            Timber.d("\"${it.text}\" reselected: category = $currentCategory; position = $currentTabPosition")
        }
    }

    /**
     * Reads the target position once, so read tracking and scrolling use the same index. The flag
     * is then cleared so later appends don't jump back.
     */
    private fun updateContentPosition() {
        if (!shouldUpdateContentPosition) {
            return
        }
        val initialTemplatePosition = this.initialTemplatePosition
        startReadTracking(initialTemplatePosition)
        scrollToContent(initialTemplatePosition)
        shouldUpdateContentPosition = false
    }

    /**
     * Rebinds the header only when the model actually changes, so repeated scroll events do not
     * rebind it. Without an expanded form there is nothing to switch.
     */
    private fun updateHeaderVisibility(behind: Boolean) {
        val header = header ?: return
        val collapsedHeader = header
        val expandedHeader = header.expandedHeader ?: return
        val headerView = viewParams.headerView ?: return
        when {
            behind -> if (headerView.header != collapsedHeader) headerView.header = collapsedHeader
            else -> if (headerView.header != expandedHeader) headerView.header = expandedHeader
        }
    }

    private fun updateTab(position: Int) {
        viewParams.headerView?.tabsView?.adapter?.notifyItemChanged(position)
    }

    /**
     * Posting waits for the tab list to lay out, and the isAdded check skips the scroll after
     * detachment.
     */
    private fun scrollToTab(position: Int) {
        val headerView = viewParams.headerView ?: return
        val recyclerView = headerView.tabsView ?: return
        recyclerView.post {
            if (fragment.isAdded) {
                recyclerView.smoothScrollToPosition(position)
            }
        }
    }

    /**
     * Puts the item at the top with zero offset. Layout managers other than GridLayoutManager are
     * left alone.
     */
    private fun scrollToContent(position: Int) {
        val recyclerView = viewParams.contentView ?: return
        (recyclerView.layoutManager as? GridLayoutManager)?.scrollToPositionWithOffset(position, 0)
    }

    /**
     * Submitting empty paging data and forcing a full redraw clears the list at once. Scheduled
     * refresh actions are cleared because they belong to the old content.
     */
    private fun resetTemplateItems() {
        clearRefreshActions()
        templateItemsAdapter.submitData(fragment.viewLifecycleOwner.lifecycle, PagingData.empty())
        templateItemsAdapter.notifyDataSetChanged()
    }

    /**
     * Adds both panels, hidden, under the bottom_sheet container in the parent fragment manager.
     * The tag lookups keep either panel from being added twice. The sheet is then made hideable,
     * draggable and hidden, and commitAllowingStateLoss lets this run even after state has been
     * saved.
     */
    private fun addTextActionsDialogToBottomSheet() {
        if (!fragment.isAdded) {
            return
        }
        if (fragment.parentFragmentManager.findFragmentByTag(SectionMenuFragment.TAG) == null) {
            SectionMenuFragment
                .newInstance()
                .also { dialog ->
                    fragment.parentFragmentManager
                        .beginTransaction()
                        .add(R.id.bottom_sheet, dialog, SectionMenuFragment.TAG)
                        .hide(dialog)
                        .commitAllowingStateLoss()
                }
        }
        if (fragment.parentFragmentManager.findFragmentByTag(ChangeTextSizeFragment.TAG) == null) {
            ChangeTextSizeFragment
                .newInstance(createChangeTextSizeButtonClickListener())
                .also { dialog ->
                    fragment.parentFragmentManager
                        .beginTransaction()
                        .add(R.id.bottom_sheet, dialog, ChangeTextSizeFragment.TAG)
                        .hide(dialog)
                        .commitAllowingStateLoss()
                }
        }
        fragment
            .findBottomSheetBehavior()
            ?.also { dialog ->
                with(dialog) {
                    isHideable = true
                    isDraggable = true
                    state = BottomSheetBehavior.STATE_HIDDEN
                }
            }
    }

    /**
     * Both size buttons force every content item to rebind. Close hides the sheet if the fragment
     * is still added.
     */
    private fun createChangeTextSizeButtonClickListener(): ButtonClickListener {
        return object : ButtonClickListener {
            override fun onDecreaseButtonClick() {
                templateItemsAdapter.notifyDataSetChanged()
            }

            override fun onIncreaseButtonClick() {
                templateItemsAdapter.notifyDataSetChanged()
            }

            override fun onCloseButtonClick() {
                if (!fragment.isAdded) {
                    return
                }
                fragment
                    .findBottomSheetBehavior()
                    ?.also {
                        it.state = BottomSheetBehavior.STATE_HIDDEN
                    }
            }
        }
    }

    /**
     * Shows the section menu and hides the text size panel in one synchronous commit. It then
     * expands the sheet and starts listening for it to hide.
     */
    private fun showTextActionsDialog() {
        if (!fragment.isAdded) {
            return
        }
        fragment.parentFragmentManager.also {
            val fragmentTransaction = it.beginTransaction()
            it.findFragmentByTag(SectionMenuFragment.TAG)?.apply {
                fragmentTransaction.show(this)
            }
            it.findFragmentByTag(ChangeTextSizeFragment.TAG)?.apply {
                fragmentTransaction.hide(this)
            }
            fragmentTransaction
                .commitNowAllowingStateLoss()
        }
        fragment
            .findBottomSheetBehavior()
            ?.also { dialog ->
                with(dialog) {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    addBottomSheetCallback(bottomSheetCallback)
                }
            }
    }

    /**
     * Hides the sheet and removes the callback that a shown panel added.
     */
    internal fun hideBottomSheetDialog() {
        if (!fragment.isAdded) {
            return
        }
        fragment
            .findBottomSheetBehavior()
            ?.also { dialog ->
                with(dialog) {
                    state = BottomSheetBehavior.STATE_HIDDEN
                    removeBottomSheetCallback(bottomSheetCallback)
                }
            }
    }

    /**
     * Same steps as showTextActionsDialog with the two panels swapped, but this commit is
     * scheduled rather than run immediately.
     */
    private fun showChangeTextSizeDialog() {
        if (!fragment.isAdded) {
            return
        }
        fragment.parentFragmentManager.also {
            val fragmentTransaction = it.beginTransaction()
            it.findFragmentByTag(SectionMenuFragment.TAG)?.apply {
                fragmentTransaction.hide(this)
            }
            it.findFragmentByTag(ChangeTextSizeFragment.TAG)?.apply {
                fragmentTransaction.show(this)
            }
            fragmentTransaction
                .commitAllowingStateLoss()
        }
        fragment
            .findBottomSheetBehavior()
            ?.also { dialog ->
                with(dialog) {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    addBottomSheetCallback(bottomSheetCallback)
                }
            }
    }

    /**
     * The flag is set only when the configuration carries first appearance actions. A
     * configuration without them leaves the next one free to run its actions.
     */
    private fun processFirstAppearanceActions(pageConfiguration: PageConfiguration) {
        if (firstAppearanceActionsProcessed) {
            return
        }
        pageConfiguration.firstAppearanceActions?.also {
            actionHandler.processActions(screenName, it)
            firstAppearanceActionsProcessed = true
        }
    }

    /**
     * Each distinct subscription status triggers a refresh on the main thread.
     * distinctUntilChanged drops repeats of the same status.
     */
    private fun subscribeToSubscriptionUpdates() {
        sessionManager.subscriptionStatus
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    Timber.d("Subscription status changed. Refreshing templates...")
                    refresh()
                }
            )
            .addTo(disposable)
    }

    /**
     * Merges button, time picker and row values into one map. On a duplicate id the later source
     * wins, so a row's value replaces a button's.
     */
    private fun fetchFormParams(): MutableMap<String, Any> {
        val params = mutableMapOf<String, Any>()
        params.putAll(
            fetchButtonFormParams()
        )
        params.putAll(
            fetchTimePickerFormParams()
        )
        params.putAll(
            fetchRowItemFormParams()
        )
        Timber.d("fetchFormParams(): params = $params")
        return params
    }

    /**
     * Only form buttons count, each mapping its id to its checked state. Buttons in the footer are
     * included as well.
     */
    private fun fetchButtonFormParams(): Map<String, Boolean> {
        return (templateItemsAdapter.items + footerAdapter.items)
            .asSequence()
            .filterIsInstance<Button>()
            .filter {
                it.formSubmittable
            }
            .associate {
                it.id to it.isChecked
            }
    }

    private fun fetchTimePickerFormParams(): Map<String, String> {
        return (templateItemsAdapter.items + footerAdapter.items)
            .asSequence()
            .filterIsInstance<TimePicker>()
            .associate {
                // Two-digit, zero-padded hours followed by minutes: 7 hours and 5 minutes give
                // 0705.
                it.id to "%02d%02d".format(it.hours, it.minutes)
            }
    }

    /**
     * Rows without a button are skipped. A single-select button counts even when it is not a form
     * button.
     */
    private fun fetchRowItemFormParams(): Map<String, Boolean> {
        return (templateItemsAdapter.items + footerAdapter.items)
            .asSequence()
            .filterIsInstance<RowItem>()
            .mapNotNull {
                it.button
            }
            .filter {
                it.isSingleSelect || it.formSubmittable
            }
            .associate {
                it.id to it.isChecked
            }
    }

    /**
     * Keys are listed with buttons first, then time pickers, then rows.
     */
    private fun fetchUserKeys(): List<UserKey> {
        val keys = mutableListOf<UserKey>().apply {
            addAll(fetchButtonUserKeys())
            addAll(fetchTimePickerUserKeys())
            addAll(fetchRowItemUserKeys())
        }
        Timber.d("fetchUserKeys(): keys = $keys")
        return keys
    }

    /**
     * A button's user key is reported only while it is checked.
     */
    private fun fetchButtonUserKeys(): List<UserKey> {
        return (templateItemsAdapter.items + footerAdapter.items).fetchButtonUserKeys()
    }

    private fun fetchTimePickerUserKeys(): List<UserKey> {
        return (templateItemsAdapter.items + footerAdapter.items).fetchTimePickerUserKeys()
    }

    /**
     * A row's user key is reported only while its button is checked.
     */
    private fun fetchRowItemUserKeys(): List<UserKey> {
        return (templateItemsAdapter.items + footerAdapter.items).fetchRowItemUserKeys()
    }

    /**
     * True if any button on the page is single-select, not only the one that was tapped.
     */
    private fun isSingleSelect(): Boolean {
        return (templateItemsAdapter.items + footerAdapter.items)
            .asSequence()
            .filterIsInstance<Button>()
            .any {
                it.isSingleSelect
            }
    }

    /**
     * Compares positions: the layout position, in the content list, of the tapped view's parent is
     * checked against each form button's position.
     */
    private fun isFormSubmittable(selectedView: View): Boolean {
        return (templateItemsAdapter.items + footerAdapter.items)
            .asSequence()
            .filterIsInstance<Button>()
            .any {
                it.formSubmittable && it.position == viewParams.contentView?.getChildLayoutPosition(selectedView.parent as View)
            }
    }

    /**
     * Expands selection groups and choice chip groups into their members, then returns the first
     * member matching the id. A selectable row matches only while it is checked. Returns null when
     * nothing matches.
     */
    private fun findTemplate(templateId: String?): TemplateItem? {
        return (templateItemsAdapter.items + footerAdapter.items)
            .asSequence()
            .flatMap(SelectionGroupExpander)
            .flatMap(ChoiceChipsGroupExpander)
            .filter(TemplateIdMatcher(templateId))
            .firstOrNull {
                when (it) {
                    is SelectableRow -> it.isChecked
                    else -> true
                }
            }
            .also {
                Timber.d("findTemplate(): $templateId => ${it?.id}")
            }
    }

    /**
     * Takes the first button that requires a minimum number of selections and looks up its view
     * holder by position, first in the content list and then in the footer. Returns null if the
     * holder is off screen or is not a ButtonViewHolder.
     */
    private fun findMultipleSelectButton(): ButtonBinding? {
        val button = (templateItemsAdapter.items + footerAdapter.items)
            .asSequence()
            .filterIsInstance<Button>()
            .firstOrNull {
                it.numberOfSelectionsRequired > 0
            }
            ?: return null
        val contentHolder = viewParams.contentView?.findViewHolderForLayoutPosition(button.position) as? ButtonViewHolder
        return contentHolder?.binding
            ?: (viewParams.footerView?.findViewHolderForLayoutPosition(button.position) as? ButtonViewHolder)?.binding
    }

    /**
     * Counts checked form buttons only, the same rule fetchButtonFormParams uses for its values.
     */
    private fun findNumberOfSelectedButtons(): Int {
        return (templateItemsAdapter.items + footerAdapter.items)
            .asSequence()
            .filterIsInstance<Button>()
            .count {
                it.isChecked && it.formSubmittable
            }
    }

    private fun findNumberOfSelectedTextBlocks(): Int {
        return (templateItemsAdapter.items + footerAdapter.items)
            .asSequence()
            .filterIsInstance<TextBlock>()
            .count {
                it.isChecked
            }
    }

    /**
     * Unchecks every other checked form button and redraws it in whichever adapter holds it. The
     * tapped button is excluded by comparing layout positions.
     */
    private fun deselectAllOptions(selectedView: View) {
        (templateItemsAdapter.items + footerAdapter.items)
            .asSequence()
            .filterIsInstance<Button>()
            .filter {
                it.isChecked &&
                    it.formSubmittable &&
                    it.position != viewParams.contentView?.getChildLayoutPosition(selectedView.parent as View)
            }
            .forEach {
                it.isChecked = false
                when {
                    templateItemsAdapter.items.contains(it) -> templateItemsAdapter.notifyItemChanged(it.position)
                    footerAdapter.items.contains(it) -> footerAdapter.notifyItemChanged(it.position)
                }
            }
    }

    /**
     * Checked text blocks are cleared when the sheet hides.
     */
    private fun deselectAllTextBlocks() {
        (templateItemsAdapter.items + footerAdapter.items)
            .filterTextBlocksToDeselect()
            .forEach {
                it.isChecked = false
                when {
                    templateItemsAdapter.items.contains(it) -> templateItemsAdapter.notifyItemChanged(it.position)
                    footerAdapter.items.contains(it) -> footerAdapter.notifyItemChanged(it.position)
                }
            }
    }

    companion object {
        const val ARG_KEY_TEMPLATES_CONTENT = "templates_content"
        const val ARG_KEY_REQUEST_URL_PATH = "request_url_path"
        const val ARG_KEY_CATEGORY = "category"
        const val ARG_KEY_DISABLE_REFRESH = "disable_refresh"
        const val ARG_KEY_SHOW_CLOSE_BUTTON = "show_close_button"
        const val ARG_KEY_CLOSE_BUTTON_ACTIONS = "close_button_actions"
        const val ARG_KEY_DISABLE_CACHE = "disable_cache"
        const val ARG_KEY_INITIAL_TEMPLATE_ID = "initial_template_id"
        const val PRESENTATION_STYLE_PUSH = "push"
        const val PRESENTATION_STYLE_MODAL_FULL_SCREEN = "modal-full-screen"
        const val PRESENTATION_STYLE_BOTTOM_SHEET_FULL_SCREEN = "bottom-sheet-full-screen"
        const val PRESENTATION_STYLE_CUSTOM_SIZE = "custom-size"

        /**
         * Last fallback used by screenName.
         */
        private const val DEFAULT_SCREEN_NAME = "Templates"
        const val TAG = "TemplatesFragment"
    }

    /**
     * The views the delegate drives. The nullable entries are optional, while backgroundView and
     * containerView are always used.
     */
    data class ViewParams(
        val backgroundView: BackgroundBinding,
        val swipeRefreshLayout: PraySwipeRefreshLayout?,
        val headerView: HeaderBinding?,
        val containerView: ConstraintLayout,
        val contentView: RecyclerView?,
        val footerView: RecyclerView?,
        val closeButton: View?,
        val closeOnClickListener: View.OnClickListener?,
        val loadContentListener: OnLoadContentListener? = null,
    )

    /**
     * Both callbacks have empty defaults, so implementers override only what they need. The header
     * is reported at the end of setHeader; items are reported after each insertion into the paging
     * adapter.
     */
    interface OnLoadContentListener {
        fun onHeaderLoaded(header: Header) {}
        fun onTemplateItemsLoaded(items: List<TemplateItem>) {}
    }
}
