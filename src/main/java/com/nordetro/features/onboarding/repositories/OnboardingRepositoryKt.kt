@file:JvmName("OnboardingRepositoryKt")

package com.nordetro.features.onboarding.repositories

import com.calrirex.network.features.authentication.OnboardingStep
import com.calrirex.network.features.authentication.evaluate
import com.calrirex.network.features.templates.UserKey

private typealias DynamicEvaluation = Pair<OnboardingStep.Dynamic, List<UserKey>?>

/**
 * Process-wide cache that never evicts; a null key list is a separate entry from an empty one.
 */
private val dynamicRegistry = mutableMapOf<DynamicEvaluation, List<OnboardingStep>>()

/**
 * Evaluates the dynamic step for the specified user keys, caching the result per step and user keys.
 */
internal fun OnboardingStep.Dynamic.evaluate(userKeys: List<UserKey>?): List<OnboardingStep> {
	// Keyed by the step and key list, so the step is evaluated only once per pair for the life of
	// the process.
	return dynamicRegistry.getOrPut(this to userKeys) {
		evaluate(userKeys?.mapNotNull { key -> key.value?.let { key.name to it } })
	}
}
