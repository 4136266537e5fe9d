/*
 * Works on one post of the signed-in user from the community feed. The post is scrolled into view,
 * edited twice through its overflow menu and the create-post screen, then reached again from the
 * community's answered prayers list. After each edit, the feed must show the current body. At the
 * end, the row must carry the answered label and the backend must have received both updates with
 * answered set. Delete on the list must ask for confirmation first.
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

/** A post marked answered through Edit stays answered through a second edit; on the answered prayers list its ⋮ opens its options. */
@RunWith(RobolectricTestRunner::class)
class AnsweredPrayersTest : CommunityJobBase() {

    @Test
    fun postMarkedAnsweredThroughEditStaysAnsweredThroughASecondEdit() {
        home("ruth@example.org")
        communityTab()
        // This is a var because the second edit replaces the body, and every later lookup must use
        // the new text.
        var body = "Praying for everyone travelling this week."
        // the feed scrolled down as a finger does, to Ruth's post
        val feed = top.findViewById<View>(R.id.bottom_recycler_view)
        // Each poll that does not yet see the body scrolls the feed a further 200 px, so the wait
        // ends once the row is on screen. On failure, the check reports the screen's texts.
        check(waitFor { shows(body).also { if (!it) feed.scrollBy(0, 200) } }) { texts(top.window.decorView) }
        // The first pass only taps the answered button and the second only changes the words. The
        // answered state therefore has to survive an edit that does not touch it.
        for (edit in listOf("mark answered", "edit the words")) {
            rowOf(body).findViewById<View>(R.id.overflow_menu).performClick()
            settle()
            // This is the entry in the options dialog the ⋮ opened that leads to the create-post
            // screen.
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvposteditprayer).performClick()
            check(waitFor { top.javaClass.simpleName == "CreatePostActivity" }) { JobRun.activities }
            if (edit == "mark answered") top.findViewById<View>(R.id.answeredButton).performClick()
            else { body = "Everyone got home safely."; top.findViewById<EditText>(R.id.postEdit).setText(body) }
            tap(top, "Done")
            check(waitFor { top.javaClass.simpleName == "HomeActivity" && shows(body) }) { JobRun.activities to texts(top.window.decorView) }
        }
        JobRun.screenshot("g7-answered-after-second-edit")
        assertTrue(JobRun.texts(rowOf(body)).toString(), JobRun.texts(rowOf(body)).contains("Answered prayer"))
        // both edits sent answered=true; the second started from the feed's post
        assertEquals(listOf(true, true), BackendStandIn.get().posted("/posts/p3")
            .map { com.google.gson.JsonParser.parseString(it).asJsonObject["answered"].asBoolean })
        // the community's answered prayers: a row's ⋮ opens the post's options, not its detail; Delete asks first
        top.findViewById<View>(R.id.community_image).performClick()
        check(waitFor { top.findViewById<View>(R.id.answered_post_container_community_profile)?.isShown == true }) { JobRun.activities }
        top.findViewById<View>(R.id.answered_post_container_community_profile).performClick()
        check(waitFor { top.javaClass.simpleName == "AnsweredPrayersListActivity" && shows(body) }) { JobRun.activities to texts(top.window.decorView) }
        rowOf(body).findViewById<View>(R.id.overflow_menu).performClick()
        settle()
        // The screen is still the list, which shows the ⋮ opened a dialog rather than the post's
        // detail.
        assertEquals("AnsweredPrayersListActivity", top.javaClass.simpleName)
        val options = choose("Delete")
        assertTrue(options.toString(), options.containsAll(listOf("Edit", "Delete")))
        // Choosing Delete must open a confirmation dialog, which becomes the latest dialog, and
        // its text must carry the delete question.
        val ask = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertTrue(texts(ask.window!!.decorView).contains("Are you sure you want to delete this prayer?"))
    }
}
