package com.nordetro.features.dailies.ui

import android.view.View

import com.nordetro.features.analytics.ui.AnalyticsAwareClickListener

/**
 * Clicks are forwarded to a listener built with no analytics object.
 */
interface DailyActionHandler: View.OnClickListener {
    /**
     * A getter, so every click builds a new listener instead of reusing one.
     */
    private val analyticsAwareClickListener
        get() = AnalyticsAwareClickListener(
            analytics = null
        )

    override fun onClick(view: View) {
        analyticsAwareClickListener.onClick(view)
    }
}
