/*
 * Drives the splash screen: attaching a view starts listening for authentication results, and a
 * successful result starts listening for app config. The first config value opens the next screen
 * and finishes the splash activity. A failed authentication or a config error shows a single retry
 * dialog instead. Both subscriptions share one CompositeDisposable that is cleared on detach, and
 * each callback skips its UI work once no view is attached.
 */
package com.nordetro.features.splash

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.calrirex.network.features.authentication.OnboardingStep
import com.nordetro.R
import com.nordetro.features.analytics.AnalyticsManager
import com.nordetro.features.analytics.data.AnalyticsState
import com.nordetro.features.authentication.ConfigurationsRepository
import com.nordetro.features.authentication.SessionManager
import com.nordetro.features.authentication.SessionStorage
import com.nordetro.features.onboarding.data.ActionType
import com.nordetro.features.onboarding.ui.OnboardingIntentProvider
import com.nordetro.mvpbase.BasePresenter
import com.nordetro.mvpbase.MvpView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class SplashPresenter(private val activity: Activity) : BasePresenter<MvpView>() {

    /**
     * Lazy, so each singleton is looked up with the activity as context only on first use.
     */
    private val sessionManager by lazy { SessionManager.getInstance(activity) }
    private val sessionStorage by lazy { SessionStorage.getInstance(activity) }
    private val configurationsRepository by lazy { ConfigurationsRepository.getInstance(activity) }
    /**
     * Holds the auth and config subscriptions; clear() on detach disposes them but keeps the
     * container usable if a view attaches again.
     */
    private val disposable = CompositeDisposable()
    /**
     * Built on the first failure and then reused, so repeated failures never stack several
     * dialogs.
     */
    private lateinit var retryDialog: AlertDialog

    override fun attachView(mvpView: MvpView) {
        super.attachView(mvpView)
        // Subscribing here means no authentication result is handled before a view is attached.
        subscribeToAuthUpdates()
    }

    override fun detachView() {
        super.detachView()
        disposable.clear()
    }

    private fun subscribeToAuthUpdates() {
        // Each Boolean reports whether authentication succeeded: true moves on to loading config,
        // false asks the user to retry.
        sessionManager.authResult
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = {
                            if (isViewAttached()) {
                                if (it) {
                                    subscribeToAppConfigUpdates()
                                } else {
                                    showRetryDialog()
                                }
                            }
                        })
                .addTo(disposable)
    }

    private fun subscribeToAppConfigUpdates() {
        configurationsRepository.appConfig
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .subscribeBy(onNext = {
                    if (isViewAttached()) {
                        Timber.d("Application config has been fetched")
                        goToNextScreen()
                        // Finishing after startActivity takes the splash screen out of the back
                        // stack.
                        activity.finish()
                    }
                },
                onError = {
                    Timber.w(it, "Unable to get app config")
                    if (isViewAttached()) {
                        showRetryDialog()
                    }
                })
                .addTo(disposable)
    }

    private fun showRetryDialog() {
        // The isInitialized check lets the lateinit dialog be created exactly once.
        if (!::retryDialog.isInitialized) {
            retryDialog = MaterialAlertDialogBuilder(activity)
                    .setTitle(R.string.auth_failed_dialog_title)
                    .setMessage(R.string.auth_failed_dialog_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.retry) { _, _ ->
                        // Device details must be set up again if analytics failed before re-authenticating
                        when (AnalyticsManager.analyticsState) {
                            is AnalyticsState.Initialized -> {
                                sessionManager.reauthenticate()
                            }
                            is AnalyticsState.Failed -> {
                                AnalyticsManager.setUpDeviceDetails(activity)
                            }
                        }
                    }
                    .create()
        }

        // Avoids calling show() again when an auth failure and a config error both arrive while
        // the dialog is already open.
        if (!retryDialog.isShowing) {
            retryDialog.show()
        }
    }

    private fun goToNextScreen() {
        // Until the first launch is marked complete, onboarding supplies its next step for a
        // LAUNCH action; after that, the Launch step is opened directly.
        val intent = if (!sessionStorage.firstLaunchCompleted) {
            OnboardingIntentProvider.getNextStepIntent(activity, ActionType.LAUNCH)
        } else {
            OnboardingIntentProvider.getIntent(activity, OnboardingStep.Launch)
        }
        activity.startActivity(intent)
    }

}
