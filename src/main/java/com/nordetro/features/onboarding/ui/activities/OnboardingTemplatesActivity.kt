/*
 * Shows an onboarding step's template content by reusing TemplatesActivity, with navigation and
 * button handling forwarded to a delegate built from the binding's back and skip buttons. Screen
 * name and parameters come from the step's own metrics, while the inherited tracking hooks are
 * overridden to return false and do nothing. User keys come from the fragment tagged
 * "TemplatesFragment" and are collected each time the screen pauses. Back navigation mirrors the
 * web view step: the delegate decides, and a root task returns to home after the first launch.
 */
package com.nordetro.features.onboarding.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.calrirex.network.features.authentication.OnboardingStep
import com.calrirex.network.features.templates.UserKey
import com.nordetro.features.authentication.SessionStorage
import com.nordetro.features.mainscreen.ui.activities.HomeActivity
import com.nordetro.features.onboarding.ui.OnboardingDelegate
import com.nordetro.features.onboarding.ui.OnboardingDelegateDefault
import com.nordetro.features.templates.ui.activities.TemplatesActivity
import com.nordetro.features.userkeys.providers.UserKeysProvider

import timber.log.Timber

class OnboardingTemplatesActivity : TemplatesActivity(), OnboardingDelegate, UserKeysProvider {

    /**
     * Set in onCreate; reading it earlier throws, because it is lateinit.
     */
    private lateinit var onboardingDelegate: OnboardingDelegate

    /**
     * Null when the step's templates content carries no screenMetrics; screenParams below follows
     * the same rule.
     */
    override val screenName: String?
        get() = onboardingStep.templatesContent.screenMetrics?.screenName

    override val screenParams: Map<String, *>?
        get() = onboardingStep.templatesContent.screenMetrics?.metricsProperties

    override val onboardingStep: OnboardingStep.Template
        get() = onboardingDelegate.onboardingStep as OnboardingStep.Template

    override fun isOnboardingInProgress() = onboardingDelegate.isOnboardingInProgress()

    /**
     * Tracking is switched off here, with a false start result and an empty end hook, while the
     * name and parameters stay available.
     */
    override fun startScreenTracking() = false

    override fun endScreenTracking() {}

    /**
     * Null if no fragment has that tag or it does not implement UserKeysProvider; otherwise that
     * fragment's answer is returned unchanged.
     */
    override fun getUserKeys(): List<UserKey>? =
        (supportFragmentManager.findFragmentByTag("TemplatesFragment") as? UserKeysProvider)?.getUserKeys()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created after super.onCreate, since the delegate takes the buttons from binding.
        onboardingDelegate = createOnboardingDelegate()
    }

    override fun onResume() {
        super.onResume()

        ensureOnboardingState()
    }

    override fun onPause() {
        super.onPause()

        // Gathers the keys on every pause, so they are taken before the screen leaves the
        // foreground, whichever way it leaves.
        collectUserKeys()
    }

    @Suppress("DeprecatedCallableAddReplaceWith")
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (goToPreviousStep()) {
            // Leaving the last screen of the task: fall back to home once the first launch is done
            if (isTaskRoot && SessionStorage.getInstance(this).firstLaunchCompleted) {
                // Home is started before super.onBackPressed finishes this root activity.
                startActivity(HomeActivity.createIntent(this))
            }
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only logs; any handling of the result stays in the superclass.
        Timber.d("onActivityResult(): requestCode = $requestCode; resultCode = $resultCode")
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

    private fun createOnboardingDelegate(): OnboardingDelegate =
        OnboardingDelegateDefault(this, binding.backButton, binding.skipButton)

    companion object {

        fun createIntent(context: Context, onboardingStep: OnboardingStep.Template): Intent {
            // The step's content goes in twice: once as the onboarding step and once as templates
            // content. The three true flags hide the mini player, turn off refresh and hide the
            // close button. The last flag asks for the next onboarding step when this one
            // completes.
            return Intent(context, OnboardingTemplatesActivity::class.java)
                .putExtra("com.calrirex.onboarding.intent.extra.ONBOARDING_STEP", onboardingStep)
                .putExtra("com.calrirex.templates.extra.TEMPLATES_CONTENT", onboardingStep.templatesContent)
                .putExtra("com.calrirex.templates.extra.HIDE_MINI_PLAYER", true)
                .putExtra("com.calrirex.templates.extra.DISABLE_REFRESH", true)
                .putExtra("com.calrirex.templates.extra.HIDE_CLOSE_BUTTON", true)
                .putExtra("go_to_next_onboarding_step_when_complete", true)
        }

    }

}
