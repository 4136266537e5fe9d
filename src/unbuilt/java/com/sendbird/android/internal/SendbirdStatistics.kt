/*
 * Gives Java callers a static appendStat that passes the stat type and data map to
 * SendbirdChat.sendbirdChatMain and returns its Boolean.
 */
package com.sendbird.android.internal

import com.sendbird.android.SendbirdChat
import kotlin.jvm.JvmStatic

object SendbirdStatistics {
    @JvmStatic
    fun appendStat(type: String, data: Map<String, Any>): Boolean =
        SendbirdChat.sendbirdChatMain.appendStat(type, data)
}
