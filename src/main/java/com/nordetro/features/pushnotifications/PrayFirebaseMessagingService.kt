/*
 * Receives Firebase Cloud Messaging pushes and registration tokens. On creation it registers the
 * default notification channel, and on a new token it resets the token repository before
 * registering the replacement. Each incoming message is logged in detail and then offered to the
 * chat handler first and the Braze handler second. Only when neither claims the message does this
 * service build and post a notification itself. The companion's two createNotification overloads
 * build that notification: the first turns a deeplink into a launch PendingIntent, and the second
 * assembles the NotificationCompat builder.
 */
package com.nordetro.features.pushnotifications

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.media3.common.util.NotificationUtil
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.nordetro.R
import com.nordetro.common.IntentFactory
import com.nordetro.features.chat.services.ChatFirebaseMessagingService
import timber.log.Timber

/**
 * Firebase messaging service that is responsible for displaying
 * push notifications.
 */
class PrayFirebaseMessagingService : FirebaseMessagingService() {

    override fun onCreate() {
        super.onCreate()
        // On Android 8.0 and later a notification needs its channel to exist before it is posted,
        // so the channel is created on service start. 0 is passed in place of a description string
        // resource.
        NotificationUtil.createNotificationChannel(
            this,
            getString(R.string.default_notification_channel_id),
            R.string.default_notification_channel_name,
            0,
            NotificationManager.IMPORTANCE_DEFAULT
        )
    }

    override fun onNewToken(token: String) {
        with(PushNotificationTokenRepository.getInstance(this)) {
            // clear() runs before registerPushNotificationToken, so the new token is registered
            // after the reset, not wiped by it.
            clear()
            registerPushNotificationToken(token)
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Timber.tag(TAG).d(
            "New remote message received from %s: %s",
            message.from,
            message.data
        )

        Timber.tag(TAG).v("========== NOTIFICATION DETAILS ==========")
        message.notification?.let { notification: RemoteMessage.Notification ->
            Timber.tag(TAG).v("Title: %s", notification.title)
            Timber.tag(TAG).v("Body: %s", notification.body)
            Timber.tag(TAG).v("Link: %s", notification.link)
            Timber.tag(TAG).v("Click action: %s", notification.clickAction)
        }

        Timber.tag(TAG).v("========== DATA DETAILS ==========")
        message.data.forEach { (key, value) ->
            Timber.tag(TAG).v("%s: %s", key, value)
        }

        // toIntent copies the message data into the intent extras. Null and empty keys are removed
        // so they are neither logged nor read as content or deeplink below.
        val intent = message.toIntent()
        val data = intent.extras
        if (data != null) {
            data.remove(null)
            data.remove("")
        }

        Timber.tag(TAG).v("========== INTENT DETAILS ==========")
        Timber.tag(TAG).v("%s", intent.data)
        data?.keySet()?.forEach { key ->
            Timber.tag(TAG).d("%s: %s", key, data.get(key))
        }

        // First try to handle as chat RemoteMessage
        val handledAsChatRemoteMessage = ChatFirebaseMessagingService.handleRemoteMessage(this, message)
        // Returning early keeps this service from also posting a notification for a message
        // another handler has claimed.
        if (handledAsChatRemoteMessage) {
            Timber.tag(TAG).d("Remote message handled by Chat handler")
            return
        }

        // Then try to handle as Braze RemoteMessage
        val handledAsBraze = BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, message)
        if (handledAsBraze) {
            Timber.tag(TAG).d("Remote message handled by Braze handler")
            return
        }

        // Messages that share a messageId map to the same id, so a repeat replaces the earlier
        // notification. Messages without a messageId all use DEFAULT_NOTIFICATION_ID, so each one
        // replaces the last.
        val notificationId = message.messageId?.hashCode() ?: DEFAULT_NOTIFICATION_ID
        // Each field prefers the notification payload and then falls back. A data-only message
        // with "gcm.notification.text" and "deeplink" keys gets the default title, that text and
        // that deeplink.
        NotificationUtil.setNotification(
            this,
            notificationId,
            createNotification(
                context = this,
                channelId = getString(R.string.default_notification_channel_id),
                title = message.notification?.title ?: getString(R.string.default_notification_title),
                content = message.notification?.body ?: data?.getString(GCM_NOTIFICATION_TEXT_KEY),
                deeplink = message.notification?.link?.toString() ?: data?.getString(DEEPLINK_KEY)
            )
        )
    }

    companion object {
        private const val TAG = "FCM-Pray"
        private const val GCM_NOTIFICATION_TEXT_KEY = "gcm.notification.text"
        private const val DEEPLINK_KEY = "deeplink"
        const val DEFAULT_NOTIFICATION_ID = 1

        /**
         * Logs the inputs and converts the deeplink, which may be null, into a launch
         * PendingIntent via IntentFactory, then delegates to the overload below.
         */
        fun createNotification(
            context: Context,
            channelId: String,
            title: String?,
            content: String?,
            deeplink: String?,
        ): Notification {
            Timber.tag(TAG).d(
                "createNotification(): title = %s; content = %s; deeplink = %s",
                title,
                content,
                deeplink
            )
            return createNotification(
                context = context,
                channelId = channelId,
                title = title,
                content = content,
                contentIntent = IntentFactory.createLaunchPendingIntent(context, deeplink)
            )
        }

        fun createNotification(
            context: Context,
            channelId: String,
            title: String?,
            content: String?,
            contentIntent: PendingIntent,
        ): Notification {
            // Auto-cancel removes the notification once tapped. VISIBILITY_PUBLIC shows its full
            // content on the lock screen. DEFAULT_ALL requests the default sound, vibration and
            // lights, though on channel-based Android versions the channel's own settings take
            // precedence.
            return NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_notification)
                .setColor(ContextCompat.getColor(context, R.color.notification_tint))
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(contentIntent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .build()
        }
    }
}
