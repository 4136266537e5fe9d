/*
 * Shows templated content in a full-screen bottom sheet dialog, passing lifecycle, click,
 * activity-result and user-key calls to a TemplatesFragmentDelegate built from the arguments and
 * the view binding. onShow measures the sheet and starts it collapsed at a fraction of its height.
 * onTemplateItemsLoaded then decides once whether the content overflows; if it does not, the
 * expanded height is set equal to the collapsed height. Slide callbacks resize the container
 * between the collapsed and expanded heights, and a scroll listener lets the sheet be dragged only
 * while the list is at its top. On dismiss the fragment runs the close-button actions, hides the
 * host footer and finishes the host activity.
 */
package com.nordetro.features.templates.ui.fragments

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calrirex.network.features.templates.Action
import com.calrirex.network.features.templates.TemplateItem
import com.calrirex.network.features.templates.TemplatesContent
import com.calrirex.network.features.templates.UserKey
import com.calrirex.templates.ActionHandler
import com.nordetro.R
import com.nordetro.common.ui.activities.BaseActivity
import com.nordetro.common.ui.behaviors.stateName
import com.nordetro.common.ui.fragments.BaseBottomSheetDialogFragment
import com.nordetro.databinding.TemplatesFullScreenBottomSheetBinding
import com.nordetro.features.authentication.SessionStorage
import com.nordetro.features.inbox.repositories.InboxRepositoryDefault
import com.nordetro.features.mainscreen.ui.activities.HomeActivity
import com.nordetro.features.shared.PrayStringProcessor
import com.nordetro.features.templates.ActionHandlerDefault
import com.nordetro.features.templates.ActionHandlerHeaderTab
import com.nordetro.features.templates.ActionProcessor
import com.nordetro.features.templates.repositories.TemplatesRepositoryDefault
import com.nordetro.features.templates.repositories.TemplatesStateRepositoryDefault
import com.nordetro.features.templates.ui.activities.TemplatesActivity
import com.nordetro.features.templates.viewmodels.TemplatesViewModel
import com.nordetro.features.userkeys.providers.UserKeysProvider

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Acts as the ActionHandler, UserKeysProvider and load-content listener for its templates, sending
 * clicks and user keys on to the delegate.
 */
