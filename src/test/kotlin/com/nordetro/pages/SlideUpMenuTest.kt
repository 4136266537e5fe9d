/*
 * Opens the slide-up menu from a link that carries its header, cancel text and options. The
 * options are given as a JSON list, and each item has a text and an action url. The menu is a
 * dialog, so ShadowDialog's latest dialog supplies the window that is searched and clicked.
 * Choosing "Things tagged hope" must route to a TemplatesActivity that shows the hope tag page.
 */
package com.nordetro.pages

import android.net.Uri
import backend.BackendStandIn
import com.nordetro.JobRun
import com.nordetro.features.templates.ui.activities.SlideUpMenuActivity
import com.nordetro.features.templates.ui.activities.TemplatesActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The slide-up menu opens from its link and a choice routes. One test per class: Branch and JobRun keep their state for the JVM. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SlideUpMenuTest {

    /** The slide-up menu opens from its link and a choice routes to its page. */
    @Test
    fun slideUpMenuOpensAndAChoiceRoutes() {
        JobRun.launchPastOnboarding()
        // Each option pairs a label with the pray link that it routes to.
        val options = """[{"text":"Open settings","action":{"url":"pray://page/settings"}},""" +
            """{"text":"Things tagged hope","action":{"url":"pray://page/tag?id=hope"}}]"""
        // The header and the options are encoded because they contain spaces and JSON punctuation.
        // "Cancel" is sent as it is.
        val menu = JobRun.openLink("pray://page/open-slideup-menu?header_text=${Uri.encode("Go to")}" +
            "&cancel_text=Cancel&options=${Uri.encode(options)}")
        assertTrue(menu is SlideUpMenuActivity)
        // The sheet shows as a dialog, found through ShadowDialog rather than through the
        // activity's window.
        assertTrue(JobRun.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(JobRun.texts(sheet).toString(), JobRun.texts(sheet).containsAll(listOf("Go to", "Open settings", "Things tagged hope")))
        JobRun.screenshot("c2-slide-up-menu", sheet)

        // The option is found by its exact text in the dialog's views.
        var option = JobRun.find(sheet) { (it as? android.widget.TextView)?.text?.toString() == "Things tagged hope" }!!
        // Climbs to the nearest clickable ancestor, since the label itself may not take clicks.
        while (!option.isClickable) option = option.parent as android.view.View
        option.performClick()
        val page = JobRun.waitForTop { it is TemplatesActivity }
        // The hope tag page is told apart by its "Everything tagged hope" text.
        assertTrue(JobRun.waitFor { "Everything tagged hope" in JobRun.texts(page.window.decorView) })
    }

    /**
     * BackendStandIn runs for the whole class and is stopped after it.
     */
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
