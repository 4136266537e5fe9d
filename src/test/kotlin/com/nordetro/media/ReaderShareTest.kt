/*
 * Checks the verse actions in a chapter. Tapping verse 2 of psalm-23 opens its section menu. Copy
 * puts the verse text, its reference and a link on the clipboard. Share opens ShareActivity, whose
 * "Other" choice sends an image through the system chooser. Finally the test reads the requests
 * that BackendStandIn received, to confirm that the image was signed, uploaded and stored as a
 * JPEG.
 */
package com.nordetro.media

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import backend.BackendStandIn
import com.nordetro.JobRun
import com.nordetro.features.share.ui.activities.ShareActivity
import com.nordetro.features.templates.ui.activities.TemplatesActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A verse chosen in a chapter, copied from its section menu, then shared (its image signed and uploaded). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ReaderShareTest {

    @Test
    fun sectionIsCopiedAndShared() {
        JobRun.launchPastOnboarding()
        val chapter = JobRun.openLink("pray://page/read?chapter=psalm-23")
        val verse = "2. He makes me lie down in green pastures. He leads me beside still waters."
        // The chapter must be a TemplatesActivity on top, and the verse must be shown with its "2.
        // " prefix exactly as written.
        assertTrue(JobRun.waitFor { JobRun.top is TemplatesActivity && verse in JobRun.texts(chapter.window.decorView) })

        // a tap on a verse chooses it and opens its section menu
        JobRun.tap(chapter, verse)
        // The menu is shown inside the chapter's own window, so its "Copy" text is looked for
        // there.
        assertTrue(JobRun.waitFor { "Copy" in JobRun.texts(chapter.window.decorView) })
        JobRun.screenshot("c4-section-menu")

        JobRun.tap(chapter, "Copy")
        val clipboard = JobRun.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        var copied = ""
        // copied is assigned inside the condition, so after the wait it holds the last clip text
        // read. orEmpty turns a missing clip into "", which keeps the condition false.
        assertTrue(JobRun.waitFor { copied = clipboard.primaryClip?.getItemAt(0)?.text?.toString().orEmpty(); copied.isNotEmpty() })
        // The copied text drops the "2. " number and puts the reference "Psalm 23:2" on its own
        // line after the verse.
        assertTrue(copied, copied.startsWith("He makes me lie down in green pastures. He leads me beside still waters.\nPsalm 23:2\n"))
        assertTrue(copied, BackendStandIn.get().baseUrl() + "/l/" in copied)

        JobRun.tap(chapter, "Share")
        assertTrue(JobRun.waitFor { JobRun.top is ShareActivity })
        // it shows the section's image as the stand-in keeps it
        assertTrue(JobRun.waitFor { JobRun.top.findViewById<android.widget.ImageView>(com.nordetro.R.id.shareImage).drawable != null })
        JobRun.screenshot("c4-share")
        JobRun.tap(JobRun.top, "Other")
        assertTrue(JobRun.waitFor { JobRun.outside.any { it.action == Intent.ACTION_CHOOSER } })
        // last picks the most recent chooser intent if more than one has been recorded.
        val send = JobRun.outside.last { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/*", send.type)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("He makes me lie down"))

        // the section's image: signed, then uploaded to the signed address, where the stand-in keeps it
        val received = BackendStandIn.get().received()
        // Each received entry reads as method, path and status separated by spaces. The sign call
        // is accepted with or without the "/0.13" prefix.
        assertTrue(received.toString(), received.any { it.startsWith("POST /0.13/sign-s3 200") || it.startsWith("POST /sign-s3 200") })
        // Takes the first PUT under /s3/. Its name must contain "psalm-23-2-android" and its
        // status must be 200.
        val upload = received.first { it.startsWith("PUT /s3/") }
        assertTrue(upload, upload.endsWith(" 200") && upload.contains("psalm-23-2-android"))
        // The path is the second field of the entry. For "PUT /s3/x.jpg 200" this reads baseUrl +
        // "/files/x.jpg", which is the file BackendStandIn kept.
        val kept = java.net.URL(BackendStandIn.get().baseUrl() + "/files/" + upload.split(" ")[1].removePrefix("/s3/")).readBytes()
        // The mask turns the signed byte -1 into 255, so a first byte of 0xFF compares equal.
        assertEquals(0xFF, kept[0].toInt() and 0xFF) // a JPEG
    }

    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStandIn.start() }
        @JvmStatic @AfterClass fun stop() { BackendStandIn.stop() }
    }
}
