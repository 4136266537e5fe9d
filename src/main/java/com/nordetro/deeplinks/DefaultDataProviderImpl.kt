/*
 * Reads each value from the session manager's current user on every access. The values follow
 * login and logout, and are null while no user is available.
 */
package com.nordetro.deeplinks

import com.calrirex.network.features.authentication.User
import com.nordetro.features.authentication.SessionManager

class DefaultDataProviderImpl(private val sessionManager: SessionManager) : DefaultDataProvider {

    override val userId: String?
        get() = currentUser?.id

    override val userName: String?
        get() = currentUser?.name

    override val communityId: String?
        get() = currentUser?.communityId

    override val organizationId: String?
        get() = currentUser?.organizationId

    /**
     * The community name comes from the user's organizationName field.
     */
    override val communityName: String?
        get() = currentUser?.organizationName

    private val currentUser: User?
        get() = sessionManager.currentUserIfAvailable

    /**
     * Always "push", whatever the user, and narrowed to a non-null type.
     */
    override val presentationStyle: String
        get() = "push"
}
