/*
 * Chat inbox screen that waits for ChatManager to initialise and connect, and shows loading or
 * error states in the meantime. Once connected, it adds a channel list child fragment and, when
 * given a channel URL, opens that channel once in PrayChannelActivity. A successful init calls
 * connect(), while a CONNECTED state adds the list, redirects if needed and clears the status.
 * Failed init or connection shows an error, and the status view's action calls connect() again.
 * The redirectedToChannel flag is kept in saved state so the redirect happens only once.
 * newInstance supplies the channel URL, anchor message id, header flag and screen name as
 * arguments.
 */
package com.nordetro.features.chat.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import com.nordetro.R
import com.nordetro.common.ui.FragmentViewBindingDelegate
import com.nordetro.common.ui.fragments.BaseFragment
import com.nordetro.databinding.ChatFragmentBinding
import com.nordetro.features.chat.ChatManager
import com.nordetro.features.chat.data.ConnectionState
import com.nordetro.features.chat.data.InitState
import com.nordetro.features.chat.ui.PrayUIKitFragmentFactory
import com.nordetro.features.chat.ui.activities.PrayChannelActivity
import com.sendbird.uikit.fragments.ChannelListFragment
import com.sendbird.uikit.widgets.StatusFrameView

class ChatFragment : BaseFragment(R.layout.chat_fragment) {

    /**
     * The binding is only valid while the fragment's view exists.
     */
    private val binding: ChatFragmentBinding by FragmentViewBindingDelegate(this, ChatFragmentBinding::bind)
    private val chatManager: ChatManager by lazy { ChatManager.getInstance(requireContext()) }

    /**
     * Set after the first redirect, and restored from saved state in onViewCreated.
     */
    private var redirectedToChannel = false

    private val channelUrl: String?
        get() = requireArguments().getString("KEY_CHANNEL_URL")

    /**
     * This reads 0 when the key is absent or newInstance stored a null message id, so 0 means no
     * anchor message.
     */
    private val messageId: Long
        get() = requireArguments().getLong("KEY_ANCHOR_MESSAGE_ID")

    private val useHeader: Boolean
        get() = requireArguments().getBoolean(ARG_KEY_USE_HEADER)

    /**
     * Bundle.getString with a default also returns "Chat Inbox" when newInstance stored a null
     * screen name.
     */
    override val screenName: String get() = requireArguments().getString(ARG_KEY_SCREEN_NAME, "Chat Inbox")

    /**
     * message_id is reported as null when messageId is 0, for example when the inbox opens without
     * a message.
     */
    override val screenParams: Map<String, Any?> get() = mapOf("channel_id" to channelUrl, "message_id" to messageId.takeIf { it > 0 })

    /**
     * The lookup by tag finds a list that childFragmentManager restored after recreation, so it is
     * not added twice.
     */
    private val channelListFragment get() = childFragmentManager.findFragmentByTag(CHANNEL_LIST_TAG) as? ChannelListFragment?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saved state takes priority; otherwise the field keeps its value, which matters when only
        // the view is recreated and the fragment instance survives.
        redirectedToChannel = savedInstanceState?.getBoolean(STATE_REDIRECTED_TO_CHANNEL) ?: redirectedToChannel
        setUpViews()
        subscribeToChatUpdates()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_REDIRECTED_TO_CHANNEL, redirectedToChannel)
    }

    private fun setUpViews() {
        binding.statusFrameView.apply {
            // Retry connecting on error.
            setOnActionEventListener { chatManager.connect() }
            // The status stays LOADING until the init or connection observers change it.
            setStatus(StatusFrameView.Status.LOADING)
        }
    }

    private fun setUpChannelListFragment() {
        // Repeated CONNECTED events end here once the list exists, so the current list is not
        // replaced.
        if (channelListFragment != null) return
        childFragmentManager.commit {
            replace(R.id.container, createChannelListFragment(), CHANNEL_LIST_TAG)
        }
    }

    private fun createChannelListFragment(): ChannelListFragment {
        return PrayUIKitFragmentFactory.newChannelListFragment(
            bundleOf("KEY_CHANNEL_URL" to channelUrl, "KEY_ANCHOR_MESSAGE_ID" to messageId),
            useHeader,
        )
    }

    private fun redirectToChannelIfNeeded() {
        // The connection observer can fire CONNECTED more than once, so the channel is opened only
        // on the first time for this screen, including after recreation.
        if (redirectedToChannel) return

        // ifEmpty turns an empty URL into null, so only a non-empty URL opens a channel.
        channelUrl?.ifEmpty { null }?.let { channelUrl ->
            startActivity(PrayChannelActivity.createIntent(requireActivity(), channelUrl, messageId))
            // The flag is set only after startActivity has been called for a real URL.
            redirectedToChannel = true
        }
    }

    private fun subscribeToChatUpdates() {
        chatManager.initState.observe(viewLifecycleOwner) { initState ->
            when (initState) {
                // Init only triggers connect(); the connectionState observer below then drives the
                // UI.
                InitState.SUCCEED -> chatManager.connect()
                InitState.FAILED -> binding.statusFrameView.setStatus(
                    StatusFrameView.Status.ERROR)
                else -> Unit
            }
        }

        chatManager.connectionState.observe(viewLifecycleOwner) { connState ->
            when (connState) {
                ConnectionState.CONNECTED -> {
                    // The list is added before the channel opens, so the inbox is already in place
                    // under the channel screen.
                    setUpChannelListFragment()
                    redirectToChannelIfNeeded()

                    binding.statusFrameView.setStatus(
                        StatusFrameView.Status.NONE)
                }
                // Here the status view's action listener from setUpViews lets the user retry with
                // connect().
                ConnectionState.FAILED -> binding.statusFrameView.setStatus(
                    StatusFrameView.Status.CONNECTION_ERROR)
                else -> Unit
            }
        }
    }

    companion object {
        private const val ARG_KEY_SCREEN_NAME = "screen_name"
        private const val ARG_KEY_USE_HEADER = "use_header"
        private const val CHANNEL_LIST_TAG = "channel_list"
        private const val STATE_REDIRECTED_TO_CHANNEL = "state_redirected_to_channel"

        /**
         * Null arguments are stored as null bundle values; the getters turn them into a null URL,
         * message id 0, header off and the default screen name.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            channelUrl: String? = null,
            messageId: Long? = null,
            useHeader: Boolean = false,
            screenName: String? = null,
        ): ChatFragment {
            return ChatFragment().apply {
                arguments = bundleOf(
                    "KEY_CHANNEL_URL" to channelUrl,
                    "KEY_ANCHOR_MESSAGE_ID" to messageId,
                    ARG_KEY_USE_HEADER to useHeader,
                    ARG_KEY_SCREEN_NAME to screenName,
                )
            }
        }
    }
}
