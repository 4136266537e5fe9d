/*
 * Walks a leader through member management. The path runs from the community image to the member
 * count, then the members list, then one member's menu and the permissions screen, where the
 * leader switch is turned on and off. It continues to the post-as-leader settings and ends with
 * removing the member. Menus are read through ShadowDialog.getLatestDialog, so each one must be
 * opened right before it is read. Every change is confirmed against stored state, through
 * leaders() or through BackendStandIn endpoints read over HTTP, not only on screen.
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

/** A leader opens the members from the profile, promotes, demotes and removes one. */
@RunWith(RobolectricTestRunner::class)
class MembersTest : CommunityJobBase() {

    @Test
    fun leaderPromotesDemotesAndRemovesAMember() {
        home("ruth@example.org")
        communityTab()
        check(waitFor { top.findViewById<View>(R.id.community_image)?.isShown == true })
        top.findViewById<View>(R.id.community_image).performClick()
        // The count label also opens the members list, and the wait fixes the starting count at
        // two.
        check(waitFor { shows("2 members") }) { texts(top.window.decorView) }
        tap(top, "2 members")
        check(waitFor { shows("Daniel Okafor") }) { texts(top.window.decorView) }
        JobRun.screenshot("g4-members")
        // rowOf finds the row holding that name, so the menu button pressed belongs to that
        // member's row.
        rowOf("Daniel Okafor").findViewById<View>(R.id.menuButton).performClick()
        settle()
        // getLatestDialog returns the dialog shown most recently, which after settle is the menu
        // just opened.
        val menu = ShadowDialog.getLatestDialog().window!!.decorView
        shot("g4-member-menu", menu)
        click(menu, "Edit Daniel Okafor's settings")
        check(waitFor { top.javaClass.simpleName == "MemberPermissionsActivity" })
        // The first press must add the member to leaders() and the second must remove them again,
        // each confirmed before the next press.
        press(top.findViewById(R.id.leaderSwitch))
        check(waitFor { leaders().contains("Daniel Okafor") }) { leaders() }
        JobRun.screenshot("g4-permissions")
        press(top.findViewById(R.id.leaderSwitch))
        check(waitFor { !leaders().contains("Daniel Okafor") }) { leaders() }
        // Post as leader: the community's leaders Daniel may post as, by name
        tap(top, "Post as leader")
        check(waitFor { top.javaClass.simpleName == "PostAsSettingsActivity" && shows("Ruth Miller") }) { texts(top.window.decorView) }
        // The switch must start checked, so the press below turns post-as-leader off.
        assertTrue(top.findViewById<android.widget.CompoundButton>(R.id.postAsLeaderSwitch).isChecked)
        JobRun.screenshot("g4-post-as-leader")
        press(top.findViewById(R.id.postAsLeaderSwitch))
        // Polls the stored post-as-leader list for u2 with role leader until the leader's name no
        // longer appears.
        check(waitFor { !URL(BackendStandIn.get().baseUrl() + "/0.13/permissions/post-as-leader/u2?role=leader").readText().contains("Ruth Miller") })
        // Two back presses leave the post-as-leader and permissions screens and return to the
        // members list. settle lets each one complete before the next.
        top.onBackPressed()
        settle()
        top.onBackPressed()
        settle()
        check(waitFor { shows("Daniel Okafor") }) { JobRun.activities to texts(top.window.decorView) }
        rowOf("Daniel Okafor").findViewById<View>(R.id.menuButton).performClick()
        settle()
        // A fresh menu is opened and read, because the earlier dialog belongs to the first menu
        // press.
        click(ShadowDialog.getLatestDialog().window!!.decorView, "Remove from community")
        check(waitFor { !shows("Daniel Okafor") }) { texts(top.window.decorView) }
        JobRun.screenshot("g4-member-removed")
        // Reads the first community's members endpoint directly, so the removal is confirmed as
        // stored.
        assertFalse(URL(BackendStandIn.get().baseUrl() + "/0.13/organizations/c1/members").readText().contains("Daniel Okafor"))
    }
}
