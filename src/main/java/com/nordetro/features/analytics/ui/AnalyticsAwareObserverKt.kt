/*
 * Turns a possibly null screen event into the tap params of its tracked screen.
 */
@file:JvmName("AnalyticsAwareObserverKt")

package com.nordetro.features.analytics.ui

import com.calrirex.analytics.data.Event
import com.calrirex.analytics.data.ensureViewName
import com.calrirex.analytics.data.extendWith

internal fun Event.Analytics.View?.toEventParams(additionalParams: Map<String, Any?>?) : Map<String, Any?> {
    // A null receiver still gets view_name through ensureViewName, with a null class_name.
    return mapOf(
        "view_name" to this?.viewName.ensureViewName(),
        "class_name" to this?.viewClassName
    ).extendWith(this?.params, additionalParams)
}
