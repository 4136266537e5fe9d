/*
 * Builds Media3 command buttons for a media session's custom layout. The two createCommandButton
 * overloads differ only in whether the button triggers a built-in player command or a custom
 * session command. buildCustomLayout uses the session-command overload to turn a
 * MediaControlsState into two buttons, each tagged with a compact notification slot.
 */
package com.nordetro.features.media.data

import android.content.Context
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import androidx.media3.common.Player
import androidx.media3.session.CommandButton
import androidx.media3.session.DefaultMediaNotificationProvider
import androidx.media3.session.SessionCommand
import com.nordetro.R

/**
 * Binds the button to a standard Player command. Extras default to an empty bundle, so no
 * compact-view slot is set unless the caller passes one.
 */
fun createCommandButton(
    @Player.Command playerCommand: Int,
    @DrawableRes iconResId: Int,
    displayName: String,
    extras: Bundle = bundleOf()
) = CommandButton.Builder()
    .setPlayerCommand(playerCommand)
    .setIconResId(iconResId)
    .setDisplayName(displayName)
    .setExtras(extras)
    .build()

/**
 * Same as the overload above, but the button carries a custom SessionCommand identified by its
 * action string instead of a built-in player operation.
 */
fun createCommandButton(
    sessionCommand: SessionCommand,
    @DrawableRes iconResId: Int,
    displayName: String,
    extras: Bundle = bundleOf()
) = CommandButton.Builder()
    .setSessionCommand(sessionCommand)
    .setIconResId(iconResId)
    .setDisplayName(displayName)
    .setExtras(extras)
    .build()

/**
 * Build the custom layout for the media controls.
 *
 * @param context The context to get string resources.
 * @param mediaControlsState The current state of the media controls.
 * @return A list of command buttons that will be the custom layout.
 */
fun buildCustomLayout(
    context: Context,
    mediaControlsState: MediaControlsState
): List<CommandButton> {
    // Always ends up with exactly two buttons, one from each if/else pair below: the left slot
    // first, then the right.
    val commandButtons = mutableListOf<CommandButton>()

    // DefaultMediaNotificationProvider reads this extras key to place a button in the collapsed
    // notification. The value is the slot index: 0 for the left button and 2 for the right.
    val compactMainRowArrangementIndex =
        DefaultMediaNotificationProvider.COMMAND_KEY_COMPACT_VIEW_INDEX

    /** Add in the rewind/seek to previous button. */
    if (mediaControlsState.rewindEnabled) {
        // Rewind takes slot 0 when enabled. The choice depends only on rewindEnabled, so
        // previousEnabled is not read here.
        commandButtons.add(
            createCommandButton(
                sessionCommand = SessionCommand("com.calrirex.media.playback.command.REWIND", bundleOf()),
                iconResId = R.drawable.ic_rewind,
                displayName = context.getString(R.string.media3_controls_seek_back_description),
                extras = bundleOf(compactMainRowArrangementIndex to 0)
            )
        )
    } else {
        // Otherwise slot 0 shows skip-to-previous. For example, a ContentItem with
        // showPreviousNextControls set has rewindEnabled false and lands here.
        commandButtons.add(
            createCommandButton(
                sessionCommand = SessionCommand("com.calrirex.media.playback.command.PLAY_PREVIOUS_MEDIA", bundleOf()),
                iconResId = R.drawable.ic_content_previous,
                displayName = context.getString(R.string.media3_controls_seek_to_previous_description),
                extras = bundleOf(compactMainRowArrangementIndex to 0)
            )
        )
    }

    /** Add in the fast forward/seek to next button. */
    if (mediaControlsState.fastForwardEnabled) {
        // Mirrors the left slot: fast-forward goes in slot 2 when fastForwardEnabled is true,
        // otherwise skip-to-next; nextEnabled is not read.
        commandButtons.add(
            createCommandButton(
                sessionCommand = SessionCommand("com.calrirex.media.playback.command.FAST_FORWARD", bundleOf()),
                iconResId = R.drawable.ic_fast_forward,
                displayName = context.getString(R.string.media3_controls_seek_forward_description),
                extras = bundleOf(compactMainRowArrangementIndex to 2)
            )
        )
    } else {
        commandButtons.add(
            createCommandButton(
                sessionCommand = SessionCommand("com.calrirex.media.playback.command.PLAY_NEXT_MEDIA", bundleOf()),
                iconResId = R.drawable.ic_content_next,
                displayName = context.getString(R.string.media3_controls_seek_to_next_description),
                extras = bundleOf(compactMainRowArrangementIndex to 2)
            )
        )
    }

    return commandButtons
}
