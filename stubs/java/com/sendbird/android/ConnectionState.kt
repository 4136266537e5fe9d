// Stand-in for com.sendbird.android.ConnectionState (Sendbird Chat SDK, not to be had): the state of the connection
// to the chat service (stubs/java/com/sendbird/standin/ChatService).
package com.sendbird.android

enum class ConnectionState {
    CONNECTING,
    OPEN,
    CLOSED,
}
