package com.sendbird.android.internal.caching.sync

import com.sendbird.android.internal.message.MessageChunk

/**
 * Message sync result that contains the sync direction, and the message chunk result.
 *
 * @property direction the sync direction
 * @property newMessageChunk the synced message chunk
 * @property runLoopAgain whether the run loop should run again
 * @property isChunkExtended whether the message chunk was extended
 */
internal data class MessageSyncResult(
    val direction: MessageSync.Direction,
    val newMessageChunk: MessageChunk?,
    val runLoopAgain: Boolean,
    val isChunkExtended: Boolean
)
