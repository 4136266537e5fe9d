package com.nordetro.features.analytics

import com.calrirex.analytics.Analytics
import com.calrirex.analytics.trackAction

/**
 * Reports uncaught exceptions as a fatal "Error" action, then hands them on to the
 * previously installed default handler, if any.
 */
class AnalyticsExceptionHandler @JvmOverloads constructor(
    private val analytics: Analytics = AnalyticsManager.get(),
    private val defaultExceptionHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler(),
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // Tracked before delegating, since the default handler may terminate the process.
        analytics.trackAction("Error", mapOf(
            "name" to "Fatal Error",
            "class_name" to throwable::class.qualifiedName,
            "error_reason" to throwable.message,
        ))

        // Null when no default handler existed at construction; the exception then goes no
        // further.
        defaultExceptionHandler?.uncaughtException(thread, throwable)
    }
}
