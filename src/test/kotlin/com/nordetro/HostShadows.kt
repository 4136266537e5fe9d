package com.nordetro

import android.app.NotificationChannelGroup
import android.app.NotificationManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNotificationManager

/**
 * The notification service as Android runs it, where Robolectric's differs: a channel group looked up by a null id
 * (a channel in no group) is none, where Robolectric's map throws. The app asks for each channel's group in every
 * request's headers, so once any notification channel exists every request failed. Named in robolectric.properties.
 */
@Implements(NotificationManager::class)
class NotificationManagerAsOnAndroid : ShadowNotificationManager() {
    /**
     * Only a null id is answered here, with null; any other id still goes to Robolectric's lookup,
     * so its behaviour for unknown ids is unchanged.
     */
    @Implementation
    override fun getNotificationChannelGroup(id: String?): NotificationChannelGroup? = id?.let { super.getNotificationChannelGroup(it) }
}
