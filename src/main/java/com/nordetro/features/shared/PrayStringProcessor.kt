/*
 * Gives the whole process one StringProcessor, which passes each string to a group made of four
 * other processors. The group is built lazily on the first process call, so the session,
 * subscription, media storage and playback singletons it needs are fetched only then. getInstance
 * returns the same instance every time, tied to the application context.
 */
package com.nordetro.features.shared

import android.content.Context
import com.calrirex.configurableui.StringProcessor
import com.calrirex.configurableui.StringProcessorGroup
import com.nordetro.features.authentication.SessionManager
import com.nordetro.features.media.clients.MediaPlaybackClient
import com.nordetro.features.media.storage.MediaStorage
import com.nordetro.features.media.ui.StringProcessorPlaybackSpeed
import com.nordetro.features.media.ui.StringProcessorSleepTimer
import com.nordetro.features.onboarding.data.StringProcessorUser
import com.nordetro.features.onboarding.storage.OnboardingStorage
import com.nordetro.features.subscriptions.StringProcessorPrice
import com.nordetro.features.subscriptions.SubscriptionManager

class PrayStringProcessor(private val context: Context) : StringProcessor {
    /**
     * The default lazy is synchronized, so the group is built only once even if process is first
     * called from several threads.
     */
    private val stringProcessorGroup: StringProcessorGroup by lazy { createStringProcessorGroup() }

    override fun process(string: String?): String? {
        // A null string goes to the group unchanged; the group decides what comes back.
        return stringProcessorGroup.process(string)
    }

    private fun createStringProcessorGroup(): StringProcessorGroup {
        // OnboardingStorage.registrationDetails is read once, when the group is built.
        return StringProcessorGroup(
                listOf(
                        StringProcessorUser(
                                SessionManager.getInstance(context),
                                OnboardingStorage.registrationDetails,
                        ),
                        StringProcessorPrice(SubscriptionManager.getInstance(context)),
                        StringProcessorPlaybackSpeed(context, MediaStorage.getInstance(context)),
                        StringProcessorSleepTimer(context, MediaPlaybackClient.getInstance(context)),
                )
        )
    }

    companion object {
        @Volatile
        private var INSTANCE: PrayStringProcessor? = null

        @JvmStatic
        fun getInstance(context: Context): PrayStringProcessor {
            // The first check skips locking once the instance exists. The second check inside
            // synchronized, together with @Volatile, stops two threads from each creating an
            // instance.
            return INSTANCE ?: synchronized(this) {
                // The application context keeps the singleton from holding on to an Activity; any
                // context given in later calls is ignored.
                INSTANCE ?: PrayStringProcessor(context.applicationContext).also {
                    INSTANCE = it
                }
            }
        }
    }
}
