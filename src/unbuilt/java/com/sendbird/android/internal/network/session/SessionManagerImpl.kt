/*
 * Keeps the current login session in step with connection commands from the event dispatcher, and
 * owns a SessionRefresher that renews the session key. An AuthenticatingCommand replaces any
 * session with one loaded from cache and starts a new refresher for the auth token. A later
 * AuthenticatedCommand stores the returned key, a LogoutCommand drops everything, and a
 * SessionExpiredCommand asks the refresher for a new key. The refresher reports back through
 * onNewSession, fetchNewToken and onRefreshSessionTaskFinished. Those results go to the internal
 * handler and to the app's SessionHandler. clearSession and createNewSession are synchronized so
 * the session and its refresher are swapped together.
 */
package com.sendbird.android.internal.network.session

import com.sendbird.android.handler.SessionHandler
import com.sendbird.android.handler.SessionTokenRequester
import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.eventdispatcher.EventListener
import com.sendbird.android.internal.handler.InternalSessionHandler
import com.sendbird.android.internal.handler.SessionRefresherHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.Command
import com.sendbird.android.internal.network.commands.internal.AuthApiFailedCommand
import com.sendbird.android.internal.network.commands.internal.AuthenticatedCommand
import com.sendbird.android.internal.network.commands.internal.AuthenticatingCommand
import com.sendbird.android.internal.network.commands.internal.ExternalDisconnectedCommand
import com.sendbird.android.internal.network.commands.internal.InternalDisconnectedCommand
import com.sendbird.android.internal.network.commands.internal.LogoutCommand
import com.sendbird.android.internal.network.commands.internal.ReconnectingCommand
import com.sendbird.android.internal.network.commands.ws.SessionExpiredCommand
import com.sendbird.android.internal.network.connection.LogoutReason
import com.sendbird.android.internal.utils.LineTimeLogger
import com.sendbird.android.internal.utils.runOnThreadOption
import java.util.concurrent.Future

