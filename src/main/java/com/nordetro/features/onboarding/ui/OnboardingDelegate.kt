/*
 * Declares what a screen hosting onboarding must provide: moving between steps, showing or hiding
 * the back and skip buttons, finishing the flow and exposing its current step. Callers that omit
 * completeFirstLaunch pass false.
 */
package com.nordetro.features.onboarding.ui

import com.calrirex.network.features.authentication.OnboardingStep

interface OnboardingDelegate {
    fun isOnboardingInProgress(): Boolean
    fun goToNextStep(): Boolean
    fun goToPreviousStep(): Boolean
    fun showBackButton()
    fun hideBackButton()
    fun hideSkipButton()
    fun showSkipButton()
    fun completeCurrentStep(): Boolean
    fun ensureOnboardingState()
    fun collectUserKeys()
    fun completeOnboarding(completeFirstLaunch: Boolean = false)

    val onboardingStep: OnboardingStep?

    companion object {
        const val EXTRA_ONBOARDING_STEP = "com.calrirex.onboarding.intent.extra.ONBOARDING_STEP"
    }
}
