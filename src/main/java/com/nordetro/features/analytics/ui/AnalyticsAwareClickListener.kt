package com.nordetro.features.analytics.ui

import android.view.View
import com.calrirex.analytics.Analytics
import com.calrirex.analytics.trackAction
import com.nordetro.features.analytics.AnalyticsManager
import timber.log.Timber

/**
 * Click listener tracking a tap action on each click before notifying the wrapped listener.
 */
class AnalyticsAwareClickListener @JvmOverloads constructor(
    private val listener: View.OnClickListener?,
    private val predefinedViewName: String? = null,
    private val analytics: Analytics = AnalyticsManager.get()
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Plain clicks carry no extra params and no overrides, so the view name falls back to the
        // predefined one and then to the screen lookup.
        onClick(view, null, null, null)
    }

    /**
     * Tracks analytics event with a provided view name and button name before notifying wrapped [listener].
     *
     * By default view name will be detected from the view hierarchy and button name from a view's `contentDescription`.
     */
    @JvmOverloads
    fun onClick(
        view: View,
        eventParams: Map<String, Any?>?,
        overriddenViewName: String? = null,
        overriddenButtonName: String? = null
    ) {
        Timber.d(
            "onClick(): view = %s; predefinedViewName = %s; overriddenViewName = %s; overriddenButtonName = %s; params = %s",
            view::class.simpleName,
            predefinedViewName,
            overriddenViewName,
            overriddenButtonName,
            eventParams
        )

        // Tracking happens before the wrapped listener runs, so a listener that navigates away
        // cannot stop the tap from being recorded against the current screen.
        analytics.trackAction(
            eventName = "Tap",
            params = view.toEventParams(
                overriddenViewName ?: predefinedViewName,
                overriddenButtonName,
                eventParams
            )
        )

        // A null listener is allowed, which lets this class record a tap without any click
        // behaviour of its own.
        listener?.onClick(view)
    }
}
