/*
 * Receives an incoming deep link, resolves it through DeepLinksModule, and either passes it to the
 * view model at once or stores it as pending until onboarding finishes. onCreate first marks
 * authentication Postponed on BaseApplication and then starts resolution. The resolution callbacks
 * switch auth to Proceed and subscribe to sessionManager.authResult, and the first true emission
 * routes the link a single time. Onboarding interface calls are forwarded to a delegate assigned
 * in onCreate, so they cannot be used before onCreate runs. All subscriptions share one
 * CompositeDisposable, which is cleared in onDestroy.
 */
package com.nordetro.deeplinks

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.calrirex.network.features.authentication.OnboardingStep
import com.nordetro.base.BaseApplication
import com.nordetro.base.data.AuthCondition
import com.nordetro.common.ui.executeIfAlive
import com.nordetro.databinding.DeeplinkProcessorActivityBinding
import com.nordetro.features.authentication.ConfigurationsRepository
import com.nordetro.features.authentication.SessionManager
import com.nordetro.features.authentication.SessionStorage
import com.nordetro.features.onboarding.data.ActionType
import com.nordetro.features.onboarding.storage.OnboardingStorage
import com.nordetro.features.onboarding.ui.OnboardingDelegate
import com.nordetro.features.onboarding.ui.OnboardingDelegateDefault
import com.nordetro.features.onboarding.ui.OnboardingIntentProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlin.LazyThreadSafetyMode
import org.json.JSONObject
import timber.log.Timber

