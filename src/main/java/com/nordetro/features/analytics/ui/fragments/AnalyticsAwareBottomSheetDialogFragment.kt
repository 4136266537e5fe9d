/*
 * Base bottom sheet that observes its own lifecycle and keeps analytics screen tracking paired, so
 * that each end follows exactly one start. startScreenTracking forwards to the interface only when
 * the sheet is not hidden and not already tracked. It stores whether the interface reported a
 * start, and endScreenTracking forwards only while that flag is set. onHiddenChanged calls start
 * when the sheet is shown and end when it is hidden.
 */
package com.nordetro.features.analytics.ui.fragments

import android.os.Bundle
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calrirex.analytics.Analytics
import com.calrirex.analytics.data.Event.Analytics.View
import com.calrirex.analytics.data.ensureViewName
import com.nordetro.features.analytics.AnalyticsManager
import com.nordetro.features.analytics.ui.AnalyticsAwareObserver
import timber.log.Timber

abstract class AnalyticsAwareBottomSheetDialogFragment(
    @LayoutRes private val contentLayoutId: Int,
    override val analytics: Analytics = AnalyticsManager.get()
) : BottomSheetDialogFragment(contentLayoutId), AnalyticsAwareObserver {

    protected abstract val screenName: String?

    protected open val screenParams: Map<String, Any?>? = null

    /**
     * Built on each read from screenName and screenParams; this is null when screenName is null.
     */
    override val screenView: View?
            get() = screenName?.let {
                View(
                    viewName = it.ensureViewName(),
                    viewClassName = this::class.simpleName,
                    params = screenParams
                )
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super<BottomSheetDialogFragment>.onCreate(savedInstanceState)
        lifecycle.addObserver(this)
    }

    /**
     * True only between a start that the interface accepted and the next end.
     */
    private var isScreenTrackingStarted = false

    override fun startScreenTracking(): Boolean {
        // Two shows in a row start tracking only once, because the second call finds the flag
        // already set and returns false.
        if (!isHidden && !isScreenTrackingStarted) {
            isScreenTrackingStarted = super.startScreenTracking()
            return isScreenTrackingStarted
        }
        return false
    }

    override fun endScreenTracking() {
        // Clearing the flag before calling super means a repeated end call returns early instead
        // of ending twice.
        if (!isScreenTrackingStarted) return
        isScreenTrackingStarted = false
        super.endScreenTracking()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        Timber.v("[Analytics] onHiddenChanged(): viewName = %s; viewClassName = %s; hidden = %b",
            screenName, this::class.simpleName, hidden)
        // Showing the sheet starts tracking and hiding it ends tracking, subject to the guards in
        // those methods.
        if (!hidden) startScreenTracking()
        else endScreenTracking()
    }

}
