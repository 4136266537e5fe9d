/*
 * Taps the share button on the community feed's daily card and inspects the chooser intent that
 * appears in JobRun.outside. The ACTION_SEND intent wrapped in it carries text that starts with a
 * fixed phrase, followed by the title, a newline and a link on BackendStandIn's /l/ path. The link
 * is then opened with JobRun.openLink and must land on DailyActivity showing the same title.
 */
package com.nordetro.media

import android.content.Intent
import android.view.View
import backend.BackendStandIn
import com.nordetro.JobRun
import com.nordetro.R
import com.nordetro.features.dailies.ui.activities.DailyActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The feed's daily shared from its card: the daily's share link (with its branch properties) opens the chooser. */
@RunWith(RobolectricTestRunner::class)
class DailyShareTest {

    @Test
    fun dailyIsSharedWithItsMessageAndLink() {
        val home = JobRun.launchPastOnboarding()
        JobRun.signIn("ruth@example.org")
        var tab = JobRun.find(home.findViewById(R.id.bottom_navigation)) { (it as? android.widget.TextView)?.text == "Community" }!!
        // The Community label itself may not take clicks, so the loop climbs to the first
        // clickable ancestor, which is the tab item.
        while (!tab.isClickable) tab = tab.parent as View
        tab.performClick()
        var share: View? = null
        assertTrue(JobRun.waitFor {
            share = JobRun.find(JobRun.top.window.decorView) { it.id == R.id.daily_item_container }
                ?.let { card -> JobRun.find(card) { it.id == R.id.shareButton } }
            share != null
        })
        share!!.performClick()
        // Polls until a chooser intent appears. The chooser wraps the actual send intent in
        // EXTRA_INTENT, which is read next.
        assertTrue(JobRun.waitFor { JobRun.outside.any { it.action == Intent.ACTION_CHOOSER } })
        val send = JobRun.outside.first { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.startsWith("Pray with me: "))
        assertTrue(text, BackendStandIn.get().baseUrl() + "/l/" in text)
        assertEquals(Intent.ACTION_SEND, send.action)
        // its short link opens the daily
        val daily = JobRun.openLink(text.substringAfter("\n"))
        // For the same form the title is T, the part between the prefix and the newline.
        val title = text.substringAfter("Pray with me: ").substringBefore("\n")
        // The activity's class name is the failure message, so a wrong landing screen is named.
        // The title check runs only once the activity is known to be DailyActivity.
        assertTrue(daily.javaClass.name, daily is DailyActivity && JobRun.waitFor { title in JobRun.texts(daily.window.decorView) })
    }

    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStandIn.start() }
        @JvmStatic @AfterClass fun stop() { BackendStandIn.stop() }
    }
}
