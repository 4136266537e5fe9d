/*
 * Holds the four GroupChannel values used for sorting: creation time, last message, name and url.
 * The from() factory reads them from a channel.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage

internal data class GroupChannelSortData(
    val createdAt: Long,
    val lastMessage: BaseMessage?,
    val name: String,
    val url: String,
) {
    companion object {
        /**
         * Reads the four properties once, at call time.
         */
        fun from(groupChannel: GroupChannel): GroupChannelSortData = with(groupChannel) {
            GroupChannelSortData(
                createdAt = createdAt,
                lastMessage = lastMessage,
                name = name,
                url = url,
            )
        }
    }

    /**
     * Replaces the data-class toString so that the last message is printed through
     * summarizedToString(), and a null lastMessage prints as null.
     */
    override fun toString(): String {
        return "GroupChannelSortData(" +
            "createdAt=$createdAt, " +
            "lastMessage=${lastMessage?.summarizedToString()}, " +
            "name='$name', " +
            "url='$url')"
    }
}
