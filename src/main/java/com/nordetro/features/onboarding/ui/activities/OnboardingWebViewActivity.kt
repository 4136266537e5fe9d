/*
 * Shows an HTML onboarding step inside the inherited web view screen and forwards onboarding
 * operations to a delegate. The delegate is built in onStart from the fragment's back and skip
 * buttons, plus two callbacks that show and hide a progress bar. The progress handler is made in
 * onCreate, so it exists before the delegate can call it. Back navigation matches the templates
 * step.
 */
package com.nordetro.features.onboarding.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.calrirex.network.features.authentication.OnboardingStep
import com.nordetro.features.authentication.SessionStorage
import com.nordetro.features.mainscreen.ui.activities.HomeActivity
import com.nordetro.features.onboarding.ui.OnboardingDelegate
import com.nordetro.features.onboarding.ui.OnboardingDelegateDefault
import com.nordetro.module.webview.WebViewActivity
import com.nordetro.utils.ProgressBarHandler

import kotlin.properties.Delegates

class OnboardingWebViewActivity : WebViewActivity(), OnboardingDelegate {

    private lateinit var progressBarHandler: ProgressBarHandler

    /**
     * Delegates.notNull throws IllegalStateException if read before onStart assigns it, for
     * example from a forwarding call made inside onCreate.
     */
    private var onboardingDelegate: OnboardingDelegate by Delegates.notNull()

    override val onboardingStep
        get() = onboardingDelegate.onboardingStep as OnboardingStep.Html

    override fun isOnboardingInProgress() = onboardingDelegate.isOnboardingInProgress()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must exist before onStart, because the delegate's progress lambdas use it.
        progressBarHandler = ProgressBarHandler(this)
    }

    override fun onStart() {
        super.onStart()

        // Unlike the other steps, the delegate is made here, so a new one replaces the old each
        // time the activity restarts.
        onboardingDelegate = createOnboardingDelegate()
    }

    override fun onResume() {
        super.onResume()

        // onResume follows onStart, so the delegate is already set here.
        ensureOnboardingState()
    }

    @Suppress("DeprecatedCallableAddReplaceWith")
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The delegate decides whether back leaves the screen; if it returns false, nothing else
        // happens.
        if (goToPreviousStep()) {
            // Leaving the last screen of the task: fall back to home once the first launch is done
            if (isTaskRoot && SessionStorage.getInstance(this).firstLaunchCompleted) {
                startActivity(HomeActivity.createIntent(this))
            }
            super.onBackPressed()
        }
    }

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

    /**
     * The lambdas read progressBarHandler only when the delegate calls them, not when this runs.
     */
    private fun createOnboardingDelegate(): OnboardingDelegate = OnboardingDelegateDefault(
        this,
        fragment.backButton, fragment.skipButton,
        { progressBarHandler.showProgress() },
        { progressBarHandler.hideProgress() }
    )

    companion object {

        // Sends the step's raw HTML string for the web view, and marks the launch as coming from
        // onboarding. It also carries the step itself and asks for the next step on completion.
        fun createIntent(context: Context, onboardingStep: OnboardingStep.Html): Intent {
            return Intent(context, OnboardingWebViewActivity::class.java)
                .putExtra("com.nordetro.module.webview.HTML", onboardingStep.html.html)
                .putExtra(WebViewActivity.EXTRA_LAUNCHED_FROM_ONBOARDING, true)
                .putExtra("com.calrirex.onboarding.intent.extra.ONBOARDING_STEP", onboardingStep)
                .putExtra("go_to_next_onboarding_step_when_complete", true)
        }

    }

}
