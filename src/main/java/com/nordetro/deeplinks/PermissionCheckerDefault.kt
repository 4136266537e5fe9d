/*
 * Answers each flag by asking the session manager on every read. Nothing is cached, so results
 * always reflect the current session.
 */
package com.nordetro.deeplinks

import com.nordetro.features.authentication.SessionManager

class PermissionCheckerDefault(
    private val sessionManager: SessionManager
) : PermissionChecker {

    override val userIsRegistered: Boolean
        get() = sessionManager.currentUserIsRegistered()

    override val userIsVerified: Boolean
        get() = sessionManager.currentUserIsVerified()

    override val shouldShowPaywall: Boolean
        get() = sessionManager.shouldShowPaywall()
}
