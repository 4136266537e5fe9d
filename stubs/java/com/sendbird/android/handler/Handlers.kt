// Stand-in for the callback interfaces of com.sendbird.android.handler (Sendbird Chat SDK, not to be had):
// GroupChannelCallbackHandler and the others the UIKit stand-in and ChatManager pass. The SDK stand-in calls them on
// the main thread, like the SDK.
package com.sendbird.android.handler

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.UserMessage
import com.sendbird.android.user.User

fun interface GroupChannelCallbackHandler {
    fun onResult(groupChannel: GroupChannel?, e: SendbirdException?)
}

fun interface GroupChannelListHandler {
    fun onResult(channels: List<GroupChannel>?, e: SendbirdException?)
}

fun interface CompletionHandler {
    fun onResult(e: SendbirdException?)
}

fun interface InitResultHandler {
    fun onResult(e: SendbirdException?)
}

fun interface ConnectHandler {
    fun onConnected(user: User?, e: SendbirdException?)
}

fun interface UserMessageHandler {
    fun onResult(message: UserMessage?, e: SendbirdException?)
}

fun interface BaseMessagesHandler {
    fun onResult(messages: List<BaseMessage>?, e: SendbirdException?)
}

fun interface CountHandler {
    fun onResult(totalCount: Int, e: SendbirdException?)
}

/** Events of the group channels the current user belongs to. */
abstract class GroupChannelHandler {
    abstract fun onMessageReceived(channel: GroupChannel, message: BaseMessage)
    open fun onChannelChanged(channel: GroupChannel) {}
}
