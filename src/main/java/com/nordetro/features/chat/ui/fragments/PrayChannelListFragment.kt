/*
 * Customises the Sendbird channel list: the header buttons go back or start a new message, rows
 * open a channel, and long presses show a push/leave menu. Before a new message can be written,
 * the current session user is checked for a name and a verified phone. Any missing item becomes an
 * onboarding step. Those steps are stored in the onboarding repository, and the onboarding flow is
 * launched with the new-message intent set as the provider's default intent. When nothing is
 * missing, the new-message screen opens directly.
 */
package com.nordetro.features.chat.ui.fragments

import android.view.View
import com.calrirex.network.features.authentication.OnboardingStep
import com.nordetro.R
import com.nordetro.features.analytics.ui.AnalyticsAwareClickListener
import com.nordetro.features.authentication.SessionManager
import com.nordetro.features.chat.ChatManager
import com.nordetro.features.chat.ui.activities.NewMessageActivity
import com.nordetro.features.chat.ui.activities.PrayChannelActivity
import com.nordetro.features.onboarding.data.ActionType
import com.nordetro.features.onboarding.data.StepsType
import com.nordetro.features.onboarding.repositories.OnboardingRepository
import com.nordetro.features.onboarding.repositories.OnboardingRepositoryDefault
import com.nordetro.features.onboarding.ui.OnboardingIntentProvider
import com.sendbird.android.channel.GroupChannel
import com.sendbird.uikit.fragments.ChannelListFragment
import com.sendbird.uikit.model.DialogListItem
import com.sendbird.uikit.modules.components.HeaderComponent
import com.sendbird.uikit.utils.ChannelUtils
import com.sendbird.uikit.utils.DialogUtils
import com.sendbird.uikit.vm.ChannelListViewModel

class PrayChannelListFragment : ChannelListFragment() {

    /**
     * A single listener, used only to log the header's new-message button click under an
     * overridden button name.
     */
    private val analyticsAwareClickListener = AnalyticsAwareClickListener(null)

    private val chatManager by lazy { ChatManager.getInstance(requireContext()) }
    private val sessionManager by lazy { SessionManager.getInstance(requireContext()) }
    private val onboardingRepository: OnboardingRepository by lazy { OnboardingRepositoryDefault.getInstance(requireContext()) }

    private val currentUser
        get() = sessionManager.currentUserIfAvailable

    /**
     * True when there is no current user or when the name is null or empty.
     */
    private val shouldCaptureUserName
        get() = currentUser?.name.isNullOrEmpty()

    /**
     * A missing user or a null hasVerifiedPhone both count as unverified, so only an explicit true
     * skips the phone steps.
     */
    private val shouldCaptureUserPhoneNumber
        get() = currentUser?.hasVerifiedPhone != true

    override fun onPause() {
        super.onPause()

        chatManager.updateUnreadMessageCount()
    }

    override fun onBindHeaderComponent(headerComponent: HeaderComponent, viewModel: ChannelListViewModel) {
        super.onBindHeaderComponent(headerComponent, viewModel)

        headerComponent.setOnLeftButtonClickListener {
            // The left header button hands off to the host activity's back handling.
            requireActivity().onBackPressed()
        }

        headerComponent.setOnRightButtonClickListener { view ->
            analyticsAwareClickListener.onClick(view, null,
                overriddenButtonName = getString(R.string.analytics_new_message)
            )

            // The analytics click is logged before the flow starts, whichever branch
            // startNewMessageFlow takes.
            startNewMessageFlow()
        }
    }

    override fun onItemClicked(view: View, position: Int, channel: GroupChannel) {
        // Clicks that arrive after the fragment is no longer alive are ignored, so requireActivity
        // is not reached on a detached fragment.
        if (isFragmentAlive()) {
            startChannelActivity(channel.url)
        }
    }

    override fun onItemLongClicked(view: View, position: Int, channel: GroupChannel) {
        if (isFragmentAlive()) {
            showListContextMenu(channel)
        }
    }

    private fun showListContextMenu(channel: GroupChannel) {
        // The push item offers the opposite of the channel's current state, for example "push on"
        // when push is currently off.
        val pushDialogItem = if (ChannelUtils.isChannelPushOff(channel)) {
            DialogListItem(R.string.sb_text_channel_list_push_on)
        } else {
            DialogListItem(R.string.sb_text_channel_list_push_off)
        }

        val leaveDialogItem = DialogListItem(R.string.sb_text_channel_list_leave)

        // Broadcast channels offer no leave option
        val items = if (channel.isBroadcast) arrayOf(pushDialogItem) else arrayOf(pushDialogItem, leaveDialogItem)

        DialogUtils.showListDialog(
            requireContext(),
            ChannelUtils.makeTitleText(requireContext(), channel),
            items
        ) { _, _, item ->
            if (item.key == R.string.sb_text_channel_list_leave) {
                leaveChannel(channel)
            } else {
                // Toggles push: when push is off this passes true and turns it on. The error toast
                // names the direction that was attempted, so a failure while push was off shows
                // the "push on" error.
                val isPushNotificationOff = ChannelUtils.isChannelPushOff(channel)
                viewModel.setPushNotification(channel, isPushNotificationOff) { e ->
                    if (e != null) {
                        toastError(
                            if (isPushNotificationOff)
                                R.string.sb_text_error_push_notification_on
                            else
                                R.string.sb_text_error_push_notification_off
                        )
                    }
                }
            }
        }
    }

    private fun captureUserInfo(steps: List<OnboardingStep>) {
        // The steps are saved before the first step's intent is built, because getNextStepIntent
        // works from the stored CAPTURE_USER_INFO flow.
        onboardingRepository.updateOnboardingSteps(StepsType.CAPTURE_USER_INFO, steps)

        OnboardingIntentProvider.overrideDefaultIntent(createNewMessageActivity())

        startActivity(OnboardingIntentProvider.getNextStepIntent(requireActivity(), ActionType.CAPTURE_USER_INFO))
    }

    /**
     * Builds the steps in a fixed order: name, then phone, then phone verification. A user with a
     * name but no verified phone gets two steps, and no current user gets all three.
     */
    private fun createUserInfoSteps(): List<OnboardingStep> {
        val steps = mutableListOf<OnboardingStep>()

        if (shouldCaptureUserName) {
            steps.add(
                OnboardingStep.Name(
                    getString(R.string.what_is_your_name),
                    getString(R.string.enter_your_name_so_people_know_who_you_are_on_pray)
                )
            )
        }

        if (shouldCaptureUserPhoneNumber) {
            // Phone entry and its verification are always added as a pair.
            steps.add(OnboardingStep.Phone(getString(R.string.what_is_your_mobile_number), null))
            steps.add(OnboardingStep.PhoneVerification(null, null))
        }

        return steps
    }

    private fun startNewMessageFlow() {
        val userInfoSteps = createUserInfoSteps()
        // An empty list means the user already has a name and a verified phone, so onboarding is
        // skipped.
        if (userInfoSteps.isNotEmpty()) {
            captureUserInfo(userInfoSteps)
        } else {
            startNewMessageActivity()
        }
    }

    private fun startChannelActivity(channelUrl: String) {
        startActivity(PrayChannelActivity.createIntent(requireActivity(), channelUrl))
    }

    private fun startNewMessageActivity() {
        startActivity(createNewMessageActivity())
    }

    /**
     * Shared by both paths: it is launched directly, or installed as the onboarding default
     * intent.
     */
    private fun createNewMessageActivity() = NewMessageActivity.createIntent(requireActivity())
}
