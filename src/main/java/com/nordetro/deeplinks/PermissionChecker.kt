/*
 * Declares three read-only flags: whether the current user is registered, is verified, and should
 * see the paywall.
 */
package com.nordetro.deeplinks

interface PermissionChecker {

    val userIsRegistered: Boolean

    val userIsVerified: Boolean

    val shouldShowPaywall: Boolean
}
