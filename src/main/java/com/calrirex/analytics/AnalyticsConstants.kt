/*
 * Holds a single string constant, a space-led view name suffix.
 */
package com.calrirex.analytics

object AnalyticsConstants {
    const val VIEW_SUFFIX = " View"
}
