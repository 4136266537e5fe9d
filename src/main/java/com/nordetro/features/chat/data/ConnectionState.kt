package com.nordetro.features.chat.data

/**
 * A connection state.
 */
enum class ConnectionState {
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
    FAILED,
}
