package com.nordetro.features.analytics.data

/**
 * Where analytics set-up stands: not (yet) done, done, or failed with [Failed.error].
 */
abstract class AnalyticsState {
    object NotInitialized : AnalyticsState()
    object Initialized : AnalyticsState()
    /**
     * As a data class, two Failed states are equal when their errors are equal.
     */
    data class Failed(val error: Throwable) : AnalyticsState()
}
