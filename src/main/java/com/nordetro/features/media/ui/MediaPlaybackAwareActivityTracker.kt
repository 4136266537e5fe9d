package com.nordetro.features.media.ui

import com.nordetro.features.media.ui.activities.MediaPlaybackAwareActivity
import java.util.UUID

/**
 * Remembers the newest playback screen still alive, so the mini player can finish it when the
 * listener closes playback.
 */
object MediaPlaybackAwareActivityTracker {
    var activityInstanceId: UUID? = null
        private set

    /**
     * The newest created screen wins, replacing any id recorded earlier.
     */
    fun onCreated(activity: MediaPlaybackAwareActivity) {
        activityInstanceId = activity.instanceId
    }

    fun onDestroyed(activity: MediaPlaybackAwareActivity) {
        // Cleared only when the destroyed screen is the recorded one. An older screen dying after
        // a newer one was created leaves the newer id in place.
        if (activityInstanceId == activity.instanceId) {
            activityInstanceId = null
        }
    }
}
