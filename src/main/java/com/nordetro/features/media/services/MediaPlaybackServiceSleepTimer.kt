/*
 * Runs a sleep timer for the playback service. Each tick sends a custom command carrying the
 * remaining milliseconds. On finish, it pauses the forwarding player if the sleep timer is still
 * enabled in the control state, then asks the service to cancel the timer.
 */
package com.nordetro.features.media.services

import android.os.CountDownTimer
import androidx.core.os.bundleOf

class MediaPlaybackServiceSleepTimer(
    millisInFuture: Long,
    countDownInterval: Long,
    private val service: MediaPlaybackService,
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        service.sendCustomCommand(
            action = "com.calrirex.media.playback.event.SLEEP_TIMEOUT_LEFT_MS",
            extras = bundleOf("com.calrirex.media.playback.extra.SLEEP_TIMEOUT_MS" to millisUntilFinished),
        )
    }

    override fun onFinish() {
        // The flag is read at finish time, so a timer disabled in the meantime does not pause
        // playback. cancelSleepTimer runs in either case.
        if (service.currentMediaControlsState.sleepTimerEnabled) {
            service.forwardingPlayer.pause()
        }

        service.cancelSleepTimer()
    }
}
