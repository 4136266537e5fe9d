/*
 * Expands a Dynamic step into the result steps whose predicates match `values`, checked in
 * condition order. FIRST_MATCH keeps at most one step. Null values give an empty list.
 */
package com.calrirex.network.features.authentication

import timber.log.Timber

fun OnboardingStep.Dynamic.evaluate(values: List<Pair<String, String>>?): List<OnboardingStep> {
    val steps = mutableListOf<OnboardingStep>()
    if (values != null) {
        for (condition in conditions) {
            // The log call evaluates the predicate a second time, separately from the check below.
            Timber.d(
                "evaluate(): predicate = %s; rule = %s; values = %s; result = %b",
                condition.predicate,
                rule,
                values,
                condition.predicate.test(values)
            )
            if (condition.predicate.test(values)) {
                steps.add(condition.result)
                if (rule == OnboardingStep.Dynamic.Rule.FIRST_MATCH) {
                    break
                }
            }
        }
    }
    Timber.d("evaluate(): steps = ${steps.map(OnboardingStep::name)}")
    return steps
}
