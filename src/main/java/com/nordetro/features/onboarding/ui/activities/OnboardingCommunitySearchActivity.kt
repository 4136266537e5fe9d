/*
 * Runs the community search screen as an onboarding step: the user opens a community profile, and
 * joining there completes the step. Picking a community starts the profile screen for a result; a
 * RESULT_OK reply with the request code shows progress and asks the delegate to complete the step.
 * Back presses, the buttons and step checks are all forwarded to an OnboardingDelegate built in
 * onCreate, which is also handed this screen's show and hide progress actions.
 */
package com.nordetro.features.onboarding.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calrirex.network.features.authentication.OnboardingStep
import com.nordetro.features.communities.search.CommunitySearchActivity
import com.nordetro.features.onboarding.ui.OnboardingDelegate
import com.nordetro.features.onboarding.ui.OnboardingDelegateDefault
import com.nordetro.module.community.communityfullscreenprofile.CommunityFullScreenProfileActivity

class OnboardingCommunitySearchActivity : CommunitySearchActivity(), OnboardingDelegate {

    // region Members

    private lateinit var onboardingDelegate: OnboardingDelegate

    // region OnboardingDelegate

    override val onboardingStep: OnboardingStep.CommunitySearch
        get() = onboardingDelegate.onboardingStep as OnboardingStep.CommunitySearch

    /**
     * Like the other forwarders, this throws if called before onCreate sets the lateinit delegate.
     */
    override fun isOnboardingInProgress() = onboardingDelegate.isOnboardingInProgress()

    // endregion

    // endregion

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        onboardingDelegate = createOnboardingDelegate()
    }

    override fun onResume() {
        super.onResume()
        ensureOnboardingState()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later reads of intent see the newest extras, not the ones
        // that launched the screen.
        setIntent(intent)
    }

    override fun onBackPressed() {
        // The default back handling runs only when the delegate reports it moved back.
        if (goToPreviousStep()) {
            super.onBackPressed()
        }
    }

    /**
     * Replaces the parent's hook with a no-op, leaving back handling to onBackPressed here.
     */
    override fun addOnBackPressedListener() = Unit

    override fun onCommunityClicked(communityId: String) {
        startActivityForResult(
            CommunityFullScreenProfileActivity.createIntent(
                this@OnboardingCommunitySearchActivity,
                communityId
            ),
            JOIN_COMMUNITY_REQUEST_CODE
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both checks are needed: a cancelled profile screen or another request code leaves the
        // step open.
        if (resultCode == Activity.RESULT_OK &&
            requestCode == JOIN_COMMUNITY_REQUEST_CODE) {
            // Progress is shown before completing the step; hiding it again is left to the lambdas
            // given to the delegate.
            showProgress()
            completeCurrentStep()
        }
    }

    override fun ensureOnboardingState() = onboardingDelegate.ensureOnboardingState()

    // endregion

    // region OnboardingDelegate

    override fun goToPreviousStep() = onboardingDelegate.goToPreviousStep()

    override fun goToNextStep() = onboardingDelegate.goToNextStep()

    override fun completeCurrentStep() = onboardingDelegate.completeCurrentStep()

    override fun completeOnboarding(completeFirstLaunch: Boolean) {
        onboardingDelegate.completeOnboarding(completeFirstLaunch)
    }

    override fun showBackButton() = onboardingDelegate.showBackButton()

    override fun hideBackButton() = onboardingDelegate.hideBackButton()

    override fun showSkipButton() = onboardingDelegate.showSkipButton()

    override fun hideSkipButton() = onboardingDelegate.hideSkipButton()

    override fun collectUserKeys() = onboardingDelegate.collectUserKeys()

    // endregion

    // region Private

    private fun createOnboardingDelegate(): OnboardingDelegate {
        // The two lambdas let the delegate drive this screen's progress indicator.
        return OnboardingDelegateDefault(
            this,
            backButton,
            skipButton,
            { showProgress() },
            { hideProgress() }
        )
    }

    // endregion

    // region Companion

    companion object {
        /**
         * Ties onActivityResult to the profile launch made in onCommunityClicked.
         */
        private const val JOIN_COMMUNITY_REQUEST_CODE = 100

        fun createIntent(
            context: Context,
            onboardingStep: OnboardingStep.CommunitySearch
        ): Intent {
            return Intent(context, OnboardingCommunitySearchActivity::class.java).apply {
                putExtra("com.calrirex.onboarding.intent.extra.ONBOARDING_STEP", onboardingStep)
            }
        }
    }

    // endregion
}
