/*
 * Shows a list of sleep-timer choices and applies the one the user taps. The companion builds the
 * list from the timeout stored in MediaStorage, marks the entry whose value matches it as
 * selected, and adds a turn-off entry only while a timer is active. onCreate watches the playback
 * client's now-playing item so the content view model can load its details. Those details supply
 * the metrics attached to the analytics event sent on each tap. A tap on a different value calls
 * setSleepTimer, shows a toast unless the timer was turned off, and closes the screen.
 */
package com.nordetro.features.media.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.media3.common.MediaItem
import com.nordetro.R
import com.calrirex.network.features.content.ContentItem
import com.nordetro.common.ui.toast
import com.nordetro.common.ui.adapters.OnItemClickListener
import com.nordetro.features.analytics.ui.AnalyticsAwareClickListener
import com.nordetro.features.media.MediaPlaybackAware
import com.nordetro.features.media.clients.MediaPlaybackClient
import com.nordetro.features.media.data.SleepTimeoutOption
import com.nordetro.features.media.data.SLEEP_TIMEOUT_5_MIN_IN_MILLIS
import com.nordetro.features.media.data.SLEEP_TIMEOUT_10_MIN_IN_MILLIS
import com.nordetro.features.media.data.SLEEP_TIMEOUT_15_MIN_IN_MILLIS
import com.nordetro.features.media.data.SLEEP_TIMEOUT_30_MIN_IN_MILLIS
import com.nordetro.features.media.data.SLEEP_TIMEOUT_45_MIN_IN_MILLIS
import com.nordetro.features.media.data.SLEEP_TIMEOUT_1_HOUR_IN_MILLIS
import com.nordetro.features.media.repositories.ContentRepositoryDefault
import com.nordetro.features.media.storage.MediaStorage
import com.nordetro.features.media.viewmodels.ContentViewModel
import com.nordetro.features.menus.ui.activities.OptionMenuActivity
import com.nordetro.features.menus.ui.adapters.SelectableOptionsMenuAdapter

class SleepTimerActivity : OptionMenuActivity(), MediaPlaybackAware {

    override val screenName = "Sleep Timer"

    /**
     * The getInstance call is deferred until first access, which comes after the activity has a
     * context to pass in.
     */
    override val client: MediaPlaybackClient by lazy { MediaPlaybackClient.getInstance(this) }

    private val contentViewModel: ContentViewModel by viewModels {
        ContentViewModel.Factory(ContentRepositoryDefault(this))
    }

    private val mediaStorage: MediaStorage by lazy { MediaStorage.getInstance(this) }
    private val analyticsAwareClickListener = AnalyticsAwareClickListener(null)

    /**
     * This is null until the view model has loaded data for the now-playing item, so a tap before
     * then sends the event with no content metrics.
     */
    private val currentContent: ContentItem?
        get() = contentViewModel.currentContent.value?.data

    /**
     * Storage is read on every access, so the list built in setUpViews and the check in the click
     * handler each see the value stored at that moment.
     */
    private val sleepTimeoutMs: Long
        get() = mediaStorage.sleepTimeoutMs

