/*
 * Drives an anonymous PlayerAnalyticsListener with hand-built event times and checks the Listen
 * actions it posts. Its Analytics has RecordingTracker as its only tracker. That tracker keeps
 * just the action events and the user-property increments, ignores every other call, and accepts
 * every event, so nothing is filtered before it is recorded.
 */
package com.calrirex.media

import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime
import com.calrirex.analytics.Analytics
import com.calrirex.analytics.data.Event
import com.calrirex.analytics.trackers.AnalyticsTracker
import com.calrirex.media.analytics.PlayerAnalyticsListener
import com.calrirex.media.data.MediaType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlayerAnalyticsListenerTest {

    private class RecordingTracker : AnalyticsTracker() {
        val actions = mutableListOf<Event.Analytics.Action>()
        val increments = mutableListOf<Pair<String, Any?>>()
        override fun setUserId(userId: String) {}
        override fun setDeviceId(deviceId: String) {}
        override fun setPrayUserId(prayUserId: String) {}
        override fun setUserProperty(key: String, value: Any?) {}
        override fun setUserProperties(properties: Map<String, Any?>) {}
        override fun incrementUserProperty(key: String, value: Any?) { increments += key to value }
        override fun removeUserProperty(key: String) {}
        override fun setOffline(offline: Boolean) {}
        override fun reset() {}
        override fun forceUpload() {}
        override fun setDeviceToken(token: String) {}
        override fun clearDeviceToken() {}
        override fun clearUserProperties() {}
        override fun enableSessionTracking() {}
        override fun postEvent(event: Event.Analytics.View, duration: Duration) {}
        override fun postEvent(event: Event.Analytics.Action, duration: Duration) { actions += event }
        override fun postEvent(event: Event.Analytics.Purchase) {}
        override fun postEvent(event: Event.Error) {}
        override fun timeEvent(event: Event.Analytics.View) {}
        override fun timeEvent(event: Event.Analytics.Action) {}
        override fun shouldTrackEvent(event: Event): Boolean = true
    }

    /**
     * Uses the same empty timeline, window 0 and position for both the event and the current
     * state, with nothing buffered, so only the clock and the position vary between calls.
     */
    private fun at(realtimeMs: Long, positionMs: Long = 0) =
        EventTime(realtimeMs, Timeline.EMPTY, 0, null, positionMs, Timeline.EMPTY, 0, null, positionMs, 0)

    /**
     * Describes 120 s of audio at normal speed. The item_id in mediaParams is expected to show up
     * among the posted params.
     */
    private fun listener(tracker: RecordingTracker) =
        object : PlayerAnalyticsListener(Analytics.Builder().addTracker(tracker).build()) {
            override val mediaType = MediaType.AUDIO
            override val mediaId = "sermon-1"
            override val mediaDurationMs = 120_000L
            override val mediaParams = mapOf<String, Any>("item_id" to "sermon-1")
            override val playbackSpeed = 1f
        }

    @Test
    fun playedRangesBeforeAndAfterASeekAreTrackedAsTwoListensWithLatency() {
        val tracker = RecordingTracker()
        val listener = listener(tracker)

        // The load start at 1,000 ms and the ready state at 1,500 ms give the 0.5 s start latency
        // checked below.
        listener.onLoadStarted(at(1_000), mockLoadInfo(), mockLoadData())
        listener.onPlaybackStateChanged(at(1_500), Player.STATE_READY)
        listener.onIsPlayingChanged(at(2_000, 10_000), true)
        // The arguments give the position before and after the seek, 40,000 ms and 90,000 ms. Ad
        // indexes of -1 mean neither position is in an ad.
        val old = Player.PositionInfo(null, 0, null, null, 0, 40_000, 40_000, -1, -1)
        val new = Player.PositionInfo(null, 0, null, null, 0, 90_000, 90_000, -1, -1)
        listener.onPositionDiscontinuity(at(3_000, 90_000), old, new, Player.DISCONTINUITY_REASON_SEEK)
        listener.onIsPlayingChanged(at(4_000, 95_000), false)

        assertEquals(2, tracker.actions.size)
        val listen = tracker.actions.first()
        assertEquals("Listen", listen.eventName)
        val p = listen.params!!
        // 10.0 is the 10,000 ms position when playback began.
        assertEquals(10.0, p["start_time"])
        // 30.0 is 40 s minus 10 s, the span played before the seek.
        assertEquals(30.0, p["listen_duration"])
        // 30 s of 120 s gives 0.25.
        assertEquals(0.25, p["completion_rate"])
        // The first range ends at 40 s of 120 s, which is 0.333 after rounding to three places.
        assertEquals(0.333, p["ending_percentage"])
        assertEquals(0.5, p["initial_playback_start_latency"])
        assertEquals("sermon-1", p["item_id"])
        // Playing on after the seek is a second range, from 90 s to the pause at 95 s.
        assertEquals(5.0, tracker.actions[1].params!!["listen_duration"])
        // Each range also increments the total listen time, in whole seconds and in the order the
        // ranges ended.
        assertEquals(listOf("content_total_listen_duration" to 30L, "content_total_listen_duration" to 5L), tracker.increments)
    }

    /**
     * These load objects carry nothing the assertions check; only the event time passed with them
     * matters.
     */
    private fun mockLoadInfo() = androidx.media3.exoplayer.source.LoadEventInfo(
        0, androidx.media3.datasource.DataSpec(android.net.Uri.EMPTY), 0)
    private fun mockLoadData() = androidx.media3.exoplayer.source.MediaLoadData(androidx.media3.common.C.DATA_TYPE_MEDIA)
}
