/*
 * Combines the session contract with event listening and gives access to the current Session and
 * its handler.
 */
package com.sendbird.android.internal.network.session

import com.sendbird.android.handler.SessionHandler
import com.sendbird.android.internal.eventdispatcher.EventListener
import com.sendbird.android.internal.main.SessionInterface

internal interface SessionManager : SessionInterface, EventListener {
    fun getSession(): Session?

    fun isFeedSession(): Boolean = getSession()?.isFeedSession == true

    fun setSessionHandler(sessionHandler: SessionHandler)
}
