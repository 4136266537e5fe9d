/*
 * Opens a daily's comment screen from the reply button on the community feed's daily card and
 * exercises the comment box. The post button stays disabled for blank input. Two comments are then
 * posted, the first is hearted, the second is edited through its long-press menu and the first is
 * deleted. The input, post button and list are looked up once on DailyCommentsActivity and reused,
 * so that screen must stay on top throughout. BackendStandIn is started once before the class's
 * tests and stopped after them.
 */
package com.nordetro.media

import android.view.View
import android.widget.EditText
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.nordetro.JobRun
import com.nordetro.R
import com.nordetro.features.dailies.dailycomments.DailyCommentsActivity
import com.nordetro.module.home.shared.post.CommentView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

/** From the community feed's daily card, the daily's comments: two posted, one hearted, one deleted. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DailyCommentsTest {

    @Test
    fun commentsOnTheDailyArePostedHeartedAndDeleted() {
        JobRun.launchPastOnboarding()
        JobRun.signIn("ruth@example.org")
        // find returns the TextView labelled Community. The loop climbs its parents until it
        // reaches a clickable one, which is the tab item that takes the click.
        var tab = JobRun.find(JobRun.top.findViewById(R.id.bottom_navigation)) { (it as? android.widget.TextView)?.text == "Community" }!!
        while (!tab.isClickable) tab = tab.parent as View
        tab.performClick()
        var reply: View? = null
        // reply is reassigned on every poll, so the wait ends only when both the daily card and
        // its reply button exist.
        assertTrue(JobRun.waitFor {
            reply = JobRun.find(JobRun.top.window.decorView) { it.id == R.id.daily_item_container }
                ?.let { card -> JobRun.find(card) { it.id == R.id.replyButton } }
            reply != null
        })
        reply!!.performClick()
        val screen = JobRun.waitForTop { it is DailyCommentsActivity }
        val input = screen.findViewById<EditText>(R.id.post_comments_edit_text)
        val post = screen.findViewById<View>(R.id.createComment)
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view_comments)
        assertFalse(post.isEnabled)
        assertEquals("Add a comment…", input.hint.toString())
        // Three spaces must count as empty, so the post button stays disabled.
        input.setText("   ")
        JobRun.settle()
        assertFalse(post.isEnabled)

        for ((i, text) in listOf("Amen, bread for today", "Praying this with my family").withIndex()) {
            input.setText(text)
            JobRun.settle()
            assertTrue(post.isEnabled)
            post.performClick()
            // After post number i (counting from 0) the adapter must hold i + 1 comments and show
            // the text: 1 after the first post, 2 after the second.
            assertTrue(JobRun.waitFor { (list.adapter?.itemCount ?: 0) == i + 1 && JobRun.texts(list).any { text in it } })
        }
        JobRun.screenshot("c8-daily-comments")

        // The first CommentView found in the list is the one hearted, and hasReacted is read from
        // the comment bound to that same view.
        val first = JobRun.find(list) { it is CommentView } as CommentView
        first.findViewById<View>(R.id.commentReactionImage).performClick()
        JobRun.settle()
        assertTrue(JobRun.waitFor { first.comment.hasReacted })

        // Edit the second comment, long-press the first one (its menu closed unused), send: the second one changes
        for (body in listOf("Praying this with my family", "Amen, bread for today")) {
            // Only the second comment's menu selects Edit. The send below must still edit that
            // comment, so opening and dismissing the first comment's menu afterwards must not
            // clear the choice.
            JobRun.find(list) { it is CommentView && (it as CommentView).comment.body == body }!!
                .findViewById<View>(R.id.comment_text).performLongClick()
            JobRun.settle()
            // latestPopupWindow is the popup the app showed most recently, which is the one this
            // long-press opened.
            val popup = shadowOf(JobRun.app).latestPopupWindow
            val items = JobRun.find(popup.contentView) { it is ListView } as ListView
            // first throws if no row contains Edit, which fails the test.
            val edit = (0 until items.childCount).map { items.getChildAt(it) }.first { "Edit" in JobRun.texts(it) }
            if (body == "Praying this with my family") items.performItemClick(edit, items.getPositionForView(edit), 0)
            popup.dismiss()
            JobRun.settle()
        }
        input.setText("Praying this with my family tonight")
        JobRun.settle()
        post.performClick()
        assertTrue(JobRun.waitFor { JobRun.texts(list).any { "Praying this with my family tonight" in it } })
        // The other comment must still be listed, showing that the send changed only the edited
        // comment.
        assertTrue(JobRun.texts(list).any { "Amen, bread for today" in it })

        JobRun.find(list) { it is CommentView && (it as CommentView).comment.body == "Amen, bread for today" }!!
            .findViewById<View>(R.id.comment_text).performLongClick()
        JobRun.settle()
        val menu = JobRun.find(shadowOf(JobRun.app).latestPopupWindow.contentView) { it is ListView } as ListView
        val delete = (0 until menu.childCount).map { menu.getChildAt(it) }.first { "Delete" in JobRun.texts(it) }
        menu.performItemClick(delete, menu.getPositionForView(delete), 0)
        // Deleting one of the two comments must leave exactly one in the adapter.
        assertTrue(JobRun.waitFor { list.adapter!!.itemCount == 1 })
        assertTrue(JobRun.texts(list).any { "Praying this with my family" in it })
        assertFalse(JobRun.texts(list).any { "Amen, bread for today" in it })
    }

    /**
     * JvmStatic lets JUnit 4 call the BeforeClass and AfterClass methods as static methods, so the
     * backend runs once for the whole class.
     */
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStandIn.start() }
        @JvmStatic @AfterClass fun stop() { BackendStandIn.stop() }
    }
}
