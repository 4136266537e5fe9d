/*
 * Opens the community search through a deep link, picks a place from the location suggestions,
 * narrows the results by name and joins a community from its full-screen profile. The order
 * matters: the name filter is typed only after the place-based results have arrived. The join is
 * confirmed twice. First the joined community's feed post must appear, then the community's
 * members are read directly from BackendStandIn over HTTP.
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

/** A link opens the community search; a place and a name find a community; its page joins it. */
@RunWith(RobolectricTestRunner::class)
class FindJoinCommunityTest : CommunityJobBase() {

    @Test
    fun findACommunityByNameAndJoinIt() {
        home("daniel@example.org")
        JobRun.openLink("pray://page/communitySearch")
        check(waitFor { top.javaClass.simpleName == "CommunitySearchActivity" }) { JobRun.activities }
        // a place typed in the location field (Google's places, at the stand-in), then communities around it, nearest first
        val place = top.findViewById<EditText>(R.id.location_search_autocompletetextview)
        place.requestFocus()
        place.setText("bristol")
        check(waitFor { shows("3 Quay Road") }) { texts(top.window.decorView) }
        JobRun.screenshot("g2-places")
        tap(top, "3 Quay Road")
        check(waitFor { shows("Grace Chapel") }) { texts(top.window.decorView) }
        // texts walks only the recycler view, so the list order is the order of the results on
        // screen.
        val names = texts(top.findViewById(R.id.recycler_view))
        // The first index must be at least 0 (present) and below the second. If the second name
        // were missing, indexOf gives -1, the range 0 until -1 is empty, and the assert fails.
        assertTrue(names.toString(), names.indexOf("Riverside Fellowship") in 0 until names.indexOf("Grace Chapel"))
        // Choosing a suggestion must replace the typed query with the full address.
        assertEquals("3 Quay Road, Bristol", place.text.toString())
        top.findViewById<EditText>(R.id.search_bar).setText("river")
        // Waiting for the non-matching community to vanish shows the filter ran. The match is
        // asserted only afterwards, so an unfiltered list cannot pass.
        check(waitFor { !shows("Grace Chapel") }) { texts(top.window.decorView) }
        assertTrue(shows("Riverside Fellowship"))
        JobRun.screenshot("g2-search")
        tap(top, "Riverside Fellowship")
        // Gathering is awaited together with the activity name, so the profile has loaded its
        // content before Join is tapped.
        check(waitFor { top.javaClass.simpleName == "CommunityFullScreenProfileActivity" && shows("Gathering") }) {
            JobRun.activities to texts(top.window.decorView) }
        JobRun.screenshot("g2-community-page")
        tap(top, "Join")
        check(waitFor { shows("Our youth group starts again on Sunday") }) { JobRun.activities to texts(top.window.decorView) }
        JobRun.screenshot("g2-joined-feed")
        // readText fetches the members list over HTTP without going through the app, which
        // confirms the join was stored and not only drawn.
        assertTrue(URL(BackendStandIn.get().baseUrl() + "/0.13/organizations/c2/members").readText().contains("Daniel Okafor"))
    }
}
