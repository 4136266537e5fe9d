/*
 * Onboarding step that asks for notification permission through the inherited soft-ask flow and
 * forwards every onboarding operation to a delegate created in onCreate. Whether the permission is
 * granted or denied, the outcome is recorded as the activity result and the step is then
 * completed. The delegate gets no back or skip button views for this screen.
 */
package com.nordetro.features.onboarding.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.calrirex.network.features.authentication.OnboardingStep
import com.nordetro.features.onboarding.ui.OnboardingDelegate
import com.nordetro.features.onboarding.ui.OnboardingDelegateDefault
import com.nordetro.features.permissions.data.Permission
import com.nordetro.features.permissions.ui.activities.SoftAskActivity

class OnboardingPushNotificationsSoftAskActivity : SoftAskActivity(), OnboardingDelegate {

    /**
     * Assigned in onCreate; calling any forwarding member before then throws, because the lateinit
     * is still unset.
     */
    private lateinit var onboardingDelegate: OnboardingDelegate

    /**
     * Throws ClassCastException if the delegate's step is any other OnboardingStep subtype.
     */
    override val onboardingStep
        get() = onboardingDelegate.onboardingStep as OnboardingStep.PushNotificationsSoftAsk

    override fun isOnboardingInProgress() = onboardingDelegate.isOnboardingInProgress()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onboardingDelegate = createOnboardingDelegate()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every return to the foreground, not just the first launch.
        ensureOnboardingState()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Without this, getIntent would keep returning the first launch's intent, so a relaunch
        // with a new step extra would go unseen.
        setIntent(intent)
    }

    @Suppress("DeprecatedCallableAddReplaceWith")
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The screen closes only when the delegate returns true; otherwise the press is consumed
        // here.
        if (goToPreviousStep()) {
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
     * Granted and denied both finish the step; only the result code differs, so the caller can
     * tell them apart.
     */
    override fun onPermissionGranted() {
        setResult(Activity.RESULT_OK)

        completeCurrentStep()
    }

    override fun onPermissionDenied() {
        setResult(Activity.RESULT_CANCELED)

        completeCurrentStep()
    }

    private fun createOnboardingDelegate(): OnboardingDelegate = OnboardingDelegateDefault(this, null, null)

    companion object {

        // Carries the step under the shared onboarding extra key and fixes the requested
        // permission to NOTIFICATIONS.
        fun createIntent(context: Context, onboardingStep: OnboardingStep.PushNotificationsSoftAsk): Intent {
            return Intent(context, OnboardingPushNotificationsSoftAskActivity::class.java)
                .putExtra("com.calrirex.onboarding.intent.extra.ONBOARDING_STEP", onboardingStep)
                .putExtra(SoftAskActivity.EXTRA_PERMISSION, Permission.NOTIFICATIONS)
        }

    }

}
