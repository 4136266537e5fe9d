package com.nordetro.features.media.ui.notifications

import android.content.Context
import androidx.annotation.OptIn
import androidx.core.app.NotificationManagerCompat
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.DefaultMediaNotificationProvider
import com.nordetro.R

/**
 * The playback notification: Media3's default media-style notification with the app's icon, which
 * the service can take down when it resets playback.
 */
@OptIn(UnstableApi::class)
class MediaNotificationProvider(context: Context) : DefaultMediaNotificationProvider(context) {
    private val notificationManager = NotificationManagerCompat.from(context)

    init {
        // Set once at construction, so every notification this provider builds uses the app's
        // icon.
        setSmallIcon(R.drawable.ic_notification)
    }

    /**
     * Removes the playback notification; the session posts it again when something plays.
     */
    fun cancel() {
        // This reaches the notification only while the provider posts under the default id.
        // Cancelling an id that is not showing has no effect.
        notificationManager.cancel(DefaultMediaNotificationProvider.DEFAULT_NOTIFICATION_ID)
    }
}
