/*
 * Starts the journal list by its intent, checks that an existing entry shows, writes a new entry
 * in JournalActivity and confirms the list shows it after returning. The final wait requires both
 * the list activity and the new text. It passes only once Done has closed the editor and the list
 * has reloaded.
 */
package com.nordetro.community

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import java.io.File
import java.net.URL
import android.widget.TextView
import backend.BackendStandIn
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.nordetro.JobRun
import com.nordetro.JobRun.settle
import com.nordetro.JobRun.tap
import com.nordetro.JobRun.texts
import com.nordetro.JobRun.top
import com.nordetro.JobRun.waitFor
import com.nordetro.R
import com.nordetro.module.home.delightcard.DelightCardActivity
import com.nordetro.module.home.prayerjournal.list.JournalListActivity
import com.nordetro.module.mentionssocial.MentionsEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The prayer journal list (started by its intent) and a new entry. */
@RunWith(RobolectricTestRunner::class)
class JournalTest : CommunityJobBase() {

    @Test
    fun journalListShowsEntriesAndANewOne() {
        home("ruth@example.org")
        // no screen of the app opens the journal list: started by its intent
        JobRun.start(JournalListActivity.createIntent(top))
        // This entry already exists for the signed-in member, so seeing it shows the list has
        // loaded before New entry is tapped.
        check(waitFor { shows("Asked for patience at work today. Lord, guide my words.") }) { texts(top.window.decorView) }
        JobRun.screenshot("g8-journal-list")
        tap(top, "New entry")
        // No message lambda is given here, so a timeout fails with check's default message.
        check(waitFor { top.javaClass.simpleName == "JournalActivity" })
        // The text is set on the editor directly, and Done then saves whatever the field holds.
        top.findViewById<EditText>(R.id.journalEditText).setText("Grateful for a quiet evening")
        tap(top, "Done")
        // read back from the stand-in when the list reloads
        check(waitFor { top.javaClass.simpleName == "JournalListActivity" && shows("Grateful for a quiet evening") }) {
            JobRun.activities to texts(top.window.decorView) }
        JobRun.screenshot("g8-journal-list-new-entry")
    }
}