class DeepLinkProcessorActivity : AppCompatActivity(), DeepLinkResolutionCallback,
    OnboardingDelegate {

    companion object {
        /**
         * Intent extra that marks a launch from inside the app, which makes the link skip the
         * pending queue.
         */
        const val EXTRA_LAUNCHED_INTERNALLY = "com.calrirex.deeplink.extra.LAUNCHED_INTERNALLY"
    }

    private lateinit var onboardingDelegate: OnboardingDelegate
    /**
     * Set after the first true authResult emission is handled, so later true emissions do not
     * route the same link again.
     */
    private var isDeepLinkProcessed = false
    /**
     * NONE skips locking, which relies on every access happening on the main thread: onCreate and
     * the runOnUiThread blocks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        DeeplinkProcessorActivityBinding.inflate(layoutInflater).apply {
            when (this) {
                is ViewDataBinding -> lifecycleOwner = this@DeepLinkProcessorActivity
            }
        }
    }
    /**
     * Built lazily on first access, which also creates sessionManager, so the view model and its
     * helpers share one session instance.
     */
    private val deepLinkProcessorViewModel: DeepLinkProcessorViewModel by viewModels {
        DeepLinkProcessorViewModel.Factory(
            DefaultDataProviderImpl(sessionManager),
            DeepLinkRouterDefault(this, sessionManager),
            PermissionCheckerDefault(sessionManager)
        )
    }

    private val sessionManager: SessionManager by lazy {
        SessionManager.getInstance(this)
    }
    private val sessionStorage: SessionStorage by lazy {
        SessionStorage.getInstance(this)
    }

    private val disposable = CompositeDisposable()

    val launchedInternally: Boolean
        get() = intent.getBooleanExtra(EXTRA_LAUNCHED_INTERNALLY, true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        onboardingDelegate = createOnboardingDelegate()
        postponeAuth()
        DeepLinksModule.resolveDeepLinkWithinIntent(this, this)
    }

    override fun onResume() {
        super.onResume()
        // Zero resources turn off the enter transition, so this screen appears without animation.
        overridePendingTransition(0, 0)
    }

    override fun onPause() {
        super.onPause()
        if (isFinishing)
            // Only applies when the activity is really closing, so the exit happens without
            // animation.
            overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the authResult subscriptions so their callbacks do not reach a destroyed
        // activity.
        disposable.clear()
        deepLinkProcessorViewModel.dismiss()
    }

    /**
     * Back does nothing, so the user cannot leave while the link is being routed.
     */
    @Suppress("EmptyMethod", "EmptyFunctionBlock")
    override fun onBackPressed() {
        //disable back btn
    }

    override fun onDeepLinkResolved(referringParams: JSONObject?, resolvedDeepLink: String, extras: Bundle?) {
        executeIfAlive {
            Timber.d("onDeepLinkResolved(): deepLink = %s; referringParams = %s", resolvedDeepLink, referringParams)
            // Auth is released before routing, because processDeepLink waits for a true
            // authResult.
            startAuth(referringParams)
            // The resolved link takes priority, and an empty one falls back to the raw intent
            // data. If both are empty there is nothing to route, and the screen closes.
            if (resolvedDeepLink.isNotEmpty()) {
                processDeepLink(resolvedDeepLink, extras)
            } else {
                val uriString = intent.dataString
                if (uriString.isNullOrEmpty()) {
                    finishActivity()
                } else {
                    processDeepLink(uriString, intent.extras)
                }
            }
        }
    }

    /**
     * Auth still proceeds, with no referring params, so the app does not stay in the Postponed
     * state after a failed resolution.
     */
    override fun onDeepLinkResolutionError() {
        startAuth()
        finishActivity()
    }

    override val onboardingStep get() = onboardingDelegate.onboardingStep
    override fun isOnboardingInProgress() = onboardingDelegate.isOnboardingInProgress()
    override fun ensureOnboardingState() = onboardingDelegate.ensureOnboardingState()
    override fun goToPreviousStep() = onboardingDelegate.goToPreviousStep()
    override fun goToNextStep() = onboardingDelegate.goToNextStep()
    override fun completeCurrentStep() = onboardingDelegate.completeCurrentStep()
    override fun completeOnboarding(completeFirstLaunch: Boolean) =
            onboardingDelegate.completeOnboarding(completeFirstLaunch)

    override fun showBackButton() = onboardingDelegate.showBackButton()
    override fun hideBackButton() = onboardingDelegate.hideBackButton()
    override fun showSkipButton() = onboardingDelegate.showSkipButton()
    override fun hideSkipButton() = onboardingDelegate.hideSkipButton()
    override fun collectUserKeys() = onboardingDelegate.collectUserKeys()

    fun showProgress() {
        runOnUiThread {
            binding.loadingView.visibility = View.VISIBLE
        }
    }

    fun hideProgress() {
        runOnUiThread {
            binding.loadingView.visibility = View.GONE
        }
    }

    /**
     * With no stored step the delegate reports Launch, so onboarding starts from the beginning.
     */
    private fun createOnboardingDelegate() = object : OnboardingDelegateDefault(this, null, null) {
        override val onboardingStep: OnboardingStep
            get() {
            return onboardingRepository.currentStep ?: OnboardingStep.Launch
        }
    }

    private fun postponeAuth() {
        Timber.d("Auth postponed")
        BaseApplication.getInstance().authCondition = AuthCondition.Postponed
    }

    /**
     * Passes the referring params, or null by default, to the auth flow through BaseApplication's
     * authCondition.
     */
    internal fun startAuth(params: JSONObject? = null) {
        Timber.d("Start auth")
        BaseApplication.getInstance().authCondition = AuthCondition.Proceed(params)
    }

    internal fun processDeepLink(deepLink: String, extras: Bundle?) {
        // Observed on the main thread because the branches start activities and finish this one.
        // Emissions of false are ignored until a true one arrives.
        sessionManager.authResult
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = {
                            if (it && !isDeepLinkProcessed) {
                                Timber.d("processDeepLink(): deepLink = $deepLink, extras = $extras")

                                // Example: on a fresh install with the extra set to false and a
                                // non-login link, this is false. If onboarding is idle, the link
                                // is stored and the onboarding launch screen opens. If onboarding
                                // is running, the link is only stored.
                                if (shouldBeProcessedImmediately(deepLink)) {
                                    // Drops any stored copy of the same link, and its pop-up, so
                                    // it is not replayed after onboarding.
                                    removePendingDeepLink(deepLink, extras)
                                    deepLinkProcessorViewModel.processDeepLink(deepLink, extras)
                                } else if (!isOnboardingInProgress()) {
                                    addPendingDeepLink(deepLink, extras)
                                    goToNextScreen()
                                } else {
                                    addPendingDeepLink(deepLink, extras)
                                    finishActivity()
                                }

                                isDeepLinkProcessed = true
                            }
                        }
                )
                .addTo(disposable)
    }

    private fun addPendingDeepLink(deepLink: String, extras: Bundle?) {
        OnboardingStorage.addPendingDeepLink(PendingDeepLink(deepLink, extras))
    }

    private fun removePendingDeepLink(deepLink: String, extras: Bundle?) {
        val pndgDeepLink = PendingDeepLink(deepLink, extras)
        OnboardingStorage.removePendingDeepLink(pndgDeepLink)
        ConfigurationsRepository.getInstance(this).removePopUp(pndgDeepLink)
    }

    private fun goToNextScreen() {
        startActivity(OnboardingIntentProvider.getNextStepIntent(this, ActionType.LAUNCH))
        finishActivity()
    }

    private fun shouldBeProcessedImmediately(deepLink: String): Boolean {
        // Short-circuit order means the link is only parsed when neither the first launch is
        // complete nor the launch is internal.
        return sessionStorage.firstLaunchCompleted || launchedInternally || getProcessImmediately(deepLink)
    }

    /**
     * Single exit point used by every branch that ends this screen.
     */
    internal fun finishActivity() {
        finish()
    }

    /**
     * Login links bypass the pending queue even during the first launch.
     */
    private fun getProcessImmediately(deepLink: String) =
            DeepLinksModule.isLinkLogin(Uri.parse(deepLink))
}
