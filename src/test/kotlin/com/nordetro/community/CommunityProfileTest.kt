package com.nordetro.community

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
import com.nordetro.module.community.communityfullscreenprofile.CommunityFullScreenProfileActivity
import com.nordetro.module.community.editcommunitymain.editcommunityaddress.EditCommunityAddressActivity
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

/** A leader opens the community profile from the feed, then its edit screen, deletes a service and changes the address. */
@RunWith(RobolectricTestRunner::class)
class CommunityProfileTest : CommunityJobBase() {

    @Test
    fun leaderOpensTheCommunityProfileAndEditsIt() {
        home("ruth@example.org")
        communityTab()
        // Kotlin's check throws IllegalStateException when false; the profile image must be
        // showing before it is clicked.
        check(waitFor { top.findViewById<View>(R.id.community_image)?.isShown == true })
        top.findViewById<View>(R.id.community_image).performClick()
        // The lazy message dumps the screen's texts only when the wait fails.
        check(waitFor { shows("Morning worship") }) { texts(top.window.decorView) }
        JobRun.screenshot("g3-profile")
        // Invite sends the community's share link: the chooser with its text
        top.findViewById<View>(R.id.invite_button).performClick()
        check(waitFor { JobRun.outside.any { it.action == Intent.ACTION_CHOOSER } })
        // The chooser wraps the real send intent in EXTRA_INTENT; the shared text is read from
        // that inner intent.
        val invite = JobRun.outside.last().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(invite, invite.startsWith("Pray with me at Grace Chapel"))
        tap(top, "Grace Chapel")
        // Matches the edit activity by simple class name, and also waits for its service list to
        // show "Prayer evening".
        check(waitFor { top.javaClass.simpleName == "EditCommunityProfileActivity" && shows("Prayer evening") }) { JobRun.activities to texts(top.window.decorView) }
        JobRun.screenshot("g3-edit")
        // a leader deletes the Wednesday service from the edit screen
        val row = generateSequence(JobRun.find(top.window.decorView) { (it as? TextView)?.text?.toString() == "Prayer evening" }) { it.parent as? View }
            .first { it.id == R.id.container_service }
        // The sequence above climbs parents from the "Prayer evening" text to its
        // container_service row, so this clear icon belongs to that service and not to another
        // row.
        row.findViewById<View>(R.id.clear_icon).performClick()
        check(waitFor { !shows("Prayer evening") }) { texts(top.window.decorView) }
        JobRun.screenshot("g3-edit-service-deleted")
        val kept = URL(BackendStandIn.get().baseUrl() + "/0.13/organizations/c1").readText()
        assertTrue(kept.contains("Morning worship"))
        assertFalse(kept.contains("Prayer evening"))
        // and moves the community to an address found among Google's places (at the stand-in)
        top.findViewById<View>(R.id.address_container).performClick()
        // Lets the address click open the place search before its search bar is looked up on top.
        settle()
        top.findViewById<EditText>(R.id.search_bar).setText("quay")
        check(waitFor { shows("3 Quay Road") }) { JobRun.activities to texts(top.window.decorView) }
        JobRun.screenshot("g3-address-places")
        tap(top, "3 Quay Road")
        check(waitFor { URL(BackendStandIn.get().baseUrl() + "/0.13/organizations/c1").readText().contains("\"street_address\":\"3 Quay Road\"") })
        // the invite's short link opens the community's page
        val page = JobRun.openLink(invite.substringAfter("\n"))
        assertTrue(page.javaClass.name, page is CommunityFullScreenProfileActivity && waitFor { shows("Grace Chapel") })
        // the address form's street field opens the place search; the place picked there fills the form
        JobRun.start(EditCommunityAddressActivity.createIntent(JobRun.app, "", "", "", "", ""))
        top.findViewById<View>(R.id.streetName).performClick()
        settle()
        top.findViewById<EditText>(R.id.search_bar).setText("quay")
        check(waitFor { shows("3 Quay Road") }) { JobRun.activities to texts(top.window.decorView) }
        tap(top, "3 Quay Road")
        // Passes once the place search has closed back to the address form with the picked street
        // filled in.
        check(waitFor { top is EditCommunityAddressActivity && top.findViewById<EditText>(R.id.streetName).text.toString() == "3 Quay Road" }) {
            JobRun.activities to texts(top.window.decorView) }
    }
}
