/*
 * Reads a mute status from a JSON object, filling fields that parseAs returns as null with
 * defaults.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.shadow.com.google.gson.JsonObject

internal class MutedInfoResult(obj: JsonObject) {
    /**
     * A missing mute flag reads as not muted, and description alone stays nullable.
     */
    val isMuted = obj.parseAs<Boolean>("is_muted") ?: false
    val description = obj.parseAs<String>("description")
    /**
     * The timestamps and remaining duration fall back to -1 when parseAs yields null, which keeps
     * an absent value apart from a real zero.
     */
    val startAt = obj.parseAs<Long>("start_at") ?: -1L
    val endAt = obj.parseAs<Long>("end_at") ?: -1L
    val remainingDuration = obj.parseAs<Long>("remaining_duration") ?: -1L

    override fun toString() = "MutedInfoResult(" +
            "isMuted=$isMuted, " +
            "description=$description, " +
            "startAt=$startAt, " +
            "endAt=$endAt, " +
            "remainingDuration=$remainingDuration)"
}
