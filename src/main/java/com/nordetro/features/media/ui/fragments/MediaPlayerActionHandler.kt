/*
 * Click listener whose default onClick hands each view to a newly built analytics-aware listener.
 */
package com.nordetro.features.media.ui.fragments

import android.view.View
import com.nordetro.features.analytics.ui.AnalyticsAwareClickListener

interface MediaPlayerActionHandler : View.OnClickListener {
    override fun onClick(view: View) {
        this.analyticsAwareClickListener.onClick(view)
    }

    /**
     * A getter, not a stored field, so every access constructs a new instance.
     */
    private val analyticsAwareClickListener: AnalyticsAwareClickListener
        get() = AnalyticsAwareClickListener(null)

}
