// Stand-in for com.sendbird.android.exception.SendbirdException (Sendbird Chat SDK, not to be had): an error the
// chat service stand-in answers with.
package com.sendbird.android.exception

class SendbirdException @JvmOverloads constructor(message: String, val code: Int = ERR_REQUEST_FAILED) : Exception(message) {
    companion object {
        const val ERR_REQUEST_FAILED = 800220
        const val ERR_CONNECTION_REQUIRED = 800101
        const val ERR_INVALID_INITIALIZATION = 800100
        const val ERR_CHANNEL_NOT_FOUND = 400201
    }
}
