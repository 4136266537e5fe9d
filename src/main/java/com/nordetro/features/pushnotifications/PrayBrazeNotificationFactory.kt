package com.nordetro.features.pushnotifications

import android.app.Notification
import com.braze.models.push.BrazeNotificationPayload
import com.braze.push.BrazeNotificationFactory
import com.nordetro.features.chat.services.ChatFirebaseMessagingService

/**
 * Custom BrazeNotificationFactory that handles chat notifications.
 *
 * Chat message payloads are passed to the chat service first; when it handles
 * them, no Braze notification is created. Other payloads go through the
 * standard Braze notification handling.
 */
class PrayBrazeNotificationFactory : BrazeNotificationFactory() {

    /**
     * Returning null here means no Braze notification is shown for payloads the chat service
     * reports as handled.
     */
    override fun createNotification(payload: BrazeNotificationPayload): Notification? {
        // Check if this is a chat message push notification
        if (ChatFirebaseMessagingService.handleBrazePayload(payload)) {
            // Chat message was handled by the chat service,
            // so no notification is created here
            return null
        }

        // Not a chat message, process as regular notification
        return super.createNotification(payload)
    }
}
