// Stand-in for Algolia InstantSearch Android 3 (com.algolia:instantsearch-android, not to be had):
// only the members the app calls, written from its callers.
package com.algolia.instantsearch.core.connection

/**
 * A link between two parts (a connector and a view, a searcher and a filter state) that can be
 * made and undone.
 */
interface Connection {
    val isConnected: Boolean
    fun connect()
    fun disconnect()
}

/**
 * Base of the connectors: keeps the connected flag; subclasses do their wiring in connect and undo
 * it in disconnect (calling super).
 */
abstract class AbstractConnection : Connection {
    override var isConnected: Boolean = false
        protected set

    override fun connect() {
        isConnected = true
    }

    override fun disconnect() {
        isConnected = false
    }
}

/**
 * A connection whose connect/disconnect run the given blocks once each way.
 */
internal class BlockConnection(
    private val onConnect: () -> Unit,
    private val onDisconnect: () -> Unit,
) : Connection {
    override var isConnected: Boolean = false
        private set

    override fun connect() {
        if (isConnected) return
        onConnect()
        isConnected = true
    }

    override fun disconnect() {
        if (!isConnected) return
        onDisconnect()
        isConnected = false
    }
}

/**
 * Holds connections: adding one connects it, [clear] disconnects and drops them all.
 */
class ConnectionHandler(vararg connections: Connection) {
    private val connections = mutableListOf<Connection>()

    init {
        connections.forEach { plusAssign(it) }
    }

    operator fun plusAssign(connection: Connection) {
        connection.connect()
        connections += connection
    }

    fun clear() {
        connections.forEach { it.disconnect() }
        connections.clear()
    }
}
