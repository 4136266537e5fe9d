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
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Community jobs run as a signed-in person runs them: from Home's Community tab, Profile's settings, or a screen's intent. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CommunityJobsTest {

    @Test
    fun g2FindACommunityByNameAndJoinIt() {
        home("daniel@example.org")
        JobRun.openLink("pray://page/communitySearch")
        check(waitFor { top.javaClass.simpleName == "CommunitySearchActivity" }) { JobRun.activities }
        top.findViewById<EditText>(R.id.search_bar).setText("river")
        check(waitFor { shows("Riverside Fellowship") }) { texts(top.window.decorView) }
        assertFalse(shows("Grace Chapel"))
        JobRun.screenshot("g2-search")
        tap(top, "Riverside Fellowship")
        check(waitFor { top.javaClass.simpleName == "CommunityFullScreenProfileActivity" && shows("Gathering") }) {
            JobRun.activities to texts(top.window.decorView) }
        JobRun.screenshot("g2-community-page")
        tap(top, "Join")
        check(waitFor { shows("Our youth group starts again on Sunday") }) { JobRun.activities to texts(top.window.decorView) }
        JobRun.screenshot("g2-joined-feed")
        assertTrue(URL(BackendStandIn.get().baseUrl() + "/0.13/organizations/c2/members").readText().contains("Daniel Okafor"))
    }

    @Test
    fun g3LeaderOpensTheCommunityProfileAndEditsIt() {
        home("ruth@example.org")
        communityTab()
        check(waitFor { top.findViewById<View>(R.id.community_image)?.isShown == true })
        top.findViewById<View>(R.id.community_image).performClick()
        check(waitFor { shows("Morning worship") }) { texts(top.window.decorView) }
        JobRun.screenshot("g3-profile")
        tap(top, "Grace Chapel")
        check(waitFor { top.javaClass.simpleName == "EditCommunityProfileActivity" && shows("Prayer evening") }) { JobRun.activities to texts(top.window.decorView) }
        JobRun.screenshot("g3-edit")
        // a leader deletes the Wednesday service from the edit screen
        val row = generateSequence(JobRun.find(top.window.decorView) { (it as? TextView)?.text?.toString() == "Prayer evening" }) { it.parent as? View }
            .first { it.id == R.id.container_service }
        row.findViewById<View>(R.id.clear_icon).performClick()
        check(waitFor { !shows("Prayer evening") }) { texts(top.window.decorView) }
        JobRun.screenshot("g3-edit-service-deleted")
        val kept = URL(BackendStandIn.get().baseUrl() + "/0.13/organizations/c1").readText()
        assertTrue(kept.contains("Morning worship"))
        assertFalse(kept.contains("Prayer evening"))
    }

    @Test
    fun g4LeaderPromotesDemotesAndRemovesAMember() {
        home("ruth@example.org")
        communityTab()
        check(waitFor { top.findViewById<View>(R.id.community_image)?.isShown == true })
        top.findViewById<View>(R.id.community_image).performClick()
        check(waitFor { shows("2 members") }) { texts(top.window.decorView) }
        tap(top, "2 members")
        check(waitFor { shows("Daniel Okafor") }) { texts(top.window.decorView) }
        JobRun.screenshot("g4-members")
        rowOf("Daniel Okafor").findViewById<View>(R.id.menuButton).performClick()
        settle()
        val menu = ShadowDialog.getLatestDialog().window!!.decorView
        shot("g4-member-menu", menu)
        click(menu, "Edit Daniel Okafor's settings")
        check(waitFor { top.javaClass.simpleName == "MemberPermissionsActivity" })
        press(top.findViewById(R.id.leaderSwitch))
        check(waitFor { leaders().contains("Daniel Okafor") }) { leaders() }
        JobRun.screenshot("g4-permissions")
        press(top.findViewById(R.id.leaderSwitch))
        check(waitFor { !leaders().contains("Daniel Okafor") }) { leaders() }
        top.onBackPressed()
        settle()
        rowOf("Daniel Okafor").findViewById<View>(R.id.menuButton).performClick()
        settle()
        click(ShadowDialog.getLatestDialog().window!!.decorView, "Remove from community")
        check(waitFor { !shows("Daniel Okafor") }) { texts(top.window.decorView) }
        JobRun.screenshot("g4-member-removed")
        assertFalse(URL(BackendStandIn.get().baseUrl() + "/0.13/organizations/c1/members").readText().contains("Daniel Okafor"))
    }

    @Test
    fun g5NewPrayerIsPostedToTheChosenCommunity() {
        home("daniel@example.org")
        communityTab()
        check(waitFor { top.findViewById<View>(R.id.create_prayer_container)?.isShown == true })
        top.findViewById<View>(R.id.create_prayer_container).performClick()
        settle()
        CommunityTest.firstOf(MentionsEditText::class.java, top.window.decorView)!!.setText("Please pray for our new neighbours")
        settle()
        tap(top, "Done")
        check(waitFor { top.javaClass.simpleName == "PostRecipientsActivity" && shows("Grace Chapel") }) { JobRun.activities to texts(top.window.decorView) }
        tap(top, "Grace Chapel")
        JobRun.screenshot("g5-recipients")
        tap(top, "Post")
        check(waitFor { top.javaClass.simpleName == "HomeActivity" && shows("Please pray for our new neighbours") }) { JobRun.activities to texts(top.window.decorView) }
        JobRun.screenshot("g5-feed-with-new-post")
        // as the stand-in keeps it: in Grace Chapel, by Daniel
        val kept = com.nordetro.base.BaseApplication.getRepository().restApi.getAllAnsweredPrayerForCommunity("c1", false, 20, 0).blockingGet().data!!
            .first { it.body == "Please pray for our new neighbours" }
        assertEquals("u2", kept.authorId)
    }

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

    @Test
    fun g8JournalListShowsEntriesAndANewOne() {
        home("ruth@example.org")
        // no screen of the app opens the journal list: started by its intent
        JobRun.start(JournalListActivity.createIntent(top))
        check(waitFor { shows("Asked for patience at work today. Lord, guide my words.") }) { texts(top.window.decorView) }
        JobRun.screenshot("g8-journal-list")
        tap(top, "New entry")
        check(waitFor { top.javaClass.simpleName == "JournalActivity" })
        top.findViewById<EditText>(R.id.journalEditText).setText("Grateful for a quiet evening")
        tap(top, "Done")
        // read back from the stand-in when the list reloads
        check(waitFor { top.javaClass.simpleName == "JournalListActivity" && shows("Grateful for a quiet evening") }) {
            JobRun.activities to texts(top.window.decorView) }
        JobRun.screenshot("g8-journal-list-new-entry")
    }

    @Test
    fun g9DelightCardSaysThanksForAPrayer() {
        home("daniel@example.org")
        // no screen of the app opens the card: started by its intent, with the extras it reads (Ruth prayed for p1)
        JobRun.start(DelightCardActivity.createIntent(top).putExtra("id", "p1").putExtra("user_id", "u1")
            .putExtra("title", "Ruth Miller").putExtra("body", "Ruth prayed for your request").putExtra("button_body", "Say thanks")
            .putExtra("button_action_body", "Thanks sent").putExtra("reaction_type", "thanks"))
        check(waitFor { shows("Say thanks") }) { texts(top.window.decorView) }
        JobRun.screenshot("g9-delight-card")
        tap(top, "Say thanks")
        val reactions = com.nordetro.base.BaseApplication.getRepository().restApi
        check(waitFor { reactions.getReactionsByPostId("p1", null).blockingGet().data.orEmpty().any { it.type == "thanks" } })
        assertEquals("u2", reactions.getReactionsByPostId("p1", null).blockingGet().data!!.first { it.type == "thanks" }.userId)
    }

    @Test
    fun g10SwitchCommunityFromTheFeedChooserShowsTheOtherCommunitysFeed() {
        home("ruth@example.org")
        communityTab()
        check(waitFor { shows("Please pray for my mother's surgery on Friday.") }) { texts(top.window.decorView) }
        tap(top, "Grace Chapel")
        val chooser = shadowOf(JobRun.app).latestPopupWindow!!.contentView
        check(waitFor { texts(chooser).contains("Riverside Fellowship") }) { texts(chooser) }
        shot("g10-chooser", chooser)
        click(chooser, "Riverside Fellowship")
        check(waitFor { shows("Our youth group starts again on Sunday") }) { texts(top.window.decorView) }
        JobRun.screenshot("g10-feed-after-switch")
        assertTrue(shows("Riverside Fellowship"))
        assertFalse(shows("Please pray for my mother's surgery on Friday."))
    }

    companion object {
        @JvmStatic @BeforeClass fun startBackend() { BackendStandIn.start() }
        @JvmStatic @AfterClass fun stopBackend() { BackendStandIn.stop() }

        /** Launches the app past onboarding to Home and signs [email] in. */
        fun home(email: String) {
            JobRun.launchPastOnboarding()
            JobRun.signIn(email)
            settle()
        }

        /** Clicks the view showing [text] (or its nearest clickable parent) in a window that is not an activity's. */
        fun click(root: View, text: String) {
            var view = JobRun.find(root) { (it as? TextView)?.text?.toString() == text } ?: error("no \"$text\": ${texts(root)}")
            while (!view.isClickable && view.parent is View) view = view.parent as View
            view.performClick()
            settle()
        }

        /** A PNG of a window that is not an activity's (a popup), as JobRun.screenshot writes them. */
        fun shot(name: String, root: View) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target/screenshots/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

        /** A finger's tap (down, up): the view is pressed while its click runs, as code checking isPressed() expects. */
        fun press(view: View) {
            val at = android.os.SystemClock.uptimeMillis()
            view.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
            view.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
            settle()
        }

        /** The list row (the RecyclerView's child) showing [text]. */
        fun rowOf(text: String): View = generateSequence(JobRun.find(top.window.decorView) { (it as? TextView)?.text?.toString() == text }) { it.parent as? View }
            .first { it.parent is androidx.recyclerview.widget.RecyclerView }

        /** The names of community c1's leaders as the stand-in keeps them. */
        fun leaders(): String = com.google.gson.JsonParser.parseString(URL(BackendStandIn.get().baseUrl() + "/0.13/organizations/c1").readText())
            .asJsonObject.getAsJsonArray("data")[0].asJsonObject.getAsJsonArray("leaders").toString()

        /** Home's bottom tab "Community" (the legacy feed, HomeFragment). */
        fun communityTab() = click(JobRun.find(top.window.decorView) { it is BottomNavigationView }!!, "Community")

        fun shows(text: String) = texts(top.window.decorView).any { it.startsWith(text) }
    }
}
