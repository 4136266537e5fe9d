/*
 * Evaluates an OnboardingPredicate tree against key/value pairs, treating a missing predicate as
 * passing.
 */
package com.calrirex.network.features.authentication

fun OnboardingPredicate?.test(values: List<Pair<String, String>>) =
    this?.test(values) ?: true

internal fun OnboardingPredicate.evaluate(values: List<Pair<String, String>>): Boolean {
    // In leaf mode, a true leaf still needs every AND child to be true, and a false leaf becomes
    // true if any OR child is.
    return delegate?.test(values)?.let {
        var joined = it
        if (joined) {
            andPredicates?.forEach { predicate ->
                joined = joined && predicate.evaluate(values)
            }
        } else {
            orPredicates?.forEach { predicate ->
                joined = joined || predicate.evaluate(values)
            }
        }
        joined
    } ?: run {
        // With no comparison, the node starts true only if AND is non-empty, so a node with
        // neither list is false.
        var joined = andPredicates.isNullOrEmpty().not()
        andPredicates?.forEach {
            joined = joined && it.evaluate(values)
        }
        orPredicates?.forEach {
            joined = joined || it.evaluate(values)
        }
        joined
    }
}