internal class SessionManagerImpl(
    private val context: SendbirdContext
) : SessionManager, EventListener, SessionRefresherHandler {
    /**
     * Null until an AuthenticatingCommand arrives and again after logout; each derived property
     * below falls back to empty, null or false while it is null.
     */
    override var session: Session? = null

    /**
     * When set, it receives refresh results before the app's SessionHandler does.
     */
    var internalSessionHandler: InternalSessionHandler? = null

    private var sessionHandler: SessionHandler? = null
    private val sessionKeyPrefs: SessionKeyPrefs
    private var sessionRefresher: SessionRefresher? = null

    init {
        LineTimeLogger.add("ssm1")
        // One SessionKeyPrefs serves every session this manager loads, so logoutSession's clearAll
        // wipes the saved keys for any user.
        sessionKeyPrefs = SessionKeyPrefs(context.applicationContext)
        LineTimeLogger.add("ssm2")
    }

    override fun setSessionHandler(sessionHandler: SessionHandler) {
        this.sessionHandler = sessionHandler
    }

    override val serviceList: List<Service>
        get() = session?.services ?: emptyList()

    override val sessionKey: String?
        get() = session?.sessionKey

    override val hasSessionKey: Boolean
        get() = super.hasSessionKey

    override val isFeedSession: Boolean
        get() = super.isFeedSession

    /**
     * Reads the persisted key through the session, not the in-memory one, and is false with no
     * session even if a key is still on disk.
     */
    override val hasSavedSessionKey: Boolean
        get() = session?.sessionKeyPrefs?.savedKey() != null

    /**
     * A WebSocket is used only when the session's services include Chat.
     */
    override val useWebSocket: Boolean
        get() = session?.services?.contains(Service.Chat) ?: false

    override fun refreshSession(errorCode: Int): Future<SessionRefreshResult>? {
        Logger.dev("refreshSession: $errorCode, session null: ${session == null}.")
        // Returns null when there is no refresher, that is before the first AuthenticatingCommand
        // or after logout; the current time is passed along with the error code.
        return sessionRefresher?.submitRefreshTask(errorCode, System.currentTimeMillis())
    }

    private fun logoutSession(reason: LogoutReason) {
        Logger.d(">> SessionManagerImpl::logoutSession($reason)")
        // The refresher is destroyed with interruption for every reason except
        // SESSION_TOKEN_REVOKED.
        clearSession(reason != LogoutReason.SESSION_TOKEN_REVOKED)
        sessionKeyPrefs.clearAll()
    }

    override fun onEvent(command: Command, completionHandler: () -> Unit) {
        Logger.dev("onEvent(command: $command)")
        when (command) {
            is AuthenticatedCommand -> {
                Logger.dev("AuthenticationCommand ${command.javaClass}")
                Logger.d("_____ connected session=${session != null}")
                // Without a session key the completion handler is not invoked.
                val sessionKey = command.sessionKey ?: return
                // The key is dropped if no session exists; createNewSession normally made one on
                // the preceding AuthenticatingCommand.
                session?.setSessionKey(SessionKeyInfo(sessionKey, command.services))
            }
            is AuthenticatingCommand -> {
                createNewSession(command)
            }
            is LogoutCommand -> {
                logoutSession(command.reason)
            }
            is AuthApiFailedCommand,
            is ReconnectingCommand -> { }
            ExternalDisconnectedCommand -> { }
            is InternalDisconnectedCommand -> { }
            is SessionExpiredCommand -> {
                // The command's reason is used as the error code, and the returned Future is
                // ignored, so event handling does not wait for the refresh.
                refreshSession(command.reason)
            }
        }
        // Reached by every branch except the early return for a missing session key.
        completionHandler.invoke()
    }

    @Synchronized
    private fun clearSession(interruptRefresher: Boolean) {
        Logger.d("clearSession(interruptRefresher=$interruptRefresher)")

        session = null

        sessionRefresher?.destroy(interruptRefresher)
        sessionRefresher = null
    }

    @Synchronized
    private fun createNewSession(command: AuthenticatingCommand) {
        Logger.d("createNewSession: ${command.userId}")

        // Tears down and interrupts the previous refresher before a new one replaces it, so two
        // refreshers never run for this manager.
        clearSession(true)

        // Restores any key previously cached for this user, so requests can proceed before
        // authentication completes.
        session = Session.loadFromCache(command.userId, sessionKeyPrefs)

        sessionRefresher = SessionRefresherImpl(
            context,
            command.authToken,
            hasSessionHandler = sessionHandler != null,
            this
        )
    }

    override fun onNewSession(sessionKeyInfo: SessionKeyInfo): Boolean {
        // Returns false when the session was cleared while the refresh was running.
        return session?.setSessionKey(sessionKeyInfo) ?: false
    }

    override fun fetchNewToken(sessionTokenRequester: SessionTokenRequester) {
        Logger.d("fetchNewToken")
        // The app's SessionHandler is asked for a new token and supplies it through the given
        // requester.
        runOnThreadOption(sessionHandler) { it.onSessionTokenRequired(sessionTokenRequester) }
    }

    override fun onRefreshSessionTaskFinished(refreshResult: SessionRefreshResult) {
        Logger.d("onUpdateSessionTaskFinished: $refreshResult")
        when (refreshResult) {
            is SessionRefreshed -> {
                // Only the first successful refresh notifies the handlers; later refreshes are
                // silent.
                if (refreshResult.firstRefresh) {
                    internalSessionHandler?.onSessionRefreshed()
                    runOnThreadOption(sessionHandler) { it.onSessionRefreshed() }
                }
            }
            is SessionRefreshError -> {
                internalSessionHandler?.onSessionError(refreshResult.error)
                runOnThreadOption(sessionHandler) { it.onSessionError(refreshResult.error) }
            }
            is SessionRevoked -> {
                // The app's onSessionClosed runs only as the internal handler's callback, so it is
                // never called while internalSessionHandler is null.
                internalSessionHandler?.onSessionClosed {
                    runOnThreadOption(sessionHandler) { it.onSessionClosed() }
                }
            }
        }
    }
}
