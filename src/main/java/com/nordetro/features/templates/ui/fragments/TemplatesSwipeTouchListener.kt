package com.nordetro.features.templates.ui.fragments

import androidx.fragment.app.FragmentActivity
import com.nordetro.features.templates.OnSwipeTouchListener
import timber.log.Timber

internal class TemplatesSwipeTouchListener(
    private val fragmentDelegate: TemplatesFragmentDelegate,
    activity: FragmentActivity
) : OnSwipeTouchListener(activity) {

    /**
     * Returns true only when next-page actions exist, so the swipe counts as handled only then.
     */
    override fun onSwipeLeft(): Boolean {
        Timber.d("onSwipeLeft(): actions = ${fragmentDelegate.pageConfiguration?.navigationActions?.next}")

        return fragmentDelegate.pageConfiguration?.navigationActions?.next?.let {
            fragmentDelegate.apply {
                // The bottom sheet is hidden before the actions run, so it is closed before
                // navigation.
                hideBottomSheetDialog()
                actionHandler.processActions(screenName, it)
            }
            true
        } ?: false
    }

    /**
     * Mirror of the left swipe, using the previous-page actions; with no page configuration or
     * actions it returns false.
     */
    override fun onSwipeRight(): Boolean {
        Timber.d("onSwipeRight(): actions = ${fragmentDelegate.pageConfiguration?.navigationActions?.previous}")

        return fragmentDelegate.pageConfiguration?.navigationActions?.previous?.let {
            fragmentDelegate.apply {
                hideBottomSheetDialog()
                actionHandler.processActions(screenName, it)
            }
            true
        } ?: false
    }
}
