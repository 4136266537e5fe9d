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

/** G7: the community profile opens its answered prayers. */
@RunWith(RobolectricTestRunner::class)
class AnsweredPrayersTest : CommunityJobBase() {

    @Test
    fun g7AnsweredPrayersOfTheCommunityFromItsProfile() {
        home("ruth@example.org")
        communityTab()
        check(waitFor { top.findViewById<View>(R.id.community_image)?.isShown == true })
        top.findViewById<View>(R.id.community_image).performClick()
        check(waitFor { shows("1 Answered prayers") }) { texts(top.window.decorView) }
        tap(top, "1 Answered prayers")
        check(waitFor { top.javaClass.simpleName == "AnsweredPrayersListActivity" && shows("Thank you all - the job interview went well!") }) {
            JobRun.activities to texts(top.window.decorView) }
        JobRun.screenshot("g7-answered-prayers")
        assertFalse(shows("Please pray for my mother's surgery on Friday."))
    }
}
