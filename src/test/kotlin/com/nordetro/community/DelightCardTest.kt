/*
 * Starts the delight card straight from its intent while a member is signed in, taps its action
 * button and confirms through the app's REST API that a thanks reaction was stored on p1. The
 * label the test taps has to match the button_body extra, because the test sets both. Reactions
 * are polled with waitFor, since the stored reaction need not be there the moment the tap returns.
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

/** The delight card (started by its intent) says thanks for a prayer. */
@RunWith(RobolectricTestRunner::class)
class DelightCardTest : CommunityJobBase() {

    @Test
    fun delightCardSaysThanksForAPrayer() {
        home("daniel@example.org")
        // no screen of the app opens the card: started by its intent, with the extras it reads (Ruth prayed for p1)
        JobRun.start(DelightCardActivity.createIntent(top).putExtra("id", "p1").putExtra("user_id", "u1")
            .putExtra("title", "Ruth Miller").putExtra("body", "Ruth prayed for your request").putExtra("button_body", "Say thanks")
            .putExtra("button_action_body", "Thanks sent").putExtra("reaction_type", "thanks"))
        // Waiting for the button label first makes sure the card has been drawn before the tap.
        check(waitFor { shows("Say thanks") }) { texts(top.window.decorView) }
        JobRun.screenshot("g9-delight-card")
        tap(top, "Say thanks")
        // Named reactions, but it holds the whole restApi, and both reads below go through it.
        val reactions = com.nordetro.base.BaseApplication.getRepository().restApi
        // orEmpty turns a null data list into an empty one, so polling does not throw. The wait
        // ends as soon as any reaction of type thanks exists.
        check(waitFor { reactions.getReactionsByPostId("p1", null).blockingGet().data.orEmpty().any { it.type == "thanks" } })
        // Reads again after the wait and checks the userId of the thanks reaction, so a reaction
        // stored for another user fails here.
        assertEquals("u2", reactions.getReactionsByPostId("p1", null).blockingGet().data!!.first { it.type == "thanks" }.userId)
    }
}
