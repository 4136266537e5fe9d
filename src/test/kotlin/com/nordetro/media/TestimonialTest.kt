/*
 * Exercises testimonials with a signed-in user. A text that is too short is rejected, two
 * testimonials are created, and the first is updated through its link. write sets the bodyInput
 * text on whatever activity is on top, so it has to follow the opening of the right screen.
 * BackendStandIn.posted(path) returns the JSON strings sent to a path. The test counts them and
 * parses them with Gson to check the bodies and to get the id for the update link.
 */
package com.nordetro.media

import android.widget.EditText
import backend.BackendStandIn
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonParser
import com.nordetro.JobRun
import com.nordetro.R
import com.nordetro.features.testimonials.ui.activities.CreateTestimonialActivity
import com.nordetro.features.testimonials.ui.activities.UpdateTestimonialActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Testimonials written from their links: one too short (its message), two created, one of them updated. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TestimonialTest {

    /**
     * Acts on JobRun.top, not on a stored activity, so the same helper serves both the create and
     * the update screens.
     */
    private fun write(text: String) = JobRun.top.findViewById<TextInputLayout>(R.id.bodyInput).editText!!.setText(text)

    @Test
    fun testimonialsAreCreatedCheckedAndUpdated() {
        JobRun.launchPastOnboarding()
        // signIn returns the user's id, which forms the path that creations are posted to.
        val user = JobRun.signIn("ruth@example.org")
        val created = "/users/$user/testimonials"

        val create = JobRun.openLink("pray://page/create-testimonial")
        assertTrue(create is CreateTestimonialActivity)
        write("Too short")
        JobRun.tap(create, "Submit")
        // "Too short" is 9 characters, one below the 10 that the message asks for, so the error is
        // set on the TextInputLayout.
        assertEquals("The testimonial needs to be at least 10 characters long",
            create.findViewById<TextInputLayout>(R.id.bodyInput).error.toString())
        JobRun.screenshot("c10-too-short")
        // Nothing is posted when the check fails.
        assertEquals(0, BackendStandIn.get().posted(created).size)

        write("This app helped me pray every morning.")
        JobRun.tap(create, "Submit")
        // A valid submit finishes the activity. The failure message shows the latest toast.
        assertTrue("${ShadowToast.getTextOfLatestToast()}", JobRun.waitFor { create.isFinishing })
        assertEquals("Submitted testimonial", ShadowToast.getTextOfLatestToast())

        JobRun.openLink("pray://page/create-testimonial")
        write("Our family reads the daily together.")
        JobRun.tap(JobRun.top, "Submit")
        // The second creation is opened on a new activity, so JobRun.top is the activity tapped.
        assertTrue(JobRun.waitFor { BackendStandIn.get().posted(created).size == 2 })
        // Entry 0 is the first creation. Its JSON holds both the body and the id.
        val first = JsonParser.parseString(BackendStandIn.get().posted(created)[0]).asJsonObject
        assertEquals("This app helped me pray every morning.", first["body"].asString)

        val id = first["id"].asString
        val update = JobRun.openLink("pray://page/update-testimonial?testimonial_id=$id")
        assertTrue(update is UpdateTestimonialActivity)
        val field = update.findViewById<TextInputLayout>(R.id.bodyInput).editText as EditText
        // The update screen fills the field with the stored body before any text is written.
        assertTrue(JobRun.waitFor { field.text.toString() == "This app helped me pray every morning." })
        JobRun.screenshot("c10-update")
        write("This app helped me pray every morning and evening.")
        JobRun.tap(update, "Submit")
        assertTrue(JobRun.waitFor { update.isFinishing })
        assertEquals("Updated testimonial", ShadowToast.getTextOfLatestToast())
        // Exactly one post to /testimonials/$id, and it carries the new body.
        assertEquals(listOf("This app helped me pray every morning and evening."),
            BackendStandIn.get().posted("/testimonials/$id").map { JsonParser.parseString(it).asJsonObject["body"].asString })
    }

    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStandIn.start() }
        @JvmStatic @AfterClass fun stop() { BackendStandIn.stop() }
    }
}
