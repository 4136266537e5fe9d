/*
 * Describes session state and refresh for implementers; hasSessionKey derives from sessionKey and
 * treats null and empty keys alike as absent.
 */
package com.sendbird.android.internal.main

import com.sendbird.android.internal.network.session.SessionRefreshResult
import java.util.concurrent.Future

internal interface SessionInterface {
    val useWebSocket: Boolean
    val sessionKey: String?
    val hasSessionKey: Boolean get() = !sessionKey.isNullOrEmpty()
    val hasSavedSessionKey: Boolean
    /**
     * The refresh outcome is read by waiting on the returned Future.
     */
    fun refreshSession(errorCode: Int): Future<SessionRefreshResult>
}
