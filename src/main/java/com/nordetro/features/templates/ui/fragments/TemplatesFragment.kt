/*
 * Shows template-driven content by handing nearly every lifecycle callback, click and load request
 * to a TemplatesFragmentDelegate. The delegate is built lazily from the binding's views, the view
 * models and values read back from the arguments bundle that newInstance writes. Its builder reads
 * binding views, so the delegate must not be touched before onCreateView has set binding. In
 * practice its first use is in onViewCreated. When the arguments ask for a close button, pressing
 * it runs close actions through an ActionProcessor and then finishes the hosting activity.
 */
package com.nordetro.features.templates.ui.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.calrirex.network.features.templates.Action
import com.calrirex.network.features.templates.TemplatesContent
import com.calrirex.templates.ActionHandler
import com.nordetro.common.ui.activities.BaseActivity
import com.nordetro.databinding.TemplatesFragmentBinding
import com.nordetro.features.authentication.SessionStorage
import com.nordetro.features.inbox.repositories.InboxRepositoryDefault
import com.nordetro.features.mainscreen.ui.activities.HomeActivity
import com.nordetro.features.media.ui.fragments.MediaPlaybackAwareFragment
import com.nordetro.features.shared.PrayStringProcessor
import com.nordetro.features.templates.ActionHandlerDefault
import com.nordetro.features.templates.ActionHandlerHeaderTab
import com.nordetro.features.templates.ActionProcessor
import com.nordetro.features.templates.repositories.TemplatesRepositoryDefault
import com.nordetro.features.templates.repositories.TemplatesStateRepositoryDefault
import com.nordetro.features.templates.viewmodels.TemplatesViewModel
import com.nordetro.features.userkeys.providers.UserKeysProvider
import kotlinx.coroutines.launch