class TemplatesFullScreenBottomSheetDialogFragment :
    BaseBottomSheetDialogFragment(), ActionHandler, UserKeysProvider,
    TemplatesFragmentDelegate.OnLoadContentListener {

    /**
     * Assigned in onCreateView; the lazy delegate reads its views, so the delegate must not be
     * created before the view exists.
     */
    private lateinit var binding: TemplatesFullScreenBottomSheetBinding

    companion object {

        /**
         * Share of the measured sheet height used when collapsed; for example, a 2000 px sheet
         * collapses to 1200 px.
         */
        private const val COLLAPSED_HEIGHT_RATIO = 0.6f

        @JvmStatic
        fun newInstance(
            templatesContent : TemplatesContent?,
            requestUrlPath: String?,
            category: String?,
            initialTemplateId: String?,
            disableRefresh: Boolean = false,
            disableCache: Boolean = false,
            showCloseButton: Boolean = false,
            closeButtonActions: List<Action>? = null
        ) = TemplatesFullScreenBottomSheetDialogFragment()
            .apply {
                // Keys must match the argument getters below; all values are read back through
                // requireArguments.
                arguments = bundleOf(
                    "templates_content" to templatesContent,
                    "request_url_path" to requestUrlPath,
                    "category" to category,
                    "initial_template_id" to initialTemplateId,
                    "disable_refresh" to disableRefresh,
                    "disable_cache" to disableCache,
                    "show_close_button" to showCloseButton
                ).also {
                    // The close-button actions are stored only when given, so the argument getter
                    // returns null when they are absent.
                    if (closeButtonActions != null) {
                        // Copied into an ArrayList because putParcelableArrayList takes an
                        // ArrayList.
                        it.putParcelableArrayList("close_button_actions", ArrayList(closeButtonActions))
                    }
                }
            }
    }

    /**
     * Set in onShow as COLLAPSED_HEIGHT_RATIO of the measured height; also used as the sheet's
     * peek height.
     */
    private var collapsedHeight = 0
    private var expandedHeight = 0 // -> bottom sheet height measured in onShow()

    /**
     * Guards onTemplateItemsLoaded so that the height decision is made only for the first load.
     */
    private var templateItemsLoaded = false // true: initial template items have been loaded
    private var expandable = true // set to false, if there's not enough content to scroll & bottomSheet should not be expandable

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // canScrollVertically(-1) is false only when the list is at its top, so a drag moves
            // the sheet there and scrolls the list elsewhere.
            val draggable = !recyclerView.canScrollVertically(-1)
            Timber.d("onScrolled(): draggable = %b", draggable)
            bottomSheetBehavior?.isDraggable = draggable
        }
    }

    private val initialTemplatesContent: TemplatesContent?
        get() = requireArguments().getParcelable("templates_content")

    /**
     * Only one leading slash is removed, so "/a/b" becomes "a/b".
     */
    private val initialRequestUrlPath: String?
        get() = requireArguments().getString("request_url_path")?.removePrefix("/")

    private val initialCategory: String?
        get() = requireArguments().getString("category")

    private val initialTemplateId: String?
        get() = requireArguments().getString("initial_template_id")

    private val disableRefresh: Boolean
        get() = requireArguments().getBoolean("disable_refresh")

    private val disableCache: Boolean
        get() = requireArguments().getBoolean("disable_cache")

    private val showCloseButton: Boolean
        get() = requireArguments().getBoolean("show_close_button")

    /**
     * A close-button action list from the view model's page configuration wins over the one passed
     * in the arguments.
     */
    private val closeButtonActions: List<Action>?
        get() = templatesViewModel.pageConfiguration.value?.closeButtonActions
            ?: requireArguments().getParcelableArrayList("close_button_actions")

    /**
     * disableCache is read from the arguments when the view model is first created and handed to
     * the templates repository.
     */
    private val templatesViewModel: TemplatesViewModel by viewModels {
        TemplatesViewModel.Factory(
            TemplatesRepositoryDefault(requireContext(), disableCache = disableCache),
            TemplatesStateRepositoryDefault(requireContext()),
            InboxRepositoryDefault(requireContext())
        )
    }

    private val actionHandler : ActionHandlerDefault by lazy {
        ActionHandlerDefault(requireActivity() as BaseActivity)
    }

    private val headerTabsActionHandler : ActionHandlerHeaderTab by lazy {
        ActionHandlerHeaderTab(requireActivity() as BaseActivity)
    }

    private val actionProcessor : ActionProcessor by lazy {
        ActionProcessor(requireActivity())
    }

    /**
     * Created on first use; the close button is passed only when showCloseButton is set, and
     * clicking it calls dismiss, which leads to onDismiss.
     */
    private val templatesFragmentDelegate : TemplatesFragmentDelegate by lazy {
        TemplatesFragmentDelegate(
            this,
            TemplatesFragmentDelegate.ViewParams(
                binding.background,
                binding.swipeRefreshLayout,
                binding.headerView,
                binding.containerView,
                binding.contentView,
                binding.footerView,
                if (showCloseButton) binding.closeButton else null,
                closeOnClickListener = { dismiss() },
                loadContentListener = this
            ),
            templatesViewModel,
            null,
            actionHandler = actionHandler,
            initialTemplatesContent = initialTemplatesContent,
            initialRequestUrlPath = initialRequestUrlPath,
            initialCategory = initialCategory,
            initialTemplateId = initialTemplateId,
            disableRefresh = disableRefresh,
            true
        )
    }

    override val screenName: String?
        get() = templatesFragmentDelegate.screenName

    override val screenParams: Map<String, Any?>
        get() = templatesFragmentDelegate.screenParams

    override fun getUserKeys(): List<UserKey> = templatesFragmentDelegate.userKeys

    override fun onClick(
        view: View,
        actions: List<Action>?,
        disableAfterTap: Boolean,
        eventParams: Map<String, Any?>?
    ) {
        templatesFragmentDelegate.onClick(
            view,
            actions,
            disableAfterTap,
            eventParams
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Handlers, the string processor and the item-state provider are bound before the root is
        // returned, and the view lifecycle owner keeps bindings tied to the view's lifetime.
        binding = TemplatesFullScreenBottomSheetBinding.inflate(inflater, container, false).apply {
            setEventHandler(actionHandler)
            setHeaderTabsEventHandler(headerTabsActionHandler)
            setStringProcessor(PrayStringProcessor.getInstance(requireContext()))
            setTemplateItemStateProvider(templatesViewModel)
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        templatesFragmentDelegate.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // The dialog is passed along with the hidden flag so the delegate can work with it on
        // start.
        templatesFragmentDelegate.onStart(isHidden, requireDialog())
    }

    override fun onResume() {
        super.onResume()
        templatesFragmentDelegate.onResume(isHidden)
    }

    override fun onPause() {
        super.onPause()
        templatesFragmentDelegate.onPause()
    }

    override fun onStop() {
        super.onStop()
        templatesFragmentDelegate.onStop()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        templatesFragmentDelegate.onHiddenChanged(hidden)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The actions run in a coroutine on lifecycleScope, so they are only started here, not
        // awaited.
        executeCloseButtonActions()

        // hide the footer
        hideBottomSheetFooter()

        requireActivity().apply {
            // When this activity is the task root and first launch has completed, HomeActivity is
            // started before finishing, so the user does not leave the app.
            if (isTaskRoot && SessionStorage.getInstance(this).firstLaunchCompleted) {
                startActivity(HomeActivity.createIntent(this))
            }
            finishAfterTransition()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        templatesFragmentDelegate.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        templatesFragmentDelegate.onActivityResult(requestCode, resultCode, data)
    }

    override fun onTemplateItemsLoaded(items: List<TemplateItem>) {
        // Later loads, such as refreshes, do not resize the sheet again.
        if (templateItemsLoaded) {
           return
        }
        templateItemsLoaded = true

        // check if container needs to be expandable
        expandable = binding.contentView.height < binding.contentView.computeVerticalScrollRange()
        if (!expandable) {
            // Without overflow both heights are equal, so sliding cannot grow the container past
            // its collapsed size.
            expandedHeight = collapsedHeight
        }
        // The sheet's layout height is set to the expanded height, which is the collapsed height
        // when the content does not overflow.
        bottomSheet?.layoutParams.also {
            it?.height = expandedHeight
        }
        // Puts the sheet back in the collapsed state after the height change.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Measures the expanded and collapsed heights once the dialog is shown
     * and starts the bottom sheet collapsed.
     */
    override fun onShow(dialog: BottomSheetDialog) {
        // Falls back to the screen height in pixels when there is no bottom sheet view to measure.
        expandedHeight = bottomSheet?.height ?: resources.displayMetrics.heightPixels
        collapsedHeight = (expandedHeight * COLLAPSED_HEIGHT_RATIO).toInt()
        bottomSheetBehavior?.apply {
            peekHeight = collapsedHeight
            state = BottomSheetBehavior.STATE_COLLAPSED
        }
        // The container starts at the collapsed height; adjustBottomSheetHeight grows it as the
        // sheet slides open.
        binding.container.layoutParams.height = collapsedHeight
        // Registered here, once the sheet exists, so the drag toggling has a behavior to act on.
        binding.contentView.addOnScrollListener(scrollListener)

        // show the footer
        showBottomSheetFooter()
    }

    override fun onBottomSheetStateChanged(bottomSheet: View, newState: Int) {
        Timber.d(
            "onStateChanged(): expandedHeight = %d; collapsedHeight = %d; bottomSheetHeight = %d; state = %s",
            expandedHeight,
            collapsedHeight,
            bottomSheet.height,
            newState.stateName
        )
        // A sheet whose content does not overflow is sent back to collapsed whenever it reaches
        // the expanded state.
        if (newState == BottomSheetBehavior.STATE_EXPANDED && !expandable) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * @param bottomSheet the bottom sheet root view
     * @param slideOffset a negative number for hidden, 0 if collapsed, 1 if expanded
     */
    override fun onBottomSheetSlide(bottomSheet: View, slideOffset: Float) {
        // Negative offsets mean the sheet is moving toward hidden; the container keeps its size
        // for those.
        if (slideOffset < 0.0f) {
            return
        }
        Timber.d(
            "onSlide(): expandedHeight = %d; collapsedHeight = %d; bottomSheetHeight = %d; containerHeight = %d; slideOffset = %f; state = %s",
            expandedHeight,
            collapsedHeight,
            bottomSheet.height,
            binding.container.height,
            slideOffset,
            bottomSheetBehavior?.stateName
        )
        adjustBottomSheetHeight(slideOffset)
    }

    private fun adjustBottomSheetHeight(slideOffset: Float) {
        // Local copies shadow the fields, so the log call uses qualified references to read the
        // fields themselves.
        val collapsedHeight = collapsedHeight
        val expandedHeight = expandedHeight
        // Interpolates linearly and clamps to the range; for example, collapsed 1200, expanded
        // 2000 and offset 0.5 give 1200 + 800 * 0.5 = 1600.
        val height = (
                (collapsedHeight + (expandedHeight - collapsedHeight) * slideOffset)
                .toInt()
                .coerceIn(collapsedHeight, expandedHeight)
        )

        Timber.d(
            "adjustBottomSheetHeight(): expandedHeight = %d; collapsedHeight = %d; bottomSheetRootHeight = %d; bottomSheetRoot = %d / %d",
            this@TemplatesFullScreenBottomSheetDialogFragment.expandedHeight,
            this@TemplatesFullScreenBottomSheetDialogFragment.collapsedHeight,
            height,
            this@TemplatesFullScreenBottomSheetDialogFragment.bottomSheet?.height,
            this@TemplatesFullScreenBottomSheetDialogFragment.bottomSheet?.measuredHeight
        )

        binding.container.apply {
            // The layout params are reassigned rather than only changed, so the new height is
            // applied to the container.
            layoutParams = layoutParams.apply {
                this.height = height
            }
        }
    }

    private fun executeCloseButtonActions() {
        lifecycleScope.launch {
            // The list is read when the coroutine runs, so the view model's page configuration can
            // override the argument.
            actionProcessor.process(closeButtonActions)
        }
    }

    private fun showBottomSheetFooter() {
        // The as? cast gives null for any host other than TemplatesActivity, and then nothing is
        // changed.
        val activity = requireActivity() as? TemplatesActivity
        activity?.apply {
            // Shows the activity's fixed footer while this dialog is on screen.
            val footer = findViewById<View>(R.id.bottom_sheet_footer_fix)
            footer.visibility = View.VISIBLE

            val bottomSheet = findViewById<View>(R.id.bottom_sheet)
            // Hides the activity's own bottom sheet view for as long as the dialog is shown.
            bottomSheet.visibility = View.GONE
        }

    }

    private fun hideBottomSheetFooter() {
        val activity = requireActivity() as? TemplatesActivity
        activity?.apply {
            // Only the footer is hidden here; this method leaves the visibility of the
            // bottom_sheet view unchanged.
            val footer = findViewById<View>(R.id.bottom_sheet_footer_fix)
            footer.visibility = View.GONE
        }
    }
}
