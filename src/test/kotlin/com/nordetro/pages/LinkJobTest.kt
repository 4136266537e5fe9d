/*
 * Times how fast links are routed. A template button on Home, and then four outside links, must
 * each open their page within 3000 ms of the tap or open call. The links alternate between the
 * settings page and tag pages, and settings comes twice. After the loop, the test waits for the
 * faith tag page's text, because that link is the last one opened.
 */
package com.nordetro.pages

import backend.BackendStandIn
import com.nordetro.JobRun
import com.nordetro.features.dailies.ui.activities.DailyActivity
import com.nordetro.features.templates.ui.activities.TemplatesActivity
import com.nordetro.module.home.settingsmenu.settings.SettingsActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Links from outside, and a template button's link, open their pages at once. One test per class: Branch and JobRun keep their state for the JVM. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LinkJobTest {

    /** Links from outside (the exported deep-link entry) open their pages at once, one after another. */
    @Test
    fun exportedLinksOpenTheirPagesAtOnce() {
        val home = JobRun.launchPastOnboarding()
        // The button is tapped by its text, so the text must be shown first.
        assertTrue(JobRun.waitFor { "Open today's prayer" in JobRun.texts(home.window.decorView) })
        JobRun.screenshot("a2-home")
        // a template button holding a pray:// link goes through the same router
        val tapped = System.currentTimeMillis()
        JobRun.tap(home, "Open today's prayer")
        JobRun.waitForTop { it is DailyActivity }
        assertTrue(System.currentTimeMillis() - tapped < 3000)
        // Closes the daily page so the links below open from Home.
        JobRun.top.finish()
        for ((link, page) in listOf("pray://page/settings" to SettingsActivity::class.java,
                "pray://page/tag?id=hope" to TemplatesActivity::class.java,
                "pray://page/settings" to SettingsActivity::class.java,
                "pray://page/tag?id=faith" to TemplatesActivity::class.java)) {
            // The time is measured twice, once for the message and once for the check, so the two
            // values can differ slightly.
            val start = System.currentTimeMillis()
            val opened = JobRun.openLink(link)
            // isInstance also accepts subclasses. The message names the class that actually
            // opened.
            assertTrue("$link opened ${opened.javaClass.simpleName}", page.isInstance(opened))
            assertTrue("$link took ${System.currentTimeMillis() - start} ms", System.currentTimeMillis() - start < 3000)
        }
        // Only the last link's page, the faith tag, is checked for its content.
        assertTrue(JobRun.waitFor { "Everything tagged faith" in JobRun.texts(JobRun.top.window.decorView) })
        JobRun.screenshot("a2-tag-page")
    }

    companion object {
        /**
         * BackendStandIn runs for the whole class and is stopped after it.
         */
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendStandIn.start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            BackendStandIn.stop()
        }
    }
}
