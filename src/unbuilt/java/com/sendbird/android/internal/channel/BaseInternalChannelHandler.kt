/*
 * Declares the internal callbacks a channel handler receives for local message upserts and
 * cancellations, message update acks, poll vote acks and changes to a channel's message offset
 * timestamp.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.poll.PollVoteEvent

internal interface BaseInternalChannelHandler {
    fun onMessageOffsetTimestampChanged(
        channel: BaseChannel,
    )

    fun onLocalMessageUpserted(
        upsertResult: MessageUpsertResult,
    )

    fun onLocalMessageCancelled(
        canceledMessage: BaseMessage,
    )

    fun onMessageUpdateAckReceived(
        channel: BaseChannel,
        message: BaseMessage,
    )

    /**
     * Takes a GroupChannel rather than a BaseChannel, unlike the other channel-level callbacks.
     */
    fun onPollVoteAckReceived(
        channel: GroupChannel,
        event: PollVoteEvent,
    )
}
