package com.nordetro.features.chat.services

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context

import androidx.media3.common.util.NotificationUtil

import com.braze.models.push.BrazeNotificationPayload
import com.google.firebase.messaging.RemoteMessage
import com.nordetro.R
import com.nordetro.features.chat.storage.ChatStorage
import com.nordetro.features.chat.ui.activities.PrayChannelActivity
import com.nordetro.features.pushnotifications.PrayFirebaseMessagingService
import com.sendbird.android.ConnectionState
import com.sendbird.android.SendbirdChat

import kotlin.jvm.JvmStatic

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

object ChatFirebaseMessagingService {

    private const val SENDBIRD_KEY = "sendbird"

    private const val INCREMENT_UNREAD_MESSAGE_COUNT = "increment_unread_message_count"
    private const val UNREAD_MESSAGE_COUNT = "unread_message_count"
    private const val CHANNEL_KEY = "channel"
    private const val MESSAGE_KEY = "message"
    private const val MESSAGE_ID_KEY = "message_id"
    private const val SENDER_KEY = "sender"
    private const val NAME_KEY = "name"
    private const val CHANNEL_URL_KEY = "channel_url"

    @JvmStatic
    fun handleRemoteMessage(context: Context, remoteMessage: RemoteMessage): Boolean {
        val sendbirdPayload = remoteMessage.data[SENDBIRD_KEY]
        return if (sendbirdPayload != null) {
            // Delivery receipts are only sent while the chat connection is already open.
            if (SendbirdChat.getConnectionState() == ConnectionState.OPEN) {
                SendbirdChat.markAsDelivered(remoteMessage.data)
            }
            // Falls back to 1 when the message has no ID, so such notifications replace each
            // other.
            val notificationId = remoteMessage.messageId?.hashCode() ?: 1
            handleSendbirdPayload(context, notificationId, sendbirdPayload)
        } else false
    }

    @JvmStatic
    fun handleBrazePayload(payload: BrazeNotificationPayload): Boolean {
        // Without a context no notification can be shown, so the payload is reported as not
        // handled.
        val context = payload.context ?: return false
        val sendbirdPayload = payload.brazeExtras.getString(SENDBIRD_KEY)
        return if (sendbirdPayload != null) {
            // The custom notification ID is converted to an Int, and 1 is used when it is absent.
            val notificationId = payload.customNotificationId?.toInt() ?: 1
            handleSendbirdPayload(context, notificationId, sendbirdPayload)
        } else false
    }

    private fun handleSendbirdPayload(context: Context, notificationId: Int, payload: String): Boolean =
        try {
            val chatStorage = ChatStorage.getInstance(context)
            val sendbirdJson = JSONObject(payload)
            val channel = sendbirdJson.getJSONObject(CHANNEL_KEY)
            val sender = sendbirdJson.optJSONObject(SENDER_KEY)
            // Prefers the sender's name as the title and uses the channel name when no sender
            // object is present.
            val title = sender?.getString(NAME_KEY) ?: channel.getString(NAME_KEY)
            val message = sendbirdJson.getString(MESSAGE_KEY)
            // Yields 0 when the message ID is missing.
            val messageId = sendbirdJson.optLong(MESSAGE_ID_KEY)
            // When asked to increment, the stored count is used plus one, e.g. stored 4 becomes 5;
            // otherwise the payload's count is taken, defaulting to 0.
            val unreadMessageCount = if (sendbirdJson.optBoolean(INCREMENT_UNREAD_MESSAGE_COUNT, false)) {
                chatStorage.getUnreadMessageCount() + 1
            } else {
                sendbirdJson.optInt(UNREAD_MESSAGE_COUNT, 0)
            }
            val channelUrl = channel.getString(CHANNEL_URL_KEY)

            Timber.d("handleSendbirdPayload(): channel = %s; title = %s; messageId = %d; message = %s; unreadCount = %d",
                channelUrl,
                title,
                messageId,
                message,
                unreadMessageCount,
            )

            val notificationChannelId = context.getString(R.string.inbox_notification_channel_id)
            // Request code 0 with FLAG_UPDATE_CURRENT means each new chat notification's extras
            // replace those of the previous pending intent.
            val contentIntent = PendingIntent.getActivity(context, 0,
                PrayChannelActivity.createIntent(context, channelUrl, messageId),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            val notification = PrayFirebaseMessagingService.createNotification(
                context = context,
                channelId = notificationChannelId,
                title = title,
                content = message,
                contentIntent = contentIntent,
            )
            // Creating the channel before posting is needed on Android 8 and later, where a
            // notification on a missing channel is not shown.
            NotificationUtil.createNotificationChannel(
                context,
                notificationChannelId,
                R.string.inbox_notification_channel_name,
                R.string.inbox_notification_channel_description,
                NotificationManager.IMPORTANCE_HIGH,
            )
            NotificationUtil.setNotification(context, notificationId, notification)

            // The count is stored only after the notification is posted, so a parse failure leaves
            // it unchanged.
            chatStorage.setUnreadMessageCount(unreadMessageCount)

            true
        } catch (e: JSONException) {
            Timber.w(e, "Unable to parse Sendbird payload")
            false
        }
}
