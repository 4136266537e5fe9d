/*
 * Opens the streak screen in two ways: from the pray button on the daily card in the Community
 * feed, and from the "See your prayer streak" link on Home. The user is signed in first. tab finds
 * a bottom navigation label by its text and clicks its nearest clickable ancestor. The second
 * visit only checks that some streak is shown.
 */
package com.nordetro.media

import android.view.View
import androidx.recyclerview.widget.RecyclerView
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

/** The streak screen, from praying on the feed's daily (PrayerActionsView) and from the home page's link. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StreakTest {

    @Test
    fun streakOpensFromPrayingTheDailyAndFromTheHomeLink() {
        // The home activity is kept for its bottom navigation and for waiting until it is back on
        // top.
        val home = JobRun.launchPastOnboarding()
        JobRun.signIn("ruth@example.org")
        // Throws if no label has the name, because of the force-unwrap.
        val tab = { name: String ->
            var item = JobRun.find(home.findViewById(R.id.bottom_navigation)) { (it as? android.widget.TextView)?.text == name }!!
            while (!item.isClickable) item = item.parent as View
            item.performClick()
        }
        // the streak is kept for the day once shown, so the prayer comes first: the feed's daily is the day's one,
        // which can be the daily that the home page's link shows
        tab("Community")
        var pray: View? = null
        assertTrue(JobRun.waitFor {
            // The pray button is searched only inside the daily_item_container card, so no other
            // pray button on the feed is picked. pray is assigned inside the condition so that it
            // is still available after the wait.
            pray = JobRun.find(JobRun.top.window.decorView) { it.id == R.id.daily_item_container }
                ?.let { card -> JobRun.find(card) { it.id == R.id.prayButton } }
            pray != null
        })
        pray!!.performClick()
        val streak = JobRun.waitForTop { it is StreakActivity }
        // the first prayer is the streak's first day
        assertTrue(JobRun.waitFor { JobRun.texts(streak.window.decorView).containsAll(listOf("1", "1 day streak")) })
        JobRun.screenshot("c9-streak")
        streak.onBackPressed()
        JobRun.waitForTop { it === home }
        tab("Home")
        var page: RecyclerView? = null
        assertTrue(JobRun.waitFor {
            // Finds the RecyclerView whose texts include "Your streak". The nullable cast keeps
            // null while no list matches.
            page = JobRun.find(home.window.decorView) { it is RecyclerView && "Your streak" in JobRun.texts(it) } as RecyclerView?
            page != null
        })
        // Scrolls to the last item so that the link's row is laid out before the tap. settle then
        // lets the scroll complete.
        page!!.scrollToPosition(page!!.adapter!!.itemCount - 1)
        JobRun.settle()
        JobRun.tap(home, "See your prayer streak")
        val fromLink = JobRun.waitForTop { it is StreakActivity }
        // Only requires some text that contains "day streak"; the count is not checked on this
        // visit.
        assertTrue(JobRun.waitFor { JobRun.texts(fromLink.window.decorView).any { "day streak" in it } })
    }

    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStandIn.start() }
        @JvmStatic @AfterClass fun stop() { BackendStandIn.stop() }
    }
}