    companion object {

        /**
         * Callers pass the screen orientation to carry into this screen; null is accepted.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            requestedScreenOrientation: Int?,
        ) = Intent(context, SleepTimerActivity::class.java).apply {
            putExtra(EXTRA_REQUESTED_SCREEN_ORIENTATION, requestedScreenOrientation)
        }

        /**
         * Entries keep a fixed order, from shortest to longest, then end of track. For example, a
         * stored 15-minute timeout gives 8 entries: the 15-minute one is marked selected and the
         * turn-off entry is appended. A stored 0 lists only the first 7.
         */
        private fun createSleepTimerOptionList(context: Context, currentSleepTimeoutMs: Long): List<SleepTimeoutOption> {
            val list: MutableList<SleepTimeoutOption> =
                mutableListOf(
                    SleepTimeoutOption(
                        context.getString(R.string.sleep_timeout_5_minutes),
                        context.getString(R.string.analytics_sleep_timeout_5_minutes),
                        SLEEP_TIMEOUT_5_MIN_IN_MILLIS,
                        currentSleepTimeoutMs == SLEEP_TIMEOUT_5_MIN_IN_MILLIS,
                    ),
                    SleepTimeoutOption(
                        context.getString(R.string.sleep_timeout_10_minutes),
                        context.getString(R.string.analytics_sleep_timeout_10_minutes),
                        SLEEP_TIMEOUT_10_MIN_IN_MILLIS,
                        currentSleepTimeoutMs == SLEEP_TIMEOUT_10_MIN_IN_MILLIS,
                    ),
                    SleepTimeoutOption(
                        context.getString(R.string.sleep_timeout_15_minutes),
                        context.getString(R.string.analytics_sleep_timeout_15_minutes),
                        SLEEP_TIMEOUT_15_MIN_IN_MILLIS,
                        currentSleepTimeoutMs == SLEEP_TIMEOUT_15_MIN_IN_MILLIS,
                    ),
                    SleepTimeoutOption(
                        context.getString(R.string.sleep_timeout_30_minutes),
                        context.getString(R.string.analytics_sleep_timeout_30_minutes),
                        SLEEP_TIMEOUT_30_MIN_IN_MILLIS,
                        currentSleepTimeoutMs == SLEEP_TIMEOUT_30_MIN_IN_MILLIS,
                    ),
                    SleepTimeoutOption(
                        context.getString(R.string.sleep_timeout_45_minutes),
                        context.getString(R.string.analytics_sleep_timeout_45_minutes),
                        SLEEP_TIMEOUT_45_MIN_IN_MILLIS,
                        currentSleepTimeoutMs == SLEEP_TIMEOUT_45_MIN_IN_MILLIS,
                    ),
                    SleepTimeoutOption(
                        context.getString(R.string.sleep_timeout_1_hour),
                        context.getString(R.string.analytics_sleep_timeout_1_hour),
                        SLEEP_TIMEOUT_1_HOUR_IN_MILLIS,
                        currentSleepTimeoutMs == SLEEP_TIMEOUT_1_HOUR_IN_MILLIS,
                    ),
                    // -1 stops playback at the end of the current track
                    SleepTimeoutOption(
                        context.getString(R.string.sleep_timeout_end_of_track),
                        context.getString(R.string.analytics_sleep_timeout_end_of_track),
                        -1L,
                        currentSleepTimeoutMs == -1L,
                    ),
                )

            // 0 means no sleep timer is set
            if (currentSleepTimeoutMs != 0L) {
                // This entry carries 0L and is never marked selected. Picking it stores 0, which
                // the click handler treats as turning the timer off, so no toast is shown.
                list.add(
                    SleepTimeoutOption(
                        context.getString(R.string.turn_off_timer),
                        context.getString(R.string.analytics_turn_off_timer),
                        0L,
                        false
                    )
                )
            }

            return list
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // MediaItem.EMPTY means nothing is playing; skipping it avoids loading content for an
        // empty media id.
        client.nowPlaying.observe(this) { nowPlayingItem ->
            if (nowPlayingItem == MediaItem.EMPTY) return@observe
            contentViewModel.loadContent(nowPlayingItem.mediaId)
        }
    }

    override fun setUpViews() {
        super.setUpViews()

        with(binding) {
            titleView.setText(R.string.set_a_sleep_timer)

            with(recyclerView) {
                val adapter =
                    SelectableOptionsMenuAdapter<SleepTimeoutOption>().apply {
                        itemClickListener = object : OnItemClickListener<SleepTimeoutOption> {
                            override fun onItemClick(view: View, position: Int, item: SleepTimeoutOption) {
                                // The analytics event is sent before the early return, so tapping
                                // the option that is already active is still reported.
                                analyticsAwareClickListener.onClick(view, item.toEventParams(currentContent?.metricsProperties))

                                // Choosing the value already in force changes nothing and leaves
                                // the screen open.
                                if (item.value == sleepTimeoutMs) return

                                setSleepTimer(item.value)

                                // Only a value of 0 skips the toast; timed values and -1 (end of
                                // track) both show it.
                                if (item.value != 0L) {
                                    toast(R.string.sleep_timer_is_set, Toast.LENGTH_LONG)
                                }

                                // Every value that differs from the stored one, including turning
                                // the timer off, closes the screen here.
                                finish()
                            }
                        }
                        // The selected mark reflects the timeout at setup time, and the list is
                        // not rebuilt while the screen stays open.
                        submitList(createSleepTimerOptionList(context = this@SleepTimerActivity, currentSleepTimeoutMs = sleepTimeoutMs))
                    }

                this.adapter = adapter
            }
        }
    }
}
