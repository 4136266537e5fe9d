/*
 * Sendbird channel screen that, each time it starts, first checks whether the current user still
 * needs a name. If so, it saves a name-capture step in the onboarding repository and hands a copy
 * of its own launch intent to OnboardingIntentProvider. It then opens the next onboarding step and
 * finishes itself. Otherwise the channel shows as usual. createIntent builds the launch intent
 * with the channel URL and an optional anchor message id.
 */
package com.nordetro.features.chat.ui.activities

import android.content.Context
import android.content.Intent
import com.calrirex.network.features.authentication.OnboardingStep
import com.calrirex.network.features.authentication.User
import com.nordetro.R
import com.nordetro.features.authentication.SessionManager
import com.nordetro.features.onboarding.data.ActionType
import com.nordetro.features.onboarding.data.StepsType
import com.nordetro.features.onboarding.repositories.OnboardingRepository
import com.nordetro.features.onboarding.repositories.OnboardingRepositoryDefault
import com.nordetro.features.onboarding.ui.OnboardingIntentProvider
import com.sendbird.uikit.activities.ChannelActivity

class PrayChannelActivity : ChannelActivity() {

    private val sessionManager: SessionManager by lazy { SessionManager.getInstance(this) }
    private val onboardingRepository: OnboardingRepository by lazy { OnboardingRepositoryDefault.getInstance(this) }
    private val currentUser: User? get() = sessionManager.currentUserIfAvailable
    /**
     * True both when no user is available and when the user's name is null or empty, because a
     * missing user makes the safe call yield null.
     */
    private val shouldCaptureUserName get() = currentUser?.name.isNullOrEmpty()


    /**
     * This check runs on every start, not only on creation, so it is repeated whenever the screen
     * becomes visible again.
     */
    override fun onStart() {
        super.onStart()
        val steps = createUserInfoSteps()
        if (steps.isNotEmpty()) {
            captureUserInfo(steps)
            // After onboarding starts, the channel screen closes, so the channel intent now exists
            // only as the copy given to OnboardingIntentProvider.
            finish()
        }
    }

    private fun captureUserInfo(steps: List<OnboardingStep>) {
        onboardingRepository.updateOnboardingSteps(StepsType.CAPTURE_USER_INFO, steps)
        // The copy keeps this screen's channel URL and anchor message extras, and it is registered
        // before the next-step intent is requested.
        OnboardingIntentProvider.overrideDefaultIntent(Intent(intent))
        startActivity(OnboardingIntentProvider.getNextStepIntent(this, ActionType.CAPTURE_USER_INFO))
    }

    /**
     * At most one step is produced, a Name step, when shouldCaptureUserName is true; an empty list
     * lets onStart leave the channel open.
     */
    private fun createUserInfoSteps(): List<OnboardingStep> {
        return buildList {
            if (shouldCaptureUserName) {
                OnboardingStep.Name(
                    title = getString(R.string.what_is_your_name),
                    subtitle = getString(R.string.enter_your_name_so_people_know_who_you_are_on_pray)
                ).also(::add)
            }
        }
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, channelUrl: String, messageId: Long? = null): Intent {
            // These extra keys are the same strings ChatFragment reads from its arguments and
            // passes on to the channel list fragment.
            return Intent(context, PrayChannelActivity::class.java).apply {
                putExtra("KEY_CHANNEL_URL", channelUrl)
                putExtra("KEY_ANCHOR_MESSAGE_ID", messageId)
            }
        }
    }

}
