/*
 * Shows templates content in a bottom sheet dialog, configured by the arguments that newInstance
 * writes, and forwards nearly all lifecycle, click and activity-result calls to a
 * TemplatesFragmentDelegate. The delegate is built lazily and reads the view binding, so the
 * binding must be inflated in onCreateView before anything touches the delegate. When the dialog
 * is shown, the sheet is expanded and a footer view is swapped in if the host is a
 * TemplatesActivity. When it is dismissed, the close button actions are launched, the footer is
 * hidden, the home screen may be started, and the host activity finishes.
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
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calrirex.network.features.templates.Action
import com.calrirex.network.features.templates.TemplatesContent
import com.calrirex.network.features.templates.UserKey
import com.calrirex.templates.ActionHandler
import com.nordetro.R
import com.nordetro.common.ui.activities.BaseActivity
import com.nordetro.common.ui.fragments.BaseBottomSheetDialogFragment
import com.nordetro.databinding.TemplatesBottomSheetBinding
import com.nordetro.features.authentication.SessionStorage
import com.nordetro.features.inbox.repositories.InboxRepositoryDefault
import com.nordetro.features.mainscreen.ui.activities.HomeActivity
import com.nordetro.features.templates.ActionHandlerDefault
import com.nordetro.features.templates.ActionProcessor
import com.nordetro.features.templates.repositories.TemplatesRepositoryDefault
import com.nordetro.features.templates.repositories.TemplatesStateRepositoryDefault
import com.nordetro.features.templates.ui.activities.TemplatesActivity
import com.nordetro.features.templates.viewmodels.TemplatesViewModel
import com.nordetro.features.userkeys.providers.UserKeysProvider
import kotlinx.coroutines.launch

class TemplatesBottomSheetDialogFragment : BaseBottomSheetDialogFragment(), ActionHandler, UserKeysProvider {

    private lateinit var binding: TemplatesBottomSheetBinding

    /**
     * The factory lambda runs only on first access to the view model, and it reads disableCache
     * from the arguments then, so arguments must already be set by that point.
     */
    private val templatesViewModel by viewModels<TemplatesViewModel> {
        val context = requireContext()
        val repository = TemplatesRepositoryDefault(context = context, disableCache = disableCache)
        val stateRepository = TemplatesStateRepositoryDefault(context = context)
        val inboxRepository = InboxRepositoryDefault(context = context)
        TemplatesViewModel.Factory(
            templatesRepository = repository,
            templatesStateRepository = stateRepository,
            inboxRepository = inboxRepository
        )
    }

    /**
     * The host activity must be a BaseActivity, or this cast throws on first use.
     */
    private val actionHandler by lazy { ActionHandlerDefault(requireActivity() as BaseActivity) }

    private val actionProcessor by lazy { ActionProcessor(requireActivity()) }

    /**
     * This reads binding, so its first access must come after onCreateView has assigned the
     * lateinit field. The close button is handed over only when showCloseButton is true, and
     * tapping it dismisses the dialog, which leads into onDismiss.
     */
    private val templatesFragmentDelegate: TemplatesFragmentDelegate by lazy {
        TemplatesFragmentDelegate(
            fragment = this,
            viewParams = TemplatesFragmentDelegate.ViewParams(
                backgroundView = binding.background,
                swipeRefreshLayout = null,
                headerView = null,
                containerView = binding.containerView,
                contentView = binding.contentView,
                footerView = null,
                closeButton = binding.closeButton.takeIf { showCloseButton },
                closeOnClickListener = { dismiss() }
            ),
            templatesViewModel = templatesViewModel,
            mediaPlaybackViewModel = null,
            actionHandler = actionHandler,
            initialTemplatesContent = initialTemplatesContent,
            initialRequestUrlPath = initialRequestUrlPath,
            initialCategory = initialCategory,
            initialTemplateId = initialTemplateId,
            disableRefresh = disableRefresh,
            isDialog = true
        )
    }


    /**
     * The argument getters are not cached; each access reads the Bundle again, and
     * requireArguments throws if no arguments were set.
     */
    private val initialTemplatesContent: TemplatesContent?
        get() = requireArguments().getParcelable(KEY_TEMPLATES_CONTENT)

    /**
     * Only a single leading slash is removed: "/offers/list" becomes "offers/list", "offers" stays
     * as it is, and null stays null.
     */
    private val initialRequestUrlPath: String?
        get() = requireArguments().getString(KEY_REQUEST_URL_PATH)?.removePrefix("/")

    private val initialCategory: String?
        get() = requireArguments().getString(KEY_CATEGORY)

    private val initialTemplateId: String?
        get() = requireArguments().getString(KEY_INITIAL_TEMPLATE_ID)

    /**
     * A missing key reads as false, so newInstance defaults and absent arguments behave the same.
     */
    private val disableRefresh: Boolean
        get() = requireArguments().getBoolean(KEY_DISABLE_REFRESH)

    private val disableCache: Boolean
        get() = requireArguments().getBoolean(KEY_DISABLE_CACHE)

    private val showCloseButton: Boolean
        get() = requireArguments().getBoolean(KEY_SHOW_CLOSE_BUTTON)

    /**
     * Actions from the loaded page configuration take precedence. If there is no configuration, or
     * it has no close actions, the list falls back to the one passed in the arguments, and it is
     * null when neither exists.
     */
    private val closeButtonActions: List<Action>?
        get() = templatesViewModel.pageConfiguration.value?.closeButtonActions ?: requireArguments().getParcelableArrayList(KEY_CLOSE_BUTTON_ACTIONS)

    /** BaseBottomSheetDialogFragment */

    override val screenName get() = templatesFragmentDelegate.screenName

    override val screenParams get() = templatesFragmentDelegate.screenParams

    /** UserKeysProvider */

    override fun getUserKeys(): List<UserKey> = templatesFragmentDelegate.userKeys

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToParent false because the dialog adds the root itself. The view
        // lifecycle owner lets data bindings observe only while the view exists.
        binding = TemplatesBottomSheetBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is normally the first access to the delegate, so it is constructed here with the
        // freshly inflated binding.
        templatesFragmentDelegate.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // The dialog is available from onStart, which is why the delegate receives it here and not
        // earlier.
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
     * The order here is: start the close actions, hide the footer, then decide whether to open
     * home before finishing the activity.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        executeCloseButtonActions()
        hideBottomSheetFooter()

        val activity = requireActivity()
        // Open the home screen when nothing is left underneath this task
        if (activity.isTaskRoot && SessionStorage.getInstance(activity).firstLaunchCompleted) {
            // Starting home before finishAfterTransition keeps the user from landing outside the
            // app when this activity is the last one in its task.
            activity.startActivity(HomeActivity.createIntent(activity))
        }
        // The host activity is finished even when no home screen was started.
        activity.finishAfterTransition()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        templatesFragmentDelegate.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        templatesFragmentDelegate.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Clicks from template views arrive through the ActionHandler interface and are passed
     * straight to the delegate.
     */
    override fun onClick(view: View, actions: List<Action>?, disableAfterTap: Boolean, eventParams: Map<String, Any?>?) =
        templatesFragmentDelegate.onClick(view, actions, disableAfterTap, eventParams)

    override fun onShow(dialog: BottomSheetDialog) {
        super.onShow(dialog)
        // Forces the sheet fully open instead of resting at its peek height; nothing happens if
        // the behavior is null.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        showBottomSheetFooter()
    }

    private fun executeCloseButtonActions() {
        // The actions run in a coroutine, so onDismiss continues without waiting for them.
        lifecycleScope.launch {
            actionProcessor.process(closeButtonActions)
        }
    }

    /**
     * This does nothing unless the host is a TemplatesActivity. In that case it shows the footer
     * view and hides the activity's own bottom_sheet view.
     */
    private fun showBottomSheetFooter() {
        (requireActivity() as? TemplatesActivity)?.apply {
            findViewById<View>(R.id.bottom_sheet_footer_fix).visibility = View.VISIBLE
            findViewById<View>(R.id.bottom_sheet).visibility = View.GONE
        }
    }

    /**
     * Only the footer view is hidden; the bottom_sheet view is left at whatever visibility it
     * already has.
     */
    private fun hideBottomSheetFooter() {
        (requireActivity() as? TemplatesActivity)?.apply {
            findViewById<View>(R.id.bottom_sheet_footer_fix).visibility = View.GONE
        }
    }

    companion object {
        private const val KEY_TEMPLATES_CONTENT = "templates_content"
        private const val KEY_REQUEST_URL_PATH = "request_url_path"
        private const val KEY_CATEGORY = "category"
        private const val KEY_INITIAL_TEMPLATE_ID = "initial_template_id"
        private const val KEY_DISABLE_REFRESH = "disable_refresh"
        private const val KEY_DISABLE_CACHE = "disable_cache"
        private const val KEY_SHOW_CLOSE_BUTTON = "show_close_button"
        private const val KEY_CLOSE_BUTTON_ACTIONS = "close_button_actions"

        /**
         * The arguments are written once here and read back through the getters above.
         */
        @JvmStatic
        fun newInstance(
            templatesContent: TemplatesContent?,
            requestUrlPath: String?,
            category: String?,
            initialTemplateId: String?,
            disableRefresh: Boolean = false,
            disableCache: Boolean = false,
            showCloseButton: Boolean = false,
            closeButtonActions: List<Action>? = null,
        ) = TemplatesBottomSheetDialogFragment().apply {
            // bundleOf keeps null values for the nullable keys, and those read back as null from
            // getParcelable and getString.
            arguments = bundleOf(
                KEY_TEMPLATES_CONTENT to templatesContent,
                KEY_REQUEST_URL_PATH to requestUrlPath,
                KEY_CATEGORY to category,
                KEY_INITIAL_TEMPLATE_ID to initialTemplateId,
                KEY_DISABLE_REFRESH to disableRefresh,
                KEY_DISABLE_CACHE to disableCache,
                KEY_SHOW_CLOSE_BUTTON to showCloseButton
            ).apply {
                // Close actions go in separately because putParcelableArrayList needs an
                // ArrayList. When they are null the key is left out, and the getter then returns
                // null.
                closeButtonActions?.let { putParcelableArrayList(KEY_CLOSE_BUTTON_ACTIONS, ArrayList(it)) }
            }
        }
    }

}
