/*
 * Shows a SlideUpMenu, taken from the fragment arguments, as a bottom sheet built on
 * OptionMenuBottomSheetDialogFragment, and lists its options through OptionsMenuAdapter. Tapping
 * an option passes its value to ActionHandlerDefault and then finishes the hosting activity.
 * Dismissing the sheet also finishes the activity, and first opens HomeActivity if that activity
 * is the task root and the first launch has completed. Instances must come from newInstance,
 * because the menu is read back from the arguments.
 */
package com.nordetro.features.templates.ui.fragments

import android.content.DialogInterface
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.calrirex.network.features.menus.SlideUpMenu
import com.calrirex.network.features.menus.SlideUpMenuOption
import com.nordetro.common.ui.activities.BaseActivity
import com.nordetro.common.ui.adapters.OnItemClickListener
import com.nordetro.features.authentication.SessionStorage
import com.nordetro.features.mainscreen.ui.activities.HomeActivity
import com.nordetro.features.menus.ui.adapters.OptionsMenuAdapter
import com.nordetro.features.menus.ui.fragments.OptionMenuBottomSheetDialogFragment
import com.nordetro.features.templates.ActionHandlerDefault

class SlideUpMenuBottomSheetDialogFragment :
    OptionMenuBottomSheetDialogFragment() {

    override val screenName: String = "Slide Up Menu"

    /**
     * Read from the arguments on every access; the !! throws if newInstance did not supply the
     * menu.
     */
    private val slideUpMenu: SlideUpMenu
        get() = requireArguments().getParcelable(ARG_SLIDE_UP_MENU)!!

    private val actionHandler by lazy {
        // Lazy, so the activity is only fetched on the first tap; the cast requires a BaseActivity
        // host.
        ActionHandlerDefault(requireActivity() as BaseActivity)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val activity = requireActivity()
        // Finishing a task-root activity would leave the task with nothing behind it, so
        // HomeActivity is started first, but only once the first launch has completed.
        if (activity.isTaskRoot && SessionStorage.getInstance(activity).firstLaunchCompleted) {
            activity.startActivity(HomeActivity.createIntent(activity))
        }
        activity.finishAfterTransition()
    }

    override fun setUpViews() {
        super.setUpViews()
        with(binding) {
            // The title view is hidden when the title is null or empty.
            titleView.isVisible = slideUpMenu.title.isNullOrEmpty().not()
            titleView.text = slideUpMenu.title
            // The close button keeps its default label unless the menu supplies text.
            slideUpMenu.closeButtonText?.let(closeButton::setText)
            recyclerView.adapter = OptionsMenuAdapter<SlideUpMenuOption>().apply {
                this.itemClickListener = object : OnItemClickListener<SlideUpMenuOption> {
                    override fun onItemClick(view: View, position: Int, item: SlideUpMenuOption) {
                        actionHandler.onClick(view, item.value)
                        // Finishes the host activity right after the action runs.
                        requireActivity().finish()
                    }
                }
                submitList(slideUpMenu.options)
            }
        }
    }

    companion object {
        @JvmStatic
        val TAG = "SlideUpMenuBottomSheetDialogFragment"

        private const val ARG_SLIDE_UP_MENU = "slide_up_menu"

        @JvmStatic
        fun newInstance(slideUpMenu: SlideUpMenu): SlideUpMenuBottomSheetDialogFragment {
            return SlideUpMenuBottomSheetDialogFragment().apply {
                arguments = bundleOf(ARG_SLIDE_UP_MENU to slideUpMenu)
            }
        }
    }
}
