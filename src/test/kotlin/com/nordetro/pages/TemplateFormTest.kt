/*
 * Drives a template-driven page through JobRun under Robolectric: it waits for a TimePicker,
 * switches it to keyboard entry, types an hour and minutes, taps Save and reads the JSON body
 * BackendStandIn recorded for the page's path. It then opens the same page with URL-encoded
 * completion actions and recreates the activity as a configuration change would. The test checks
 * that the action's POST arrives only after the activity is finished and destroyed, and only once.
 * The companion starts BackendStandIn before the class's tests and stops it after all of them, so
 * the server outlives each test method.
 */
package com.nordetro.pages

import android.net.Uri
import android.widget.TimePicker
import backend.BackendStandIn
import com.nordetro.JobRun
import com.nordetro.features.templates.ui.activities.TemplatesActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A template form posts what the user set. One test per class: Branch and JobRun keep their state for the JVM. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TemplateFormTest {

    /** A template form: the user types a time, taps Save; the stand-in keeps the time typed. */
    @Test
    fun templateFormPostsWhatWasTyped() {
        JobRun.launchPastOnboarding()
        val page = JobRun.openLink("pray://page/template-driven-page?request_url_path=/prayer-time")
        assertTrue(JobRun.waitFor { JobRun.find(page.window.decorView) { it is TimePicker } != null })
        JobRun.screenshot("c1-form")
        // the picker's keyboard mode: the user types the hour and the minutes
        val picker = JobRun.find(page.window.decorView) { it is TimePicker }!!
        // The mode toggle and the hour and minute fields are the platform's own views inside the
        // picker, so their ids are looked up by name in the "android" package rather than through
        // the app's R class.
        fun internal(name: String) = picker.findViewById<android.view.View>(page.resources.getIdentifier(name, "id", "android"))
        internal("toggle_mode").performClick()
        (internal("input_hour") as android.widget.EditText).setText("6")
        (internal("input_minute") as android.widget.EditText).setText("45")
        // Lets the picker take in the typed values before Save is tapped.
        JobRun.settle()
        JobRun.tap(page, "Save")
        assertTrue(JobRun.waitFor { BackendStandIn.get().posted("/prayer-time").isNotEmpty() })
        // The first body recorded for the path is parsed with Gson and its prayer_time field
        // compared: typing 6 and 45 must arrive as the four-character string asserted, with the
        // hour padded to two digits.
        assertEquals("0645", com.google.gson.JsonParser.parseString(BackendStandIn.get().posted("/prayer-time")[0])
            .asJsonObject.get("prayer_time").asString)

        // a page with completion actions, turned to landscape: they run once, when the page closes
        val done = """[{"url":"prayer-time/done","method":"POST","params":{"answer":"done"}}]"""
        // Uri.encode percent-encodes the JSON array so its brackets, quotes and colons survive as
        // a single query parameter value.
        val closing = JobRun.openLink("pray://page/template-driven-page?request_url_path=/prayer-time&completion_actions=" + Uri.encode(done))
        // A second TemplatesActivity is built from the same intent, and recreate() runs it through
        // a teardown and rebuild; the next check requires that teardown not to fire the completion
        // action.
        val turned = Robolectric.buildActivity(TemplatesActivity::class.java, closing.intent).setup().recreate()
        // assertFalse requires the wait to end without any POST to the done path while the
        // recreated activity is still alive.
        assertFalse(JobRun.waitFor { BackendStandIn.get().posted("/prayer-time/done").isNotEmpty() })
        turned.get().finish()
        turned.pause().stop().destroy()
        // The count must be exactly 1: finishing and destroying must run the action, and must run
        // it only once.
        assertTrue(JobRun.waitFor { BackendStandIn.get().posted("/prayer-time/done").size == 1 })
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
