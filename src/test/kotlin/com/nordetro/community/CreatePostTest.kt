package com.nordetro.community

import android.app.Activity
import android.content.Intent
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
import com.nordetro.module.home.post.create.CreatePostActivity
import com.nordetro.module.home.post.postsettings.PostSettingsActivity
import com.nordetro.module.home.prayerjournal.list.JournalListActivity
import com.nordetro.module.mentionssocial.MentionsEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A member writes a prayer from the feed and posts it to two communities. */
@RunWith(RobolectricTestRunner::class)
class CreatePostTest : CommunityJobBase() {

    @Test
    fun newPrayerIsPostedToTheChosenCommunity() {
        home("ruth@example.org")
        communityTab()
        // The create-prayer box must be shown before clicking it; check throws if the wait runs
        // out.
        check(waitFor { top.findViewById<View>(R.id.create_prayer_container)?.isShown == true })
        top.findViewById<View>(R.id.create_prayer_container).performClick()
        settle()
        // Writes into the first MentionsEditText found under the compose screen's decor view.
        CommunityTest.firstOf(MentionsEditText::class.java, top.window.decorView)!!.setText("Please pray for our new neighbours")
        settle()
        JobRun.screenshot("g5-compose")
        // Before any settings are changed, the screen names Ruth as the poster.
        check(shows("Posting as Ruth Miller")) { texts(top.window.decorView) }
        // turned while composing, a second compose screen keeps the post settings chosen (anonymous, not shareable)
        val turned = Robolectric.buildActivity(CreatePostActivity::class.java, top.intent).setup()
        turned.get().findViewById<View>(R.id.postSettingsView).performClick()
        // Answers the settings screen that the click started, with user type 2 and shareable
        // false, as if it returned OK.
        shadowOf(turned.get()).receiveResult(shadowOf(JobRun.app).nextStartedActivity, Activity.RESULT_OK, Intent()
            .putExtra(PostSettingsActivity.EXTRA_USER_TYPE, 2).putExtra(PostSettingsActivity.EXTRA_SHAREABLE, false))
        settle()
        val chosen = texts(turned.get().window.decorView)
        // The returned settings must show before recreation, or the comparison below would prove
        // nothing.
        check("Posting as Anonymous" in chosen && "Not shareable" in chosen) { chosen }
        // Recreate destroys the activity and builds it again; the texts after it must equal those
        // before.
        turned.recreate()
        settle()
        assertEquals(chosen, texts(turned.get().window.decorView))
        // Ends the second screen's lifecycle so that only the original compose screen goes on to
        // Done.
        turned.pause().stop().destroy()
        tap(top, "Done")
        check(waitFor { top.javaClass.simpleName == "PostRecipientsActivity" && shows("Grace Chapel") }) { JobRun.activities to texts(top.window.decorView) }
        // her current community comes chosen; she adds her other one
        check(waitFor { shows("Riverside Fellowship") }) { texts(top.window.decorView) }
        tap(top, "Riverside Fellowship")
        JobRun.screenshot("g5-recipients")
        val feedCalls = { BackendStandIn.get().received().count { it.startsWith("GET") && "/users/feeds/home_feed_legacy" in it } }
        val before = feedCalls()
        tap(top, "Post")
        // Posting must land back on HomeActivity with the new prayer visible.
        check(waitFor { top.javaClass.simpleName == "HomeActivity" && shows("Please pray for our new neighbours") }) { JobRun.activities to texts(top.window.decorView) }
        // the feed's latest-posts request after posting adds nothing: the new post shows once
        check(waitFor { feedCalls() > before }) { BackendStandIn.get().received() }
        settle()
        // After that refetch, the prayer's text must appear exactly once; a duplicate row would
        // make this 2.
        assertEquals(1, texts(top.window.decorView).count { it == "Please pray for our new neighbours" })
        JobRun.screenshot("g5-feed-with-new-post")
        // as the stand-in keeps it: in each chosen community's feed, by Ruth
        for (community in listOf("c1", "c2")) {
            // Asks the app's restApi for each community's prayers; first throws if the new prayer
            // is not among those returned.
            val kept = com.nordetro.base.BaseApplication.getRepository().restApi.getAllAnsweredPrayerForCommunity(community, false, 20, 0).blockingGet().data!!
                .first { it.body == "Please pray for our new neighbours" }
            // The post must be kept as written by u1 in each chosen community.
            assertEquals("u1", kept.authorId)
        }
    }
}
