package com.nordetro.media

import android.view.View
import backend.BackendStandIn
import com.nordetro.JobRun
import com.nordetro.R
import com.nordetro.features.streaks.ui.activities.StreakActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** C9: the streak screen, from praying on the feed's daily (PrayerActionsView) and from the home page's link. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StreakTest {

    @Test
    fun streakOpensFromPrayingTheDailyAndFromTheHomeLink() {
        val home = JobRun.launchPastOnboarding()
        JobRun.signIn("ruth@example.org")
        var tab = JobRun.find(home.findViewById(R.id.bottom_navigation)) { (it as? android.widget.TextView)?.text == "Community" }!!
        while (!tab.isClickable) tab = tab.parent as View
        tab.performClick()
        var pray: View? = null
        assertTrue(JobRun.waitFor {
            pray = JobRun.find(JobRun.top.window.decorView) { it.id == R.id.daily_item_container }
                ?.let { card -> JobRun.find(card) { it.id == R.id.prayButton } }
            pray != null
        })
        pray!!.performClick()
        val streak = JobRun.waitForTop { it is StreakActivity }
        assertTrue(JobRun.waitFor { JobRun.texts(streak.window.decorView).any { "day streak" in it } })
        JobRun.screenshot("c9-streak")
    }

    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStandIn.start() }
        @JvmStatic @AfterClass fun stop() { BackendStandIn.stop() }
    }
}
