/*
 * Wraps an ExoPlayer so that media-session controls follow the service's current control state,
 * and so that previous/next requests go through the service instead of the player's own playlist.
 * getAvailableCommands rebuilds the command set from service.currentMediaControlsState on every
 * call, and isCommandAvailable checks that rebuilt set. Seek requests are clamped into the current
 * item's duration before reaching the wrapped player. Next/previous read the target id, content
 * type and request data from the current MediaItem and hand them to service.playFromMediaId.
 */
package com.nordetro.features.media.services

import androidx.media3.common.C
import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.nordetro.features.media.data.contentType
import com.nordetro.features.media.data.hasNext
import com.nordetro.features.media.data.hasPrevious
import com.nordetro.features.media.data.nextMediaId
import com.nordetro.features.media.data.previousMediaId
import com.nordetro.features.media.data.requestData
import timber.log.Timber

class MediaPlaybackServiceForwardingPlayer(
    private val service: MediaPlaybackService,
    player: ExoPlayer,
) : ForwardingPlayer(player) {

    /**
     * Goes through the overridden getAvailableCommands, so the answer reflects the
     * service-adjusted set rather than the wrapped player's.
     */
    override fun isCommandAvailable(command: Int): Boolean =
        availableCommands.contains(command)

    override fun getAvailableCommands(): Player.Commands {
        val builder = super.getAvailableCommands()
            .buildUpon()
            .run {
                // The four skip commands are removed unconditionally, so this set never advertises
                // them, even when hasNextMediaItem returns true.
                remove(Player.COMMAND_SEEK_TO_NEXT)
                remove(Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM)
                remove(Player.COMMAND_SEEK_TO_PREVIOUS)
                remove(Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM)

                // Each flag both adds and removes its command. A command the wrapped player lacks
                // is still advertised when the flag is on, and one it has is hidden when the flag
                // is off.
                if (service.currentMediaControlsState.playPauseEnabled) {
                    add(Player.COMMAND_PLAY_PAUSE)
                } else {
                    remove(Player.COMMAND_PLAY_PAUSE)
                }
                if (service.currentMediaControlsState.seekingEnabled) {
                    add(Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM)
                } else {
                    remove(Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM)
                }
                if (service.currentMediaControlsState.rewindEnabled) {
                    add(Player.COMMAND_SEEK_BACK)
                } else {
                    remove(Player.COMMAND_SEEK_BACK)
                }
                if (service.currentMediaControlsState.fastForwardEnabled) {
                    add(Player.COMMAND_SEEK_FORWARD)
                } else {
                    remove(Player.COMMAND_SEEK_FORWARD)
                }

                build()
            }

        return builder
    }

    override fun seekForward() {
        // Goes through the clamping seekTo below. For example, at 58000 ms in a 60000 ms item with
        // a 10000 ms increment, the target of 68000 ms becomes 60000 ms.
        seekTo(currentPosition + seekForwardIncrement)
    }

    override fun seekBack() {
        // A target below zero, such as 3000 ms minus a 10000 ms increment, is clamped to 0.
        seekTo(currentPosition - seekBackIncrement)
    }

    override fun seekTo(positionMs: Long) {
        val mediaDurationMs = duration

        // When the duration is unknown, the seek is dropped instead of being passed on.
        if (mediaDurationMs == C.TIME_UNSET) return

        val playbackPositionMs = positionMs.coerceIn(0, mediaDurationMs)

        Timber.v(
            "seekTo(): playbackPosition = %d ms; mediaDuration = %d ms",
            playbackPositionMs,
            mediaDurationMs,
        )

        super.seekTo(playbackPositionMs)
    }

    override fun hasNextMediaItem(): Boolean {
        // With no current item, there is no next item.
        currentMediaItem?.let { mediaItem ->
            return mediaItem.hasNext
        } ?: return false
    }

    override fun hasPreviousMediaItem(): Boolean {
        currentMediaItem?.let { mediaItem ->
            return mediaItem.hasPrevious
        } ?: return false
    }

    override fun seekToNextMediaItem() {
        if (!hasNextMediaItem()) return

        val mediaId = currentMediaItem?.nextMediaId!!
        val contentType = currentMediaItem?.contentType
        // Content type and request data are carried over from the current item to the request for
        // the adjacent one.
        val requestData = currentMediaItem?.requestData

        // The player's playlist is not used; the service loads the new id.
        service.playFromMediaId(
            mediaId = mediaId,
            contentType = contentType,
            resumePlayback = true,
            playWhenReady = false,
            requestData = requestData,
        )
    }

    override fun seekToPreviousMediaItem() {
        // Same flow as seekToNextMediaItem, using the previous id.
        if (!hasPreviousMediaItem()) return

        val mediaId = currentMediaItem?.previousMediaId!!
        val contentType = currentMediaItem?.contentType
        val requestData = currentMediaItem?.requestData

        service.playFromMediaId(
            mediaId = mediaId,
            contentType = contentType,
            resumePlayback = true,
            playWhenReady = false,
            requestData = requestData,
        )
    }
}
