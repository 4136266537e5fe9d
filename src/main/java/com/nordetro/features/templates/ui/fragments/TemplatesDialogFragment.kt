/*
 * Shows template-driven content in a dialog and passes nearly all lifecycle, click and user-key
 * work to a TemplatesFragmentDelegate built from this fragment's views and arguments. newInstance
 * packs the launch options into the arguments bundle, and the getter properties read them back on
 * every access, so arguments must be set before any of them is used. The delegate reads binding,
 * so it must not be touched before onCreateView assigns it. On dismiss, the close-button actions
 * are launched, the home screen may be opened, and the host activity is finished.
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
import com.calrirex.network.features.templates.Action
import com.calrirex.network.features.templates.TemplatesContent
import com.calrirex.network.features.templates.UserKey
import com.calrirex.templates.ActionHandler
import com.nordetro.common.ui.activities.BaseActivity
import com.nordetro.common.ui.fragments.BaseDialogFragment
import com.nordetro.databinding.TemplatesDialogBinding
import com.nordetro.features.authentication.SessionStorage
import com.nordetro.features.mainscreen.ui.activities.HomeActivity
import com.nordetro.features.templates.ActionHandlerDefault
import com.nordetro.features.templates.ActionProcessor
import com.nordetro.features.templates.repositories.TemplatesRepositoryDefault
import com.nordetro.features.templates.repositories.TemplatesStateRepositoryDefault
import com.nordetro.features.templates.viewmodels.TemplatesViewModel
import com.nordetro.features.userkeys.providers.UserKeysProvider
import com.nordetro.features.inbox.repositories.InboxRepositoryDefault
import kotlinx.coroutines.launch

class TemplatesDialogFragment : BaseDialogFragment(), ActionHandler, UserKeysProvider {

    /**
     * The factory lambda runs only on first access to templatesViewModel, so disableCache is read
     * from the arguments at that moment. Each repository gets the fragment's context.
     */
    private val templatesViewModel: TemplatesViewModel by viewModels {
        TemplatesViewModel.Factory(
            templatesRepository = TemplatesRepositoryDefault(
                context = requireContext(),
                disableCache = disableCache,
            ),
            templatesStateRepository = TemplatesStateRepositoryDefault(
                context = requireContext(),
            ),
            inboxRepository = InboxRepositoryDefault(
                context = requireContext(),
            ),
        )
    }

    /**
     * The host activity must be a BaseActivity, otherwise this cast throws on first use.
     */
    private val actionHandler by lazy {
        ActionHandlerDefault((requireActivity() as BaseActivity))
    }

    /**
     * Built on first use, which is inside the coroutine started by executeCloseButtonActions.
     */
    private val actionProcessor by lazy {
        ActionProcessor(requireActivity())
    }

    /**
     * The dialog layout has no swipe refresh, header or footer, and no media playback view model
     * is given. The close button is passed only when showCloseButton is true. Its click calls
     * dismiss(), which leads to onDismiss and its close-button actions.
     */
    private val templatesFragmentDelegate by lazy {
        TemplatesFragmentDelegate(
            fragment = this,
            viewParams = TemplatesFragmentDelegate.ViewParams(
                backgroundView = binding.background,
                swipeRefreshLayout = null,
                headerView = null,
                containerView = binding.containerView,
                contentView = binding.contentView,
                footerView = null,
                closeButton = if (showCloseButton) binding.closeButton else null,
                closeOnClickListener = { dismiss() },
            ),
            templatesViewModel = templatesViewModel,
            mediaPlaybackViewModel = null,
            actionHandler = actionHandler,
            initialTemplatesContent = initialTemplatesContent,
            initialRequestUrlPath = initialRequestUrlPath,
            initialCategory = initialCategory,
            initialTemplateId = initialTemplateId,
            disableRefresh = disableRefresh,
            isDialog = true,
        )
    }

    /**
     * Assigned in onCreateView. Reading it earlier, for example through the delegate, throws
     * because it is lateinit.
     */
    private lateinit var binding: TemplatesDialogBinding

    private val initialTemplatesContent: TemplatesContent?
        get() = requireArguments().getParcelable(ARG_TEMPLATES_CONTENT)

    /**
     * Drops at most one leading slash, so "/news/top" becomes "news/top" and "news" stays as it
     * is.
     */
    private val initialRequestUrlPath: String?
        get() = requireArguments().getString(ARG_REQUEST_URL_PATH)?.removePrefix("/")

    private val initialCategory: String?
        get() = requireArguments().getString(ARG_CATEGORY)

    private val initialTemplateId: String?
        get() = requireArguments().getString(ARG_TEMPLATE_ID)

    /**
     * getBoolean returns false when the key is missing. newInstance always writes all three flags,
     * and showCloseButton defaults to true there.
     */
    private val disableRefresh: Boolean
        get() = requireArguments().getBoolean(ARG_DISABLE_REFRESH)

    private val disableCache: Boolean
        get() = requireArguments().getBoolean(ARG_DISABLE_CACHE)

    private val showCloseButton: Boolean
        get() = requireArguments().getBoolean(ARG_SHOW_CLOSE_BUTTON)

    // Page configuration takes precedence over the actions passed in the arguments
    private val closeButtonActions: List<Action>?
        get() = templatesViewModel.pageConfiguration.value?.closeButtonActions
            ?: requireArguments().getParcelableArrayList(ARG_CLOSE_BUTTON_ACTIONS)

    /**
     * Screen name and parameters come from the delegate and so reflect the content it has loaded.
     */
    override val screenName: String?
        get() = templatesFragmentDelegate.screenName

    override val screenParams: Map<String, Any?>?
        get() = templatesFragmentDelegate.screenParams

    /**
     * Satisfies UserKeysProvider with the keys the delegate collected.
     */
    override fun getUserKeys(): List<UserKey> = templatesFragmentDelegate.userKeys

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Setting the view lifecycle owner lets binding expressions observe data only while the
        // view exists.
        binding = TemplatesDialogBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The delegate sets up its views after the base class has finished, using the binding
        // assigned above.
        templatesFragmentDelegate.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // requireDialog throws if no dialog exists. The dialog is passed so the delegate can work
        // on it directly.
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

    /**
     * Actions are launched before the activity is finished, and they read closeButtonActions when
     * the coroutine starts.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        executeCloseButtonActions()
        (requireActivity()).let {
            // Open the home screen when this dialog's activity was the only one in the task
            if (it.isTaskRoot && SessionStorage.getInstance(it).firstLaunchCompleted) {
                // The home screen is opened only if the first launch has been marked complete in
                // SessionStorage.
                it.startActivity(HomeActivity.createIntent(it))
            }
            // The host activity is finished on every dismiss, whether or not the home screen was
            // started.
            it.finishAfterTransition()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        templatesFragmentDelegate.onDestroyView()
    }

    /**
     * Results are forwarded so actions the delegate started can handle their outcome.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        templatesFragmentDelegate.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * ActionHandler entry point for taps on template views. The delegate decides how the actions
     * run and whether the view is disabled afterwards.
     */
    override fun onClick(
        view: View,
        actions: List<Action>?,
        disableAfterTap: Boolean,
        eventParams: Map<String, Any?>?,
    ) {
        templatesFragmentDelegate.onClick(view, actions, disableAfterTap, eventParams)
    }

    /**
     * When neither the page configuration nor the arguments hold actions, process receives null.
     */
    private fun executeCloseButtonActions() {
        lifecycleScope.launch {
            actionProcessor.process(closeButtonActions)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            templatesContent: TemplatesContent?,
            requestUrlPath: String?,
            category: String?,
            initialTemplateId: String?,
            disableRefresh: Boolean = false,
            disableCache: Boolean = false,
            showCloseButton: Boolean = true,
            closeButtonActions: List<Action>? = null,
        ) =
            TemplatesDialogFragment().apply {
                // Null values such as a missing templatesContent are stored as nulls, so the
                // getters return null for them.
                arguments = bundleOf(
                    ARG_TEMPLATES_CONTENT to templatesContent,
                    ARG_REQUEST_URL_PATH to requestUrlPath,
                    ARG_CATEGORY to category,
                    ARG_TEMPLATE_ID to initialTemplateId,
                    ARG_DISABLE_REFRESH to disableRefresh,
                    ARG_DISABLE_CACHE to disableCache,
                    ARG_SHOW_CLOSE_BUTTON to showCloseButton,
                ).also { bundle ->
                    closeButtonActions?.let {
                        // putParcelableArrayList needs an ArrayList, so the list is wrapped in
                        // one. The key is left out when the argument is null, so the getter then
                        // falls back to null.
                        bundle.putParcelableArrayList(ARG_CLOSE_BUTTON_ACTIONS, ArrayList(it))
                    }
                }
            }

        /**
         * Keys shared by newInstance and the argument getters. Changing one breaks reading of
         * fragments restored with the old key.
         */
        private const val ARG_TEMPLATES_CONTENT = "templates_content"
        private const val ARG_REQUEST_URL_PATH = "request_url_path"
        private const val ARG_CATEGORY = "category"
        private const val ARG_TEMPLATE_ID = "initial_template_id"
        private const val ARG_DISABLE_REFRESH = "disable_refresh"
        private const val ARG_DISABLE_CACHE = "disable_cache"
        private const val ARG_SHOW_CLOSE_BUTTON = "show_close_button"
        private const val ARG_CLOSE_BUTTON_ACTIONS = "close_button_actions"
    }
}
