/*
 * Base dialog fragment that builds an analytics View from the subclass's screenName and
 * screenParams and registers itself as an observer of its own lifecycle. Any tracking is left to
 * the AnalyticsAwareObserver interface. Unlike the other fragment bases, it keeps no started flag
 * and does not react to hidden changes.
 */
package com.nordetro.features.analytics.ui.fragments

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import com.calrirex.analytics.Analytics
import com.calrirex.analytics.data.Event.Analytics.View
import com.calrirex.analytics.data.ensureViewName
import com.nordetro.features.analytics.AnalyticsManager
import com.nordetro.features.analytics.ui.AnalyticsAwareObserver

abstract class AnalyticsAwareDialogFragment(
    @LayoutRes contentLayoutId: Int,
    override val analytics: Analytics = AnalyticsManager.get()
) : DialogFragment(contentLayoutId), AnalyticsAwareObserver {

    protected abstract val screenName: String?

    protected open val screenParams: Map<String, Any?>? = null

    /**
     * Recomputed on every read, so the current screenParams are used. A null screenName yields
     * null.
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
        super<DialogFragment>.onCreate(savedInstanceState)
        // The dialog observes its own lifecycle, so the interface's lifecycle callbacks run for
        // this screen.
        lifecycle.addObserver(this)
    }

}
