/*
 * Keeps one user's session key and the services it covers, restoring it from SessionKeyPrefs on
 * creation and writing every accepted change back there. setSessionKey is synchronized and swaps
 * in a new key only when its total service weight is not below the current one.
 */
package com.sendbird.android.internal.network.session

import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.log.Logger

internal data class Session(
    private val userId: String,
    private var sessionKeyInfo: SessionKeyInfo?,
    val sessionKeyPrefs: SessionKeyPrefs,
) {
    companion object {
        /**
         * When the prefs hold no key for this user, the session starts with a null key and an
         * empty service list.
         */
        internal fun loadFromCache(userId: String, sessionKeyPrefs: SessionKeyPrefs): Session {
            val decryptedSessionKey = sessionKeyPrefs.decryptedSessionKey(userId)

            return Session(
                userId = userId,
                sessionKeyInfo = decryptedSessionKey?.let {
                    SessionKeyInfo(it.sessionKey, it.services)
                },
                sessionKeyPrefs = sessionKeyPrefs
            )
        }
    }

    internal val sessionKey: String? get() = sessionKeyInfo?.sessionKey

    internal val services: List<Service> get() = sessionKeyInfo?.services ?: emptyList()

    /**
     * This is true only for exactly one service that is Feed, so a key covering Feed plus another
     * service is not a feed session.
     */
    internal val isFeedSession: Boolean get() = sessionKeyInfo?.services?.singleOrNull() == Service.Feed

    @Synchronized
    fun setSessionKey(sessionKeyInfo: SessionKeyInfo): Boolean {
        Logger.d(
            ">> Session::setSessionKey(), " +
                "current service=${this.sessionKeyInfo?.services}, new " +
                "service=${sessionKeyInfo.services}"
        )
        // A key is skipped only when the current weight is strictly greater. For example, if the
        // current weights are 2 and 1 and the new weight is 3, the new key still replaces the
        // current one.
        if (this.sessionKeyInfo != null &&
            this.sessionKeyInfo!!.services.sumOf { it.weight } >
            sessionKeyInfo.services.sumOf { it.weight }
        ) {
            Logger.d("Current service priority is higher than new one. Skip setting session key.")
            return false
        }

        this.sessionKeyInfo = sessionKeyInfo
        // Saving after the in-memory update lets a later loadFromCache restore this key.
        sessionKeyPrefs.saveSessionKey(userId, sessionKeyInfo)
        return true
    }
}
