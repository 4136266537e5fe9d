/*
 * Copies analytics events with their parameter maps passed through filterNotNull, before Analytics
 * hands them to trackers.
 */
@file:JvmName("AnalyticsKt")

package com.calrirex.analytics

import com.calrirex.analytics.data.Event
import com.calrirex.analytics.data.filterNotNull

/**
 * A null params map stays null rather than becoming empty.
 */
internal fun Event.Analytics.filterEventParams() = when (this) {
    is Event.Analytics.Action -> copy(params = this.params?.filterNotNull())
    is Event.Analytics.View -> copy(params = this.params?.filterNotNull())
    is Event.Analytics.Purchase -> copy(params = this.params?.filterNotNull())
}
