/*
 * Wires views, toolbars, search fields and pagers to tap tracking, and finds the screen event a
 * view belongs to. Click setters wrap the caller's listener in AnalyticsAwareClickListener, which
 * records a Tap and then delegates. The pager callback flags only the selected page's fragment as
 * visible. findScreenView prefers the enclosing fragment's screen event over the activity's.
 */
@file:JvmName("AnalyticsUiExtensions")

package com.nordetro.features.analytics.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.calrirex.analytics.data.Event
import com.nordetro.common.ui.findFragmentForAdapterPosition
import com.nordetro.features.analytics.ui.fragments.AnalyticsAwareFragment

fun View.setAnalyticsAwareOnClickListener(listener: View.OnClickListener?) {
    // A null listener still records the tap. Only the delegation is skipped.
    setOnClickListener(AnalyticsAwareClickListener(listener))
}

fun View.setAnalyticsAwareOnClickListener(predefinedViewName: String, listener: View.OnClickListener?) {
    // predefinedViewName replaces the detected view name unless onClick is given an overridden
    // name.
    setOnClickListener(AnalyticsAwareClickListener(listener, predefinedViewName))
}

fun Toolbar.setAnalyticsAwareNavigationOnClickListener(listener: View.OnClickListener?) {
    setNavigationOnClickListener(AnalyticsAwareClickListener(listener))
}

fun SearchView.setAnalyticsAwareOnQueryTextFocusChangeListener(listener: View.OnFocusChangeListener?) {
    setOnQueryTextFocusChangeListener { view, hasFocus ->
        if (hasFocus) {
            // A listener with no delegate records gaining focus as a Tap. Losing focus records
            // nothing.
            AnalyticsAwareClickListener(null).onClick(view)
        }
        listener?.onFocusChange(view, hasFocus)
    }
}

/**
 * Set the new page selection listener that can be aware of the analytics.
 */
fun ViewPager2.registerAnalyticsAwareOnPageChangeCallback(
    fragmentManager: FragmentManager,
    callback: ViewPager2.OnPageChangeCallback?
) {
    registerOnPageChangeCallback(object :  ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            // Visibility flags are set before the caller's onPageSelected runs.
            updateAnalyticsVisibilityHints(fragmentManager, position)
            callback?.onPageSelected(position)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            callback?.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageScrollStateChanged(state: Int) {
            callback?.onPageScrollStateChanged(state)
        }
    })
}

/**
 * Update the visibility flags for all screens in the [ViewPager2].
 */
fun ViewPager2.updateAnalyticsVisibilityHints(fragmentManager: FragmentManager, position: Int) {
    adapter?.let {
        // Every position is visited, so pages that were selected before are reset to false. A null
        // adapter does nothing.
        repeat(it.itemCount) { screenPosition ->
            val fragment = findFragmentForAdapterPosition(fragmentManager, screenPosition)
            if (fragment is AnalyticsAwareFragment) {
                fragment.isCurrentlyVisible = screenPosition == position
            }
        }
    }
}

/**
 * Finds the screen view of the enclosing fragment, or of the hosting activity if the fragment doesn't track its screen.
 */
fun View.findScreenView(): Event.Analytics.View? {
    val activity = context.run {
        var context: Context = this
        // Unwraps ContextWrapper layers until it reaches an Activity. It yields null if it reaches
        // a base that is not a wrapper.
        while (context is ContextWrapper) {
            if (context is Activity) {
                return@run context
            }
            context = context.baseContext
        }
        return@run null
    }

    val fragment = try {
        // This throws IllegalStateException when the view is not inside a fragment's view. That
        // case falls back to the activity.
        FragmentManager.findFragment<Fragment>(this)
    } catch (e: IllegalStateException) {
        null
    }

    (fragment as? AnalyticsAwareObserver)
        ?.takeIf { it.isScreenTrackingEnabled() }
        ?.let { return it.screenView }
    // The activity is used only if there is no fragment, the fragment is not an observer, or it
    // has no screenView.
    return (activity as? AnalyticsAwareObserver)
        ?.takeIf { it.isScreenTrackingEnabled() }
        ?.screenView
}
