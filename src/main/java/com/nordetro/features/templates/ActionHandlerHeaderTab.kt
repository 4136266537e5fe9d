/*
 * Keeps the default tap handling but reports analytics under a fixed template header view name.
 */
package com.nordetro.features.templates

import com.nordetro.common.ui.activities.BaseActivity
import com.nordetro.features.analytics.ui.AnalyticsAwareClickListener

class ActionHandlerHeaderTab(
    activity: BaseActivity
): ActionHandlerDefault(activity) {
    companion object {
        private const val VIEW_NAME_TEMPLATE_HEADER = "Template Header"
    }
    /**
     * Each read of this property builds a new listener.
     */
    override val analyticsAwareClickListener
        get() = AnalyticsAwareClickListener(null,
            predefinedViewName = VIEW_NAME_TEMPLATE_HEADER)
}
