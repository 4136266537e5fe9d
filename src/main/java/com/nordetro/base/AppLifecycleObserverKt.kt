/*
 * Builds and sends the App Launch analytics action with foreground and push state, plus timings
 * converted from milliseconds to seconds.
 */
@file:JvmName("AppLifecycleObserverKt")

package com.nordetro.base

import com.calrirex.analytics.Analytics
import com.calrirex.analytics.data.Event
import com.calrirex.analytics.round

import timber.log.Timber

internal fun Analytics.trackAppLaunchAction(
  appInForeground: Boolean,
  notificationsEnabled: Boolean,
  appStartTimeMs: Long,
  uiDisplayedTimeMs: Long,
  authCompletedTimeMs: Long,
): Analytics {
  // Intervals are measured from app start. For example, a start at 10_000 ms and a UI shown at
  // 11_500 ms give 1.5 before round() is applied.
  val action =
    Event.Analytics.Action(
      "App Launch",
      mapOf(
        "app_in_foreground" to appInForeground,
        "push_enabled" to notificationsEnabled,
        "app_start_time" to (appStartTimeMs / 1_000.0).round(),
        "ui_displayed_interval" to ((uiDisplayedTimeMs - appStartTimeMs) / 1_000.0).round(),
        "authenticated_time_interval"
          to ((authCompletedTimeMs - appStartTimeMs) / 1_000.0).round(),
      ),
    )
  Timber.d("[Analytics] Track APP_LAUNCH event => $action")
  return trackEvent(action)
}
