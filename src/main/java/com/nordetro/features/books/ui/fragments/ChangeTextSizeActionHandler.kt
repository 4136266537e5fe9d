/*
 * Gives implementing click listeners a default onClick that hands each click to an
 * AnalyticsAwareClickListener built with null on every access.
 */
package com.nordetro.features.books.ui.fragments

import android.view.View
import com.nordetro.features.analytics.ui.AnalyticsAwareClickListener

interface ChangeTextSizeActionHandler : View.OnClickListener {
    override fun onClick(view: View) {
        analyticsAwareClickListener.onClick(view)
    }

    private val analyticsAwareClickListener: AnalyticsAwareClickListener
        get() = AnalyticsAwareClickListener(null)
}
