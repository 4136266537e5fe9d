/*
 * Switches the current community through the Profile tab's settings menu and checks that Home's
 * community feed follows. It first confirms a post from the current community is showing. It then
 * goes Profile, settings, Communities, the other community, back to Home, and reopens the
 * community tab. The closing asserts require the new community's post and the absence of the old
 * one, so a feed that merged both communities would fail.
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

/** Settings (the Profile tab's menu) → Communities switches to another community; Home's Community tab follows. */
@RunWith(RobolectricTestRunner::class)
class SwitchCommunityTest : CommunityJobBase() {

    @Test
    fun switchCommunityFromSettingsShowsTheOtherCommunitysFeedOnHome() {
        home("ruth@example.org")
        communityTab()
        check(waitFor { shows("Please pray for my mother's surgery on Friday.") }) { texts(top.window.decorView) }
        // find locates the bottom navigation bar under the decor view, and click then picks its
        // Profile item by label; the !! fails the test if the bar is missing.
        click(JobRun.find(top.window.decorView) { it is BottomNavigationView }!!, "Profile")
        // clickMenuItem fires the settings item of the top activity's options menu without opening
        // the overflow popup.
        shadowOf(top).clickMenuItem(R.id.action_settings)
        settle()
        check(waitFor { top.javaClass.simpleName == "SettingsActivity" && shows("Communities") }) { JobRun.activities to texts(top.window.decorView) }
        tap(top, "Communities")
        check(waitFor { top.javaClass.simpleName == "ChangeCommunityActivity" && shows("Riverside Fellowship") }) { texts(top.window.decorView) }
        JobRun.screenshot("g10-communities")
        tap(top, "Riverside Fellowship")
        // Choosing a community returns to SettingsActivity. Waiting for it makes sure the choice
        // has completed before going back.
        check(waitFor { top.javaClass.simpleName == "SettingsActivity" }) { JobRun.activities }
        top.onBackPressed()
        settle()
        // The community tab is selected again after returning, and the wait below checks its feed
        // shows the newly chosen community.
        communityTab()
        check(waitFor { shows("Our youth group starts again on Sunday") }) { texts(top.window.decorView) }
        JobRun.screenshot("g10-feed-after-switch")
        assertTrue(shows("Riverside Fellowship"))
        assertFalse(shows("Please pray for my mother's surgery on Friday."))
    }
}
