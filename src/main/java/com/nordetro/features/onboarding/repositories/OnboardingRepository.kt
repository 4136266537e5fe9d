package com.nordetro.features.onboarding.repositories

import com.calrirex.network.features.authentication.OnboardingConfig
import com.calrirex.network.features.authentication.OnboardingStep
import com.calrirex.network.features.templates.Action
import com.nordetro.common.repositories.BaseRepository
import com.nordetro.features.onboarding.data.ActionType
import com.nordetro.features.onboarding.data.StepsType

interface OnboardingRepository : BaseRepository {
	val currentStep: OnboardingStep?
	val hasPreviousStep: Boolean
	val hasNextStep: Boolean
	val canSkipCurrentStep: Boolean
	val canNavigateBackToPreviousStep: Boolean
	val canNavigateBackToCurrentStep: Boolean

	/**
	 * Moves to the next step to show (evaluating dynamic steps, passing over skipped ones) and
	 * returns it; null when there is none.
	 */
	fun getNextStep(): OnboardingStep?

	/**
	 * Moves back to the previous step and returns it; null when there is none.
	 */
	fun getPreviousStep(): OnboardingStep?

	fun prepareOnboardingSteps(actionType: ActionType): Unit

	fun updateOnboardingSteps(
		stepsType: StepsType,
		steps: List<OnboardingStep>?
	): Unit

	fun updateOnboardingSteps(
		steps: List<OnboardingStep>?,
		completionActions: List<Action>?
	): Unit

	fun updateOnboardingSteps(config: OnboardingConfig): Unit

	/**
	 * When true, steps after the current one are passed over.
	 */
	fun skipRemainingOnboardingSteps(skip: Boolean): Unit

	fun isInProgress(): Boolean

	/**
	 * completeFirstLaunch defaults to false, so first-launch completion must be requested
	 * explicitly.
	 */
	fun completeOnboarding(completeFirstLaunch: Boolean = false): Unit
}