class TemplatesFragment : MediaPlaybackAwareFragment(),
    ActionHandler, UserKeysProvider {

    /**
     * The factory calls requireContext, so the view model can only be created once the fragment is
     * attached. disableCache comes from the arguments and is handed to the templates repository.
     */
    private val templatesViewModel: TemplatesViewModel by viewModels {
        TemplatesViewModel.Factory(
            templatesRepository = TemplatesRepositoryDefault(requireContext(), disableCache = disableCache),
            templatesStateRepository = TemplatesStateRepositoryDefault(requireContext()),
            inboxRepository = InboxRepositoryDefault(requireContext())
        )
    }

    /**
     * Each handler casts the host to BaseActivity, so a host of another type makes the first
     * access throw ClassCastException; lazy delays the cast until after attach.
     */
    private val actionHandler by lazy { ActionHandlerDefault(requireActivity() as BaseActivity) }
    private val headerTabsActionHandler by lazy { ActionHandlerHeaderTab(requireActivity() as BaseActivity) }
    private val actionProcessor by lazy { ActionProcessor(requireActivity()) }

    private lateinit var binding: TemplatesFragmentBinding

    /**
     * Null unless the host context implements OnLoadContentListener. The delegate copies this
     * value when it is first built, so it must be set in onAttach before that happens.
     */
    private var loadContentListener: TemplatesFragmentDelegate.OnLoadContentListener? = null

    /**
     * Lazy because it reads binding views and closeOnClickListener, which exist only after
     * onCreateView. The close button and its listener are passed only when showCloseButton is
     * true, otherwise both are null.
     */
    private val templatesFragmentDelegate by lazy {
        TemplatesFragmentDelegate(
        fragment = this,
        viewParams = TemplatesFragmentDelegate.ViewParams(
            backgroundView = binding.background,
            swipeRefreshLayout = binding.swipeRefreshLayout,
            headerView = binding.headerView,
            containerView = binding.containerView,
            contentView = binding.contentView,
            footerView = binding.footerView,
            closeButton = if (showCloseButton) binding.closeButton else null,
            closeOnClickListener = if (showCloseButton) closeOnClickListener else null,
            loadContentListener = loadContentListener
        ),
        templatesViewModel = templatesViewModel,
        mediaPlaybackViewModel = mediaPlaybackViewModel,
        actionHandler = actionHandler,
        initialTemplatesContent = initialTemplatesContent,
        initialRequestUrlPath = initialRequestUrlPath,
        initialCategory = initialCategory,
        initialTemplateId = initialTemplateId,
        disableRefresh = disableRefresh
    )
    }

    /**
     * Each of these getters reads requireArguments on every call, so they throw if the fragment
     * was created without arguments.
     */
    private val initialTemplatesContent: TemplatesContent?
        get() = requireArguments().getParcelable(ARGUMENT_TEMPLATES_CONTENT)

    /**
     * A single leading slash is dropped, so "/news/feed" becomes "news/feed"; a null path stays
     * null.
     */
    private val initialRequestUrlPath: String?
        get() = requireArguments().getString(ARGUMENT_REQUEST_URL_PATH)?.removePrefix("/")

    private val initialCategory: String?
        get() = requireArguments().getString(ARGUMENT_CATEGORY)

    private val initialTemplateId: String?
        get() = requireArguments().getString(ARGUMENT_TEMPLATE_ID)

    /**
     * A key absent from the bundle reads as false.
     */
    private val disableRefresh: Boolean
        get() = requireArguments().getBoolean(ARGUMENT_DISABLE_REFRESH)

    private val disableCache: Boolean
        get() = requireArguments().getBoolean(ARGUMENT_DISABLE_CACHE)

    private val showCloseButton: Boolean
        get() = requireArguments().getBoolean(ARGUMENT_SHOW_CLOSE_BUTTON)

    /**
     * Read when the close button is pressed. Actions from the view model's current page
     * configuration win; the arguments list is used only when there is no configuration or its
     * closeButtonActions is null.
     */
    private val closeButtonActions: List<Action>?
        get() = templatesViewModel.pageConfiguration.value?.closeButtonActions
            ?: requireArguments().getParcelableArrayList(ARGUMENT_CLOSE_BUTTON_ACTIONS)

    /**
     * These overrides, like getUserKeys, build the delegate if it does not exist yet, so they
     * share its need for a ready binding.
     */
    override val screenName get() = templatesFragmentDelegate.screenName

    override val screenParams get() = templatesFragmentDelegate.screenParams

    override fun getUserKeys() = templatesFragmentDelegate.userKeys

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Safe cast: a host that does not implement the listener leaves the field null instead of
        // throwing.
        loadContentListener = context as? TemplatesFragmentDelegate.OnLoadContentListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Sets data-binding variables. lifecycleOwner is the view lifecycle, so bound observers
        // stop when the view is destroyed, not when the fragment is.
        binding = TemplatesFragmentBinding.inflate(inflater, container, false).apply {
            eventHandler = actionHandler
            headerTabsEventHandler = headerTabsActionHandler
            stringProcessor = PrayStringProcessor.getInstance(requireContext())
            templateItemStateProvider = templatesViewModel
            lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Normally the first access to the delegate, which builds it here after binding exists.
        templatesFragmentDelegate.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()

        // isHidden is passed along because a hidden fragment still receives onStart and onResume.
        templatesFragmentDelegate.onStart(isHidden)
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

    override fun onDestroyView() {
        super.onDestroyView()

        templatesFragmentDelegate.onDestroyView()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        templatesFragmentDelegate.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * ActionHandler entry point; the delegate decides what the actions do.
     */
    override fun onClick(
        view: View,
        actions: List<Action>?,
        disableAfterTap: Boolean,
        eventParams: Map<String, Any?>?
    ) {
        templatesFragmentDelegate.onClick(view, actions, disableAfterTap, eventParams)
    }

    fun updateCategory(category: String?) {
        templatesFragmentDelegate.updateCategory(category)
    }

    /**
     * reset defaults to false; the flag is passed straight to the delegate.
     */
    fun loadTemplateItems(requestUrlPath: String, category: String?, reset: Boolean = false) {
        templatesFragmentDelegate.loadTemplateItems(requestUrlPath, category, reset)
    }

    fun refresh() {
        templatesFragmentDelegate.refresh()
    }

    // When this screen is the task root, the home screen is opened before closing it
    private val closeOnClickListener = View.OnClickListener { view ->
        executeCloseButtonActions()

        // The home screen is started only when this activity is the task root and the first launch
        // is recorded as completed. In every case the activity then finishes.
        with(requireActivity()) {
            if (isTaskRoot && SessionStorage.getInstance(this).firstLaunchCompleted) {
                startActivity(HomeActivity.createIntent(this))
            }

            finishAfterTransition()
        }
    }

    /**
     * The actions are launched in lifecycleScope and not awaited, so the activity finish that
     * follows does not wait for them to complete.
     */
    private fun executeCloseButtonActions() {
        lifecycleScope.launch {
            actionProcessor.process(closeButtonActions)
        }
    }

    /**
     * Keys shared by newInstance, which writes them, and the private getters, which read them.
     */
    companion object {
        private const val ARGUMENT_TEMPLATES_CONTENT = "templates_content"
        private const val ARGUMENT_REQUEST_URL_PATH = "request_url_path"
        private const val ARGUMENT_CATEGORY = "category"
        private const val ARGUMENT_TEMPLATE_ID = "initial_template_id"
        private const val ARGUMENT_DISABLE_REFRESH = "disable_refresh"
        private const val ARGUMENT_DISABLE_CACHE = "disable_cache"
        private const val ARGUMENT_SHOW_CLOSE_BUTTON = "show_close_button"
        private const val ARGUMENT_CLOSE_BUTTON_ACTIONS = "close_button_actions"

        @JvmStatic
        fun newInstance(
            templatesContent: TemplatesContent?,
            requestUrlPath: String?,
            category: String?,
            initialTemplateId: String?,
            disableRefresh: Boolean = false,
            disableCache: Boolean = false,
            showCloseButton: Boolean = false,
            closeButtonActions: List<Action>? = null
        ): TemplatesFragment =
            TemplatesFragment().apply {
                // bundleOf stores null values as given, so the nullable getters read them back as
                // null.
                arguments = bundleOf(
                    ARGUMENT_TEMPLATES_CONTENT to templatesContent,
                    ARGUMENT_REQUEST_URL_PATH to requestUrlPath,
                    ARGUMENT_CATEGORY to category,
                    ARGUMENT_TEMPLATE_ID to initialTemplateId,
                    ARGUMENT_DISABLE_REFRESH to disableRefresh,
                    ARGUMENT_DISABLE_CACHE to disableCache,
                    ARGUMENT_SHOW_CLOSE_BUTTON to showCloseButton
                ).apply {
                    // Stored only when non-null, so closeButtonActions can fall back to null. The
                    // list is copied into an ArrayList because putParcelableArrayList accepts only
                    // that type.
                    closeButtonActions?.let {
                        putParcelableArrayList(ARGUMENT_CLOSE_BUTTON_ACTIONS, ArrayList(it))
                    }
                }
            }
    }
}
