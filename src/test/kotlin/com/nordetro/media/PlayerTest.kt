/*
 * Drives the media player through one long test, starting from a content link and then checking
 * play, pause, speed, sleep timer, the options menu's Share, the series page and finally the mini
 * player, in that order. Each step begins and ends with the same player activity on top, so a step
 * that leaves another screen open breaks every step after it. The service's state is read through
 * the MediaPlaybackClient singleton: its playbackState, playbackSpeed, sleep timer values and
 * nowPlaying, and its mediaController. BackendStandIn runs for the whole class, so its base URL
 * stays fixed and can be matched in the shared link.
 */
package com.nordetro.media

import android.app.Activity
import android.content.Intent
import backend.BackendStandIn
import com.nordetro.JobRun
import com.nordetro.R
import com.nordetro.features.media.clients.MediaPlaybackClient
import com.nordetro.features.media.ui.activities.ContentMenuActivity
import com.nordetro.features.media.ui.activities.MediaPlayerActivity
import com.nordetro.features.media.ui.activities.PlaybackSpeedActivity
import com.nordetro.features.media.ui.activities.SleepTimerActivity
import com.nordetro.features.media.ui.views.MinifiedMediaPlayerView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.TimeUnit

/** Player and playback service: a content link opens the player, whose controller reaches the service. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PlayerTest {

    /**
     * A getter, not a stored value, so every read calls getInstance again with JobRun's
     * application.
     */
    private val client get() = MediaPlaybackClient.getInstance(JobRun.app)

    /**
     * JobRun.texts gives a collection of strings, so `in` matches a whole text exactly; a text
     * that only contains the given string does not count.
     */
    private fun shows(activity: Activity, text: String) = text in JobRun.texts(activity.window.decorView)

    @Test
    fun playerPlaysPausesAtSpeedWithSleepTimerThenMiniPlayer() {
        JobRun.launchPastOnboarding()
        val player = JobRun.openLink("pray://page/content?id=ct1")
        assertTrue(player is MediaPlayerActivity)
        // the service loads ct1 and is told to play it
        assertTrue("${client.playbackState.value}", JobRun.waitFor {
            // All three conditions must hold together: the title is shown, mediaId is "ct1" and
            // playWhenReady is true. The failure message above is the playback state's toString.
            shows(player, "Morning Psalm") && client.playbackState.value?.mediaId == "ct1" && client.playbackState.value?.playWhenReady == true
        })
        JobRun.screenshot("c5-player")

        // pausing stops the service's player (Robolectric's audio track counts each frame written as played, so the
        // paused clip then reads as ended and the service moves on to the next item, which it keeps paused)
        player.findViewById<android.view.View>(R.id.playPauseButton).performClick()
        // Both the client's state flow and the controller must report playWhenReady false, so a
        // pause seen on only one side does not pass.
        assertTrue(JobRun.waitFor { client.playbackState.value?.playWhenReady == false && client.mediaController?.playWhenReady == false })

        player.findViewById<android.view.View>(R.id.playbackSpeedButton).performClick()
        // waitForTop returns the speed picker activity itself, so the tap below goes to that
        // activity and not to the player.
        val speeds = JobRun.waitForTop { it is PlaybackSpeedActivity }
        JobRun.screenshot("c5-speed")
        JobRun.tap(speeds, "1.5x")
        // Choosing a speed closes the picker, so the check needs both the player back on top and
        // the controller's playbackParameters at 1.5.
        assertTrue(JobRun.waitFor { JobRun.top === player && client.mediaController?.playbackParameters?.speed == 1.5f })
        // Read only after the wait above has passed, so the client's speed is checked once the
        // controller already reports 1.5.
        assertEquals(1.5f, client.playbackSpeed.value)

        player.findViewById<android.view.View>(R.id.sleepTimerButton).performClick()
        val timers = JobRun.waitForTop { it is SleepTimerActivity }
        JobRun.tap(timers, "15 minutes")
        // the service counts down and tells the controller what is left
        assertTrue(JobRun.waitFor { JobRun.top === player && (client.sleepTimeoutLeftMs.value ?: 0L) in 1..TimeUnit.MINUTES.toMillis(15) })
        // The configured timeout must be exactly 900000 ms, while the check above only bounds the
        // time left.
        assertEquals(TimeUnit.MINUTES.toMillis(15), client.sleepTimeoutMs.value)

        // Options opens the content menu that the content's header names; its Share opens the chooser with the stand-in's link
        player.findViewById<android.view.View>(R.id.optionsButton).performClick()
        // The Share text must be shown as well as the menu being on top, because the tap below
        // finds Share by its text.
        val menu = JobRun.waitForTop { it is ContentMenuActivity && shows(it, "Share") }
        JobRun.screenshot("c5-options")
        JobRun.tap(menu, "Share")
        // The chooser intent is looked for in JobRun.outside, and the menu must have closed so
        // that the player is on top again.
        assertTrue(JobRun.waitFor { JobRun.top === player && JobRun.outside.any { it.action == Intent.ACTION_CHOOSER } })
        // The chooser carries the share intent in EXTRA_INTENT, and that intent carries the
        // message in EXTRA_TEXT. Both are force-unwrapped, so a missing extra fails the test with
        // an exception.
        val text = JobRun.outside.first { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The link must contain BackendStandIn's base URL followed by "/l/", so it is tied to this
        // run's server.
        assertTrue(text, text.startsWith("Listen with me: ") && BackendStandIn.get().baseUrl() + "/l/" in text)

        // the header names the content's series; a tap opens the series page the stand-in serves, Back returns
        JobRun.tap(player, "Psalms for the day")
        // The series page is recognised by its description text, and the top activity must be a
        // different one from the player.
        assertTrue(JobRun.waitFor { JobRun.top !== player && shows(JobRun.top, "Two psalms, for the morning and the evening") })
        JobRun.top.onBackPressed()
        // The result is not asserted; the minimize click below goes to the player instance that
        // was kept earlier.
        JobRun.waitFor { JobRun.top === player }

        player.findViewById<android.view.View>(R.id.minimizeButton).performClick()
        // Lets the minimize finish before the tag page is opened on top of it.
        JobRun.settle()
        val page = JobRun.openLink("pray://page/tag?id=psalms")
        // The title comes from whatever is playing now, which after the pause can be the next
        // item, so the mini player is checked against that title and not against "Morning Psalm".
        val title = client.nowPlaying.value!!.mediaMetadata.title.toString()
        // The mini player must be in the tag page's own view tree and must show the playing title.
        assertTrue(JobRun.waitFor { JobRun.find(page.window.decorView) { it is MinifiedMediaPlayerView } != null && shows(page, title) })
        JobRun.screenshot("c5-mini-player")
    }

    /**
     * BackendStandIn is started once before the class's tests and stopped after all of them.
     */
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStandIn.start() }
        @JvmStatic @AfterClass fun stop() { BackendStandIn.stop() }
    }
}
