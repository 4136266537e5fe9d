/*
 * Base fragment that reports screen views with the same start/end pairing flag as the bottom sheet
 * base, plus a visibility switch. isCurrentlyVisible reads and writes userVisibleHint and is set
 * to true at construction. When it is false, onHiddenChanged ignores hide and show changes. A
 * start is forwarded only when the fragment is not hidden and not yet tracked, and an end is
 * forwarded only after a successful start.
 */
package com.nordetro.features.analytics.ui.fragments

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.calrirex.analytics.Analytics
import com.calrirex.analytics.data.Event.Analytics.View
import com.calrirex.analytics.data.ensureViewName
import com.nordetro.features.analytics.AnalyticsManager
import com.nordetro.features.analytics.ui.AnalyticsAwareObserver
import timber.log.Timber

abstract class AnalyticsAwareFragment(
    @LayoutRes contentLayoutId: Int,
    override val analytics: Analytics = AnalyticsManager.get()
) : Fragment(contentLayoutId), AnalyticsAwareObserver {

    protected abstract val screenName: String?

    protected open val screenParams: Map<String, Any?>? = null

    override val screenView: View?
            get() = screenName?.let {
                View(
                    viewName = it.ensureViewName(),
                    viewClassName = this::class.simpleName,
                    params = screenParams
                )
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super<Fragment>.onCreate(savedInstanceState)
        lifecycle.addObserver(this)
    }

    /**
     * True from a start that the interface accepted until the next end, so duplicate starts and
     * ends are dropped.
     */
    private var isScreenTrackingStarted = false

    /**
     * Backed by the fragment's user visible hint.
     */
    var isCurrentlyVisible: Boolean
        get() = userVisibleHint
        set(value) {
            userVisibleHint = value
        }

    init {
        // Starts as true, so hide and show changes are tracked until a caller sets the flag to
        // false.
        isCurrentlyVisible = true
    }

    override fun startScreenTracking(): Boolean {
        // Returns false without calling the interface when the fragment is hidden or already
        // tracked.
        if (!isHidden && !isScreenTrackingStarted) {
            isScreenTrackingStarted = super.startScreenTracking()
            return isScreenTrackingStarted
        }
        return false
    }

    override fun endScreenTracking() {
        // The flag is reset before super is called, so a second end call returns early.
        if (!isScreenTrackingStarted) return
        isScreenTrackingStarted = false
        super.endScreenTracking()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Returns early when isScreenTrackingEnabled() is false or the fragment is marked not
        // visible, which leaves the started flag unchanged.
        if (!isScreenTrackingEnabled() || !isCurrentlyVisible) return
        Timber.v("[Analytics] onHiddenChanged(): viewName = %s; viewClassName = %s; hidden = %b",
            screenName, this::class.simpleName, hidden)
        if (!hidden) startScreenTracking()
        else endScreenTracking()
    }

}
