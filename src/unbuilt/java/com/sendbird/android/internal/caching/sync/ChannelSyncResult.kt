/*
 * Carries a list of group channels together with a token and a has-next flag.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.GroupChannel

internal data class ChannelSyncResult(
    val list: List<GroupChannel>,
    val token: String,
    val hasNext: Boolean,
)
