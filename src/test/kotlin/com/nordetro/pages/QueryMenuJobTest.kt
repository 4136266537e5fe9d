/*
 * Checks a page's query menu. A template-driven page for "/sermons?sort=newest" is opened, and
 * then "Sort" is used twice: first to choose oldest, then newest again. Each time
 * QueryMenuActivity opens, the choice is tapped, and the same page must come back on top showing
 * the heading that matches the choice. The second round shows that the menu still works after a
 * reload.
 */
package com.nordetro.pages

import backend.BackendStandIn
import com.nordetro.JobRun
import com.nordetro.features.templates.ui.activities.QueryMenuActivity
import com.nordetro.features.templates.ui.activities.TemplatesActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A page's query menu: each choice reloads the page with the chosen query value (twice in a row). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class QueryMenuJobTest {

    @Test
    fun eachQueryMenuChoiceReloadsThePage() {
        JobRun.launchPastOnboarding()
        // The path is encoded so that its "?" and "=" stay inside the request_url_path value and
        // do not become parameters of the pray link.
        val page = JobRun.openLink("pray://page/template-driven-page?request_url_path=${android.net.Uri.encode("/sermons?sort=newest")}")
        assertTrue(page is TemplatesActivity)
        assertTrue(JobRun.waitFor { "Sermons, newest" in JobRun.texts(page.window.decorView) })
        // Each choice is paired with the heading it should bring, and the order ends on the newest
        // sort, which is the state the page started in.
        for ((choice, shown) in listOf("Oldest first" to "Sermons, oldest", "Newest first" to "Sermons, newest")) {
            JobRun.tap(page, "Sort")
            val menu = JobRun.waitForTop { it is QueryMenuActivity }
            // The choice must be shown before the tap can find it by its text.
            assertTrue(JobRun.waitFor { choice in JobRun.texts(menu.window.decorView) })
            JobRun.screenshot("c2-query-menu")
            JobRun.tap(menu, choice)
            // The top must be the same page instance, so the page reloads in place. The failure
            // message lists the page's texts.
            assertTrue(JobRun.texts(page.window.decorView).toString(), JobRun.waitFor { JobRun.top === page && shown in JobRun.texts(page.window.decorView) })
        }
    }

    companion object {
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
