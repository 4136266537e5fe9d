/*
 * Gives implementing classes trackAction and trackError helpers that pass each call, with its
 * arguments unchanged, to the analytics instance they must supply.
 */
package com.nordetro.features.analytics

import com.calrirex.analytics.Analytics
import com.calrirex.analytics.trackAction
import com.calrirex.analytics.trackError

interface AnalyticsAware {
    val analytics: Analytics

    fun trackAction(eventName: String, params: Map<String, Any?>? = null) {
        analytics.trackAction(eventName, params)
    }

    fun trackError(error: Throwable, message: String? = null) {
        analytics.trackError(error, message)
    }
}
