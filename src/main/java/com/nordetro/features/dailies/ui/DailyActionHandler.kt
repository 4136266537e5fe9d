package com.nordetro.features.dailies.ui

import android.view.View

import com.nordetro.features.analytics.ui.AnalyticsAwareClickListener

/**
 * Clicks are tracked by a listener that wraps no other listener.
 */
interface DailyActionHandler: View.OnClickListener {
    /**
     * A getter, so every click builds a new listener instead of reusing one.
     */
    private val analyticsAwareClickListener
        get() = AnalyticsAwareClickListener(
            null
        )

    override fun onClick(view: View) {
        analyticsAwareClickListener.onClick(view)
    }
}
