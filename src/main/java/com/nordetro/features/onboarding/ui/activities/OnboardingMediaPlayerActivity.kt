/*
 * Plays onboarding media as one onboarding step by extending MediaPlayerActivity and forwarding
 * every OnboardingDelegate member to an OnboardingDelegateDefault built in onCreate. The four
 * members that move between steps or finish onboarding call stop() before delegating. The
 * delegate's back and skip callbacks also call stop(), so playback is halted on those paths too.
 * Because the delegate is lateinit, its members need onCreate to have run first. onResume checks
 * the onboarding state again, and back presses go through goToPreviousStep.
 */
package com.nordetro.features.onboarding.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calrirex.network.features.authentication.OnboardingStep
import com.nordetro.features.media.data.mediaTypeCompat
import com.nordetro.features.media.ui.activities.MediaPlayerActivity
import com.nordetro.features.onboarding.ui.OnboardingDelegate
import com.nordetro.features.onboarding.ui.OnboardingDelegateDefault

class OnboardingMediaPlayerActivity : MediaPlayerActivity(), OnboardingDelegate {

    companion object {

        /**
         * The media type is passed as the ordinal of mediaTypeCompat, an Int. It only means
         * something to a reader that maps it back by position, so reordering the enum's entries
         * would change which type it names.
         */
        fun createIntent(context: Context, onboardingStep: OnboardingStep.MediaPlayer): Intent {
            return Intent(context, OnboardingMediaPlayerActivity::class.java).apply {

                putExtra("com.calrirex.onboarding.intent.extra.ONBOARDING_STEP", onboardingStep)
                putExtra(MediaPlayerActivity.EXTRA_LAUNCHED_FROM_ONBOARDING, true)

                putExtra(MediaPlayerActivity.EXTRA_CONTENT_ID, onboardingStep.content.id)
                putExtra(MediaPlayerActivity.EXTRA_CONTENT, onboardingStep.content)
                putExtra(MediaPlayerActivity.EXTRA_MEDIA_TYPE, onboardingStep.content.mediaTypeCompat.ordinal)
            }
        }

    }

    // region [Delegates]

    private lateinit var onboardingDelegate: OnboardingDelegate

    // endregion [Delegates]

    // region [OnboardingDelegate]

    override val onboardingStep: OnboardingStep.MediaPlayer
        get() = onboardingDelegate.onboardingStep as OnboardingStep.MediaPlayer

    /**
     * The onboardingStep getter above casts to OnboardingStep.MediaPlayer and throws
     * ClassCastException if the delegate holds any other kind of step.
     */
    override fun isOnboardingInProgress() = onboardingDelegate.isOnboardingInProgress()

    override fun ensureOnboardingState() {
        onboardingDelegate.ensureOnboardingState()
    }

    override fun goToPreviousStep(): Boolean {
        // stop() runs before the delegate decides anything, so playback halts even when the
        // delegate returns false and the step does not change.
        stop()
        return onboardingDelegate.goToPreviousStep()
    }

    override fun goToNextStep(): Boolean {
        stop()
        return onboardingDelegate.goToNextStep()
    }

    override fun completeCurrentStep(): Boolean {
        stop()
        return onboardingDelegate.completeCurrentStep()
    }

    override fun completeOnboarding(completeFirstLaunch: Boolean) {
        stop()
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
        // The parent's onCreate finishes first, then the delegate is given its buttons from
        // binding.
        super.onCreate(savedInstanceState)

        // Initialize the OnboardingDelegate
        onboardingDelegate = createOnboardingDelegate()
    }

    override fun onResume() {
        super.onResume()

        ensureOnboardingState()
    }

    override fun onBackPressed() {
        // This calls the overridden goToPreviousStep, so playback is stopped before the delegate
        // decides. On true the default back handling runs; on false the press is consumed.
        when (goToPreviousStep()) {

            true -> super.onBackPressed()
            false -> Unit

        }

    }

    // endregion [FragmentActivity]

    // region [Helpers]

    private fun createOnboardingDelegate(): OnboardingDelegate {
        // Passing stop() as both button callbacks means back and skip taps handled inside the
        // delegate also halt playback.
        return OnboardingDelegateDefault(
            activity = this,
            backButton = binding.backButton,
            skipButton = binding.skipButton,
            onBackButtonCallback = { stop() },
            onSkipButtonCallback = { stop() }
        )
    }

    // endregion [Helpers]

}
