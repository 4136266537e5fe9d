/*
 * Sends one "Impression" action event for a template item, named by its analytics name or else its
 * id, with its metrics properties and the caller's parameters merged in through extendWith, and
 * returns what trackEvent returns.
 */
@file:JvmName("ImpressionTrackerKt")

package com.nordetro.features.templates.analytics

import com.calrirex.analytics.Analytics
import com.calrirex.analytics.data.Event
import com.calrirex.analytics.data.extendWith
import com.calrirex.network.features.templates.TemplateItem
import timber.log.Timber

internal fun trackImpressionAction(
        analytics: Analytics,
        templateItem: TemplateItem,
        additionalParams: Map<String, Any?>
): Analytics {
    val actionName = "Impression"
    val actionParams = mapOf("template_name" to (templateItem.analyticsName ?: templateItem.id)).extendWith(
        templateItem.metricsProperties,
        additionalParams
    )
    val event = Event.Analytics.Action(actionName, actionParams)

    Timber.d("[Analytics] Track IMPRESSION: event => " + event)
    return analytics.trackEvent(event)
}
