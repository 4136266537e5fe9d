/*
 * Shows a menu of fixed playback speeds, marks the speed saved in MediaStorage as selected, and
 * applies a tapped speed before closing. In onCreate the activity observes the client's
 * now-playing item and loads that item's content into ContentViewModel, so click analytics can
 * carry the content's metrics properties. setUpViews builds the option list once, from the stored
 * speed at that moment. Every tap is logged, but only a different speed is applied and closes the
 * menu.
 */
package com.nordetro.features.media.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.media3.common.MediaItem
import com.calrirex.analytics.data.extendWith
import com.nordetro.R
import com.nordetro.common.ui.activities.BaseActivity
import com.nordetro.common.ui.adapters.OnItemClickListener
import com.nordetro.features.analytics.ui.AnalyticsAwareClickListener
import com.nordetro.features.media.MediaPlaybackAware
import com.nordetro.features.media.clients.MediaPlaybackClient
import com.nordetro.features.media.data.PlaybackSpeedOption
import com.nordetro.features.media.repositories.ContentRepositoryDefault
import com.nordetro.features.media.storage.MediaStorage
import com.nordetro.features.media.viewmodels.ContentViewModel
import com.nordetro.features.menus.ui.activities.OptionMenuActivity
import com.nordetro.features.menus.ui.adapters.SelectableOptionsMenuAdapter

class PlaybackSpeedActivity : OptionMenuActivity(), MediaPlaybackAware {

    companion object {
        /**
         * The requested orientation, which may be null, is put in the intent as an extra under
         * BaseActivity's orientation key.
         */
        @JvmStatic
        fun createIntent(context: Context, requestedScreenOrientation: Int?) = Intent(context, PlaybackSpeedActivity::class.java)
            .apply { putExtra(BaseActivity.EXTRA_REQUESTED_SCREEN_ORIENTATION, requestedScreenOrientation) }

        /**
         * Each option's selected flag uses exact float equality with the stored speed, so a stored
         * value not in this list, such as 1.25f, leaves no option marked as selected.
         */
        private fun createPlaybackSpeedOptionList(context: Context, currentPlaybackSpeed: Float) = listOf(
            PlaybackSpeedOption(context.getString(R.string.playback_speed_0_5x), context.getString(R.string.playback_speed_0_5x), 0.5f, currentPlaybackSpeed == 0.5f),
            PlaybackSpeedOption(context.getString(R.string.playback_speed_0_8x), context.getString(R.string.playback_speed_0_8x), 0.8f, currentPlaybackSpeed == 0.8f),
            PlaybackSpeedOption(context.getString(R.string.playback_speed_1_0x), context.getString(R.string.playback_speed_1_0x), 1f, currentPlaybackSpeed == 1f),
            PlaybackSpeedOption(context.getString(R.string.playback_speed_1_2x), context.getString(R.string.playback_speed_1_2x), 1.2f, currentPlaybackSpeed == 1.2f),
            PlaybackSpeedOption(context.getString(R.string.playback_speed_1_5x), context.getString(R.string.playback_speed_1_5x), 1.5f, currentPlaybackSpeed == 1.5f),
            PlaybackSpeedOption(context.getString(R.string.playback_speed_1_8x), context.getString(R.string.playback_speed_1_8x), 1.8f, currentPlaybackSpeed == 1.8f),
            PlaybackSpeedOption(context.getString(R.string.playback_speed_2_0x), context.getString(R.string.playback_speed_2_0x), 2f, currentPlaybackSpeed == 2f),
            PlaybackSpeedOption(context.getString(R.string.playback_speed_2_5x), context.getString(R.string.playback_speed_2_5x), 2.5f, currentPlaybackSpeed == 2.5f),
            PlaybackSpeedOption(context.getString(R.string.playback_speed_3_0x), context.getString(R.string.playback_speed_3_0x), 3f, currentPlaybackSpeed == 3f),
            PlaybackSpeedOption(context.getString(R.string.playback_speed_3_5x), context.getString(R.string.playback_speed_3_5x), 3.5f, currentPlaybackSpeed == 3.5f)
        )
    }

    override val screenName: String = "Playback Speed"

    /**
     * Lazy, so the client instance is only fetched on first use, after the activity exists as a
     * Context.
     */
    override val client by lazy { MediaPlaybackClient.getInstance(this) }

    private val contentViewModel: ContentViewModel by viewModels { ContentViewModel.Factory(ContentRepositoryDefault(this)) }

    private val mediaStorage by lazy { MediaStorage.getInstance(this) }

    /**
     * One listener instance is shared by all item clicks in the menu.
     */
    private val analyticsAwareClickListener = AnalyticsAwareClickListener(null)

    /**
     * Stays null until the view model has loaded content, and click events then carry no extra
     * metrics properties.
     */
    private val currentContent get() = contentViewModel.currentContent.value?.data

    /**
     * Read from storage on every access, so the click handler compares against the current stored
     * speed, not the value used to build the list.
     */
    private val playbackSpeed get() = mediaStorage.playbackSpeed

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        client.nowPlaying.observe(this) {
            // MediaItem.EMPTY means nothing is playing, so no content load is started and any
            // previously loaded content stays in place.
            if (it == MediaItem.EMPTY) {
                return@observe
            }

            contentViewModel.loadContent(it.mediaId)
        }
    }

    override fun setUpViews() {
        super.setUpViews()

        binding.run {
            titleView.setText(R.string.change_playback_speed)

            recyclerView.run {
                adapter = SelectableOptionsMenuAdapter<PlaybackSpeedOption>().apply {
                    itemClickListener = object : OnItemClickListener<PlaybackSpeedOption> {
                        override fun onItemClick(view: View, position: Int, item: PlaybackSpeedOption) {
                            // Logging runs before the equality check, so a tap on the already
                            // active speed is still recorded.
                            analyticsAwareClickListener.onClick(view, item.toEventParams(currentContent?.metricsProperties))

                            // Selecting the speed that is already active keeps the menu open
                            if (item.value == playbackSpeed) {
                                return
                            }

                            // The new speed is applied first, and then the activity finishes so
                            // the menu closes.
                            setPlaybackSpeed(item.value)
                            finish()
                        }
                    }
                    // The selected flags are fixed at submit time and are not rebuilt if the
                    // stored speed changes while the menu is open.
                    submitList(createPlaybackSpeedOptionList(this@PlaybackSpeedActivity, playbackSpeed))
                }
            }
        }
    }
}

/**
 * Builds event parameters holding the option's title under "button_text", then merges in the
 * content's metrics properties with extendWith, which receives null when no content has loaded.
 */
private fun PlaybackSpeedOption.toEventParams(additionalParams: Map<String, Any?>?) = mapOf(
    "button_text" to this.title
).extendWith(additionalParams)
