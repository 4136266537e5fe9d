/*
 * Default handlers pass both view clicks and share-option taps to an AnalyticsAwareClickListener,
 * so implementers that call super get this first.
 */
package com.nordetro.features.share.ui.activities

import android.view.View
import com.nordetro.deeplinks.data.SharableData
import com.nordetro.features.analytics.ui.AnalyticsAwareClickListener
import com.nordetro.features.share.ui.adapters.ShareOptionAdapter

interface ShareActivityHandler : View.OnClickListener, ShareOptionAdapter.OnItemClickListener {

    override fun onClick(view: View) {
        analyticsAwareClickListener.onClick(view)
    }

    override fun onItemClick(view: View, sharableData: SharableData) {
        analyticsAwareClickListener.onClick(view)
    }

    private val analyticsAwareClickListener: AnalyticsAwareClickListener
        get() = AnalyticsAwareClickListener(null)
}
