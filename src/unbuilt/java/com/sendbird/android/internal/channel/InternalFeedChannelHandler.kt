/*
 * A feed channel handler that passes each BaseInternalChannelHandler callback on to an optional
 * wrapped internal handler. It also adds two feed-only hooks, one for notification message status
 * updates and one for the user's last read time. Both hooks have empty default bodies for
 * subclasses to override. The class is abstract, so it is used only through subclasses.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.FeedChannelHandler
import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.poll.PollVoteEvent

/**
 * May be null; every forwarding override then drops the event without effect.
 */
internal abstract class InternalFeedChannelHandler(
    private val internalChannelHandler: BaseInternalChannelHandler?
) : FeedChannelHandler(), BaseInternalChannelHandler {
    override fun onMessageOffsetTimestampChanged(
        channel: BaseChannel
    ) {
        internalChannelHandler?.onMessageOffsetTimestampChanged(channel)
    }

    /**
     * The wrapped handler is not called here, because BaseInternalChannelHandler declares no such
     * method; only subclasses act on it.
     */
    open fun onNotificationMessageStatusUpdated(
        channel: BaseChannel,
        messages: List<BaseMessage>
    ) {

    }

    /**
     * Empty by default, like the status hook, and likewise not forwarded.
     */
    open fun onMyLastReadUpdated(
        channel: BaseChannel,
        timestamp: Long
    ) {

    }

    override fun onLocalMessageUpserted(upsertResult: MessageUpsertResult) {
        internalChannelHandler?.onLocalMessageUpserted(upsertResult)
    }

    override fun onLocalMessageCancelled(canceledMessage: BaseMessage) {
        internalChannelHandler?.onLocalMessageCancelled(canceledMessage)
    }

    override fun onMessageUpdateAckReceived(
        channel: BaseChannel,
        message: BaseMessage
    ) {
        internalChannelHandler?.onMessageUpdateAckReceived(channel, message)
    }

    override fun onPollVoteAckReceived(
        channel: GroupChannel,
        event: PollVoteEvent,
    ) {
        internalChannelHandler?.onPollVoteAckReceived(channel, event)
    }
}
