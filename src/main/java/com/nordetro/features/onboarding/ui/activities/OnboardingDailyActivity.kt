/*
 * Shows a daily as one onboarding step by extending DailyActivity and forwarding every
 * OnboardingDelegate member to an OnboardingDelegateDefault. createIntent packs the step and the
 * daily into the launch intent. onCreate builds the delegate around the binding's back and skip
 * buttons. Because the delegate is lateinit, none of the forwarded members may be called before
 * onCreate has run.
 */
package com.nordetro.features.onboarding.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calrirex.network.features.authentication.OnboardingStep
import com.nordetro.features.dailies.ui.activities.DailyActivity
import com.nordetro.features.onboarding.ui.OnboardingDelegate
import com.nordetro.features.onboarding.ui.OnboardingDelegateDefault

class OnboardingDailyActivity : DailyActivity(), OnboardingDelegate {

    companion object {

        /**
         * The step goes under a literal key, while the daily's id and the daily itself go under
         * DailyActivity's own keys. The parent screen therefore receives its usual extras and also
         * learns it was launched from onboarding.
         */
        fun createIntent(context: Context, onboardingStep: OnboardingStep.Daily): Intent {
            return Intent(context, OnboardingDailyActivity::class.java).apply {

                putExtra("com.calrirex.onboarding.intent.extra.ONBOARDING_STEP", onboardingStep)
                putExtra(DailyActivity.EXTRA_LAUNCHED_FROM_ONBOARDING, true)

                putExtra(DailyActivity.EXTRA_DAILY_ID, onboardingStep.daily.id)
                putExtra(
                    DailyActivity.EXTRA_DAILY,
                    onboardingStep.daily
                )
            }
        }

    }

    // region [Delegates]

    private lateinit var onboardingDelegate: OnboardingDelegate

    // endregion [Delegates]

    // region [OnboardingDelegate]

    override val onboardingStep: OnboardingStep.Daily
        get() = onboardingDelegate.onboardingStep as OnboardingStep.Daily

    /**
     * The onboardingStep getter above casts the delegate's step to OnboardingStep.Daily, so it
     * throws ClassCastException if the delegate holds any other kind of step.
     */
    override fun isOnboardingInProgress() = onboardingDelegate.isOnboardingInProgress()

    override fun ensureOnboardingState() {
        onboardingDelegate.ensureOnboardingState()
    }

    override fun goToPreviousStep(): Boolean {
        return onboardingDelegate.goToPreviousStep()
    }

    override fun goToNextStep(): Boolean {
        return onboardingDelegate.goToNextStep()
    }

    override fun completeCurrentStep(): Boolean {
        return onboardingDelegate.completeCurrentStep()
    }

    override fun completeOnboarding(completeFirstLaunch: Boolean) {
        onboardingDelegate.completeOnboarding(completeFirstLaunch)
    }

    override fun showBackButton() {
        onboardingDelegate.showBackButton()
    }

    override fun hideBackButton() {
        onboardingDelegate.hideBackButton()
    }

    override fun showSkipButton() {
        onboardingDelegate.showSkipButton()
    }

    override fun hideSkipButton() {
        onboardingDelegate.hideSkipButton()
    }

    override fun collectUserKeys() {
        onboardingDelegate.collectUserKeys()
    }

    // endregion [OnboardingDelegate]

    // region [FragmentActivity]

    override fun onCreate(savedInstanceState: Bundle?) {
        // The delegate is built only after the parent's onCreate has finished, and it reads its
        // back and skip buttons from binding.
        super.onCreate(savedInstanceState)

        // Initialize the OnboardingDelegate
        onboardingDelegate = createOnboardingDelegate()
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, not only after creation, so onboarding state is checked again
        // each time the screen comes back to the front.
        ensureOnboardingState()
    }

    override fun onBackPressed() {

        // Only a true result lets the default back handling run. On false the press is consumed
        // and the screen stays.
        when (goToPreviousStep()) {

            true -> super.onBackPressed()
            false -> Unit

        }

    }

    // endregion [FragmentActivity]

    // region [Helpers]

    private fun createOnboardingDelegate(): OnboardingDelegate {
        return OnboardingDelegateDefault(
            activity = this,
            backButton = binding.backButton,
            skipButton = binding.skipButton
        )
    }

    // endregion [Helpers]

}
