/*
 * Follows the app-wide lifecycle to drive analytics and authentication. On create it subscribes
 * once to the session's auth results and records the App Launch event after the first success. On
 * every start it marks the app as in the foreground, notes the UI display time, collects the
 * analytics state and starts a contact sync. Once analytics reports initialized, it enables
 * session tracking, sets the known user and begins reacting to the auth condition, which
 * setAuthCondition can change at any time. On stop it flushes analytics and cancels both
 * collections, so they start again on the next start.
 */
package com.nordetro.base

import android.content.Context

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.nordetro.base.data.AuthCondition
import com.nordetro.common.ui.areNotificationsEnabled
import com.nordetro.features.analytics.AnalyticsManager
import com.nordetro.features.analytics.data.AnalyticsState
import com.nordetro.features.authentication.SessionManager
import com.nordetro.features.contacts.workers.SyncContactWorkerV2

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

/**
 * With these defaults, callers pass only context and start time. The scope runs on the main
 * thread, and its SupervisorJob keeps a failed child from cancelling the scope.
 */
class AppLifecycleObserver @JvmOverloads constructor(
  private val context: Context,
  private val appStartTimeMs: Long,
  private val sessionManager: SessionManager = SessionManager.getInstance(context),
  private val coroutineScope: CoroutineScope =
    CoroutineScope(Dispatchers.Main + SupervisorJob()),
) : DefaultLifecycleObserver {

  var appInForeground = false
    private set
  /**
   * Guards the App Launch event so it is sent at most once per observer, even when later
   * authentications succeed.
   */
  private var appLaunchTracked = false
  private var analyticsInitJob: Job? = null
  private var authConditionJob: Job? = null
  private val disposable = CompositeDisposable()
  /**
   * Starts as Proceed, so the first collection reauthenticates unless setAuthCondition posted
   * Postponed earlier. Being a StateFlow, it gives each new collector the latest value.
   */
  private val authConditionStateFlow: MutableStateFlow<AuthCondition> =
    MutableStateFlow(AuthCondition.Proceed())
  /**
   * Both timestamps start at app start, so if auth completes before the first onStart the reported
   * UI interval is 0.
   */
  private var uiDisplayedTimeMs = appStartTimeMs
  private var authCompletedTimeMs = appStartTimeMs

  override fun onCreate(owner: LifecycleOwner) {
    super.onCreate(owner)
    subscribeToAuthUpdates()
  }

  override fun onStart(owner: LifecycleOwner) {
    Timber.d("[Analytics] Application => onStart()")
    appInForeground = true
    uiDisplayedTimeMs = System.currentTimeMillis()
    subscribeToAnalyticsStateUpdates()
    SyncContactWorkerV2.syncContacts(context)
  }

  override fun onStop(owner: LifecycleOwner) {
    Timber.d("[Analytics] Application => onStop()")
    appInForeground = false
    forceUpload()
    analyticsInitJob?.takeIf { it.isActive }?.cancel()
    authConditionJob?.takeIf { it.isActive }?.cancel()
  }

  override fun onDestroy(owner: LifecycleOwner) {
    Timber.d("Application => onDestroy()")
    disposable.clear()
  }

  fun setAuthCondition(authCondition: AuthCondition) {
    authConditionStateFlow.value = authCondition
  }

  private fun subscribeToAnalyticsStateUpdates() {
    analyticsInitJob =
      AnalyticsManager.analyticsStateFlow
        .onEach { analyticsState ->
          when (analyticsState) {
            is AnalyticsState.NotInitialized -> Timber.v("Analytics NOT YET INITIALIZED")

            is AnalyticsState.Initialized -> {
              Timber.d("Analytics INITIALIZED")

              enableSessionTracking()
              updateUserIfAvailable()
              // Runs on every Initialized emission the collection sees. Since onStop cancels
              // authConditionJob, the next start collects the current condition again.
              subscribeToAuthConditionUpdates()
            }

            is AnalyticsState.Failed -> {
              // Any failure, whether reported as a state or thrown from the flow, is passed to the
              // session as an auth failure.
              Timber.i(analyticsState.error, "Analytics initialization FAILED")
              sessionManager.notifyAuthFailed()
            }
          }
        }
        .catch { cause ->
          Timber.i(cause, "Analytics initialization FAILED")
          sessionManager.notifyAuthFailed()
        }
        .launchIn(coroutineScope)
  }

  private fun subscribeToAuthConditionUpdates() {
    authConditionJob =
      authConditionStateFlow
        .onEach { authCondition ->
          when (authCondition) {
            is AuthCondition.Proceed -> {
              Timber.d("Authentication STARTED")
              sessionManager.reauthenticate(authCondition.params)
            }
            is AuthCondition.Postponed -> Timber.d("Authentication POSTPONED")
          }
        }
        .catch { sessionManager.notifyAuthFailed() }
        .launchIn(coroutineScope)
  }

  private fun subscribeToAuthUpdates() {
    sessionManager.authResult
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeBy(
        onNext = { success ->
          Timber.d("Authentication ${if (success) "COMPLETED" else "FAILED"}")
          if (success && !appLaunchTracked) {
            // Time of the first successful authentication. Later successes skip this block because
            // appLaunchTracked is then true.
            authCompletedTimeMs = System.currentTimeMillis()

            AnalyticsManager.get()
              .trackAppLaunchAction(
                appInForeground = appInForeground,
                notificationsEnabled = context.areNotificationsEnabled(),
                appStartTimeMs = appStartTimeMs,
                uiDisplayedTimeMs = uiDisplayedTimeMs,
                authCompletedTimeMs = authCompletedTimeMs,
              )
            appLaunchTracked = true
          }
        },
      )
      .addTo(disposable)
  }

  private fun authenticate() {
    Timber.d("[Analytics] SessionManager => re-authenticate")
    sessionManager.reauthenticate()
  }

  private fun updateUserIfAvailable() {
    sessionManager.currentUserIfAvailable?.let { user -> AnalyticsManager.setUser(user) }
  }

  private fun enableSessionTracking() = AnalyticsManager.get().enableSessionTracking()

  private fun forceUpload() = AnalyticsManager.get().forceUpload()
}
