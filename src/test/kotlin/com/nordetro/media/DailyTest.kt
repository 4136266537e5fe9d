/*
 * Robolectric tests that open DailyActivity with a daily id, using a backend started once per
 * class by the companion hooks. A known id must show the daily's text and author. An unknown id
 * must finish the activity without adding DailyFragment. Loading is asynchronous, so every check
 * polls through waitFor, which lets main-looper work run between tries.
 */
package com.nordetro.media

import backend.BackendStandIn
import com.nordetro.features.dailies.ui.activities.DailyActivity
import com.nordetro.features.dailies.ui.fragments.DailyFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/** The daily screen loads a daily from the backend and shows it in DailyFragment. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DailyTest {
    /** Robolectric connects bound services with a null name unless told; a bare binder stands for the player service here. */
    @org.junit.Before
    fun bindNothing() {
        val app = RuntimeEnvironment.getApplication()
        org.robolectric.Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
            android.content.ComponentName(app, com.nordetro.features.media.services.MediaPlaybackService::class.java), android.os.Binder())
    }

    /**
     * Polls for up to 10 seconds of wall-clock time. Before each try it idles the main looper so
     * posted work runs, then sleeps 50 ms between tries. After the deadline it checks once more
     * and returns that result rather than throwing, so callers must assert on it.
     */
    private fun waitFor(cond: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (cond()) return true
            Thread.sleep(50)
        }
        return cond()
    }

    @Test
    fun opensDailyById() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(DailyActivity::class.java, DailyActivity.createIntent(app, "d1"))
            .setup().get()
        assertTrue(waitFor {
            activity.supportFragmentManager.findFragmentByTag(DailyFragment.TAG) != null
        })
        val text = mutableListOf<String>()
        fun collect(v: android.view.View) {
            if (v is android.widget.TextView) text += v.text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        // The list is cleared and the whole view tree walked again on every try because views
        // change while loading. A string counts only if it equals some TextView's full text
        // exactly.
        assertTrue(waitFor { text.clear(); collect(activity.window.decorView); "Give us this day" in text && "Close" in text })
        // d1 has no audio; its author (daily-authors/a1) still shows
        assertTrue(waitFor { text.clear(); collect(activity.window.decorView); "Pastor Ruth Miller" in text })
        com.nordetro.JobRun.screenshot("c7-daily", activity)
    }

    @Test
    fun unknownDailyClosesScreen() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(DailyActivity::class.java, DailyActivity.createIntent(app, "nope"))
            .setup().get()
        assertTrue(waitFor { activity.isFinishing })
        // Finishing alone is not enough; the fragment must never have been added.
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag(DailyFragment.TAG))
    }

    companion object {
        /**
         * The backend starts before the first test and stops after the last, so all tests share
         * it.
         */
        @JvmStatic @BeforeClass fun start() { BackendStandIn.start() }
        @JvmStatic @AfterClass fun stop() { BackendStandIn.stop() }
    }
}
