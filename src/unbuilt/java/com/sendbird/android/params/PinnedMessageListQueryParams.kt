package com.sendbird.android.params

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.params.common.MessagePayloadParams

/**
 * Provides the parameters to retrieve a list of pinned messages in a channel.
 */
class PinnedMessageListQueryParams(
    /** Type of channel to load. */
    var channelType: ChannelType,
    /** Channel URL of channel to load. */
    var channelUrl: String,
) {
    /**
     * Sets the limit of the result that should be returned.
     */
    var limit: Int? = null

    /**
     * Specifies whether to include poll details of a poll message.
     */
    var includePollDetails: Boolean? = null

    /**
     * Specifies the payload params of [com.sendbird.android.message.BaseMessage] objects contained in the result.
     */
    var messagePayloadParams: MessagePayloadParams? = null

    /**
     * Internal method, SDK uses this method to support copy builder.
     * @suppress
     */
    fun copy(
        channelType: ChannelType = this.channelType,
        channelUrl: String = this.channelUrl,
        limit: Int? = this.limit,
        messagePayloadParams: MessagePayloadParams? = this.messagePayloadParams,
        includePollDetails: Boolean? = this.includePollDetails,
    ) = PinnedMessageListQueryParams(channelType, channelUrl).apply {
        // limit may stay null; the copy passes null through unchanged.
        this.limit = limit
        // The payload params are copied rather than shared, so editing them on one instance does
        // not alter the other; null stays null.
        this.messagePayloadParams = messagePayloadParams?.copy()
        // A null includePollDetails is carried over as null rather than turned into false.
        this.includePollDetails = includePollDetails
    }
}
