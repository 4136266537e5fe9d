package com.nordetro.community

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkManager
import backend.BackendStandIn
import com.nordetro.base.BaseApplication
import com.nordetro.JobRun
import com.nordetro.R
import com.nordetro.features.authentication.SessionManager
import com.nordetro.module.community.communityfullscreenprofile.CommunityFullScreenProfileActivity
import com.calrirex.network.model.response.post.ActionState
import com.calrirex.network.model.response.post.Card
import com.calrirex.network.model.response.post.CardBody
import com.calrirex.network.model.response.post.CardButton
import com.calrirex.network.model.response.post.FeedItem
import com.nordetro.module.home.homefragment.HomeAdapter
import com.nordetro.module.home.post.create.CreatePostActivity
import com.nordetro.module.mentionssocial.MentionsEditText
import com.nordetro.module.home.prayerdetail.PrayerDetailActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Community jobs as their screens run them: feed (CommunityFeedActivity/HomeFragment), create post, prayer detail. */
@RunWith(RobolectricTestRunner::class)
class CommunityTest {
    /** The Community tab's feed; the header's Invite and a post card's Share open the chooser with text and link. */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE) @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun feedShowsTheCommunityPosts() {
        val feed = communityFeed()
        assertTrue(feed.adapter!!.itemCount > 2)
        JobRun.screenshot("g1-feed")
        val link = BackendStandIn.get().baseUrl() + "/l/"
        JobRun.top.findViewById<View>(R.id.invite_button_members).performClick()
        assertTrue(JobRun.waitFor { JobRun.outside.any { it.action == Intent.ACTION_CHOOSER } })
        val invite = JobRun.outside.last().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(invite, invite.startsWith("Pray with me at Grace Chapel\n$link"))
        val card = generateSequence(JobRun.find(JobRun.top.window.decorView) { (it as? TextView)?.text?.toString() == "Please pray for my mother's surgery on Friday." }) { it.parent as? View }
            .first { it.parent is RecyclerView }
        card.findViewById<View>(R.id.shareButton).performClick()
        assertTrue(JobRun.waitFor { JobRun.outside.count { it.action == Intent.ACTION_CHOOSER } == 2 })
        val share = JobRun.outside.last().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(share, share.startsWith("Pray with me: Please pray for my mother's surgery on Friday.\n$link"))
        // each short link opens what it shares: the invite the community's page, the card's share the post
        val community = JobRun.openLink(invite.substringAfter("\n"))
        assertTrue(community.javaClass.name, community is CommunityFullScreenProfileActivity && JobRun.waitFor { CommunityJobBase.shows("Grace Chapel") })
        val post = JobRun.openLink(share.substringAfter("\n"))
        assertTrue(post.javaClass.name, post is PrayerDetailActivity && JobRun.waitFor { CommunityJobBase.shows("Please pray for my mother's surgery on Friday.") })
    }

    @Test
    fun praiseReportOnOwnPrayerIsPosted() {
        signIn()
        val activity = Robolectric.buildActivity(CreatePostActivity::class.java,
            CreatePostActivity.createUpdateIntent(BaseApplication.getInstance(), "p2")).setup().get()
        firstOf(MentionsEditText::class.java, activity.window.decorView)!!.setText("Got the job - thank you all")
        shadowOf(activity).clickMenuItem(1)
        waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
        val reports = BaseApplication.getRepository().restApi.getPraiseReport("p2", 10, 0).blockingGet().data!!
        assertEquals(listOf("Got the job - thank you all"), reports.map { it.body })
    }

    /** From the Community tab, a post's detail shows it, Pray sends its reaction, it takes a comment, and a quick Back closes it;
     *  a card's Reply then a quick Back does not crash; Delete on one's comment and on one's prayer asks first. */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE) @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun prayerDetailShowsPostAndTakesAComment() {
        CommunityJobBase.home("daniel@example.org")
        CommunityJobBase.communityTab()
        check(JobRun.waitFor { CommunityJobBase.shows("Please pray for my mother's surgery on Friday.") })
        JobRun.tap(JobRun.top, "Please pray for my mother's surgery on Friday.")
        val activity = JobRun.top as PrayerDetailActivity
        val comments = activity.findViewById<RecyclerView>(R.id.comments_recycler_view)
        val name = activity.findViewById<TextView>(R.id.user_name)
        waitFor { name.text.toString() == "Daniel Okafor" && (comments.adapter?.itemCount ?: 0) > 0 }
        assertEquals("Daniel Okafor", name.text.toString())
        JobRun.tap(activity, "Pray")
        check(JobRun.waitFor { BackendStandIn.get().received().any { it.startsWith("POST") && "/posts/p1/reactions" in it } }) { BackendStandIn.get().received() }
        assertTrue(CommunityJobBase.shows("Prayed"))
        val before = comments.adapter!!.itemCount
        activity.findViewById<EditText>(R.id.post_comments_edit_text).setText("Praying with you")
        activity.findViewById<View>(R.id.done_button).performClick()
        waitFor { comments.adapter!!.itemCount > before }
        assertEquals(before + 1, comments.adapter!!.itemCount)
        JobRun.screenshot("g6-prayer-detail")
        // Back at once, before the comment's delayed scroll (300 ms): the screen closes, and the scroll does not crash
        activity.onBackPressed()
        JobRun.settle()
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertTrue(activity.isDestroyed)
        // the card's Reply opens the detail to comment; Back at once, before its delayed focus (500 ms), does not crash
        CommunityJobBase.click(CommunityJobBase.rowOf("Please pray for my mother's surgery on Friday."), "Reply")
        val replying = JobRun.top as PrayerDetailActivity
        replying.onBackPressed()
        JobRun.settle()
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertTrue(replying.isDestroyed)
        // Delete on one's comment, then on one's prayer, asks first and deletes on Yes
        JobRun.tap(JobRun.top, "Please pray for my mother's surgery on Friday.")
        val detail = JobRun.top as PrayerDetailActivity
        val list = detail.findViewById<RecyclerView>(R.id.comments_recycler_view)
        check(JobRun.waitFor { JobRun.texts(list).any { "Praying with you" in it } }) { JobRun.texts(list) }
        for ((what, ask) in listOf("/comments/" to "Are you sure you want to delete this comment?", " " to "Are you sure you want to delete this prayer?")) {
            if (what == " ") detail.findViewById<View>(R.id.overflow_menu).performClick()
            else JobRun.find(list) { "Praying with you" in ((it as? TextView)?.text ?: "") }!!.performLongClick()
            JobRun.settle()
            CommunityJobBase.choose("Delete")
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(JobRun.texts(dialog.window!!.decorView).toString(), ask in JobRun.texts(dialog.window!!.decorView))
            assertFalse(BackendStandIn.get().received().any { it.startsWith("DELETE /0.13/posts/p1$what") })
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // the comment leaves the list; the detail closes once its prayer is deleted
            check(JobRun.waitFor { BackendStandIn.get().received().any { it.startsWith("DELETE /0.13/posts/p1$what") }
                && if (what == " ") detail.isDestroyed else JobRun.texts(list).none { "Praying with you" in it } }) { BackendStandIn.get().received() }
        }
    }

    /** The feed given a post's new words shows them on that post's row, below the header. */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE) @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun feedPostShowsItsNewWords() {
        val feed = communityFeed()
        val adapter = feed.adapter as HomeAdapter
        val shown = HomeAdapter::class.java.getDeclaredField("dataSource").apply { isAccessible = true }.get(adapter) as List<*>
        val p1 = BaseApplication.getRepository().restApi.fetchPostDetails("p1").blockingGet().data!![0].apply { body = "New words" }
        adapter.updateData(shown.map { if ((it as FeedItem).id == "p1") p1 else it })
        JobRun.settle()
        assertTrue(JobRun.texts(feed).toString(), "New words" in JobRun.texts(feed))
    }

    /** Two cards in the feed: each shows its own button, and a tap on the first acts on the first. */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE) @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun feedCardActsOnTheCardTapped() {
        val feed = communityFeed()
        val card = { name: String -> Card("card", 2f, null, false, CardBody(ActionState(name, null, null, null), null),
            CardButton(ActionState("Open $name", null, null, null), null, BackendStandIn.get().baseUrl() + "/cards/$name")) }
        (feed.adapter as HomeAdapter).updateData(listOf<FeedItem>(card("first"), card("second")))
        JobRun.settle()
        CommunityJobBase.click(feed, "Open first")
        check(JobRun.waitFor { BackendStandIn.get().received().any { "/cards/" in it } })
        assertEquals(listOf("POST /cards/first"), BackendStandIn.get().received().filter { "/cards/" in it }.map { it.substringBeforeLast(" ") })
    }

    /** Words pasted before a name chosen from a comment's mention list keep that name its mention. */
    @Test
    fun pasteBeforeAMentionKeepsIt() {
        signIn()
        val activity = Robolectric.buildActivity(PrayerDetailActivity::class.java,
            PrayerDetailActivity.createIntent(BaseApplication.getInstance(), arrayListOf("p1", "c1"))).setup().get()
        val box = activity.findViewById<MentionsEditText>(R.id.post_comments_edit_text)
        box.setText("@Dan")
        box.setSelection(4)
        val names = activity.findViewById<RecyclerView>(R.id.mentions_recycler)
        waitFor { "Daniel Okafor" in JobRun.texts(names) }
        CommunityJobBase.click(names, "Daniel Okafor")
        box.text!!.insert(0, "Thanks ")
        activity.findViewById<View>(R.id.done_button).performClick()
        val kept = { BaseApplication.getRepository().restApi.getCommentsByPostID("p1", null).blockingGet().data!!.map { it.body } }
        waitFor { kept().size > 1 }
        assertTrue(kept().toString(), "Thanks @u2" in kept())
    }

    /** Ruth's Community tab, once its feed shows the posts. */
    private fun communityFeed(): RecyclerView {
        CommunityJobBase.home("ruth@example.org")
        CommunityJobBase.communityTab()
        val feed = JobRun.top.findViewById<RecyclerView>(R.id.bottom_recycler_view)
        waitFor { (feed.adapter?.itemCount ?: 0) > 2 && CommunityJobBase.shows("Please pray for my mother's surgery on Friday.") }
        return feed
    }

    companion object {
        @JvmStatic @BeforeClass fun startBackend() { BackendStandIn.start() }
        @JvmStatic @AfterClass fun stopBackend() { BackendStandIn.stop() }

        /** Signs Ruth (u1, leader of Grace Chapel) in by phone, as the login screen does. */
        fun signIn() {
            // Crashlytics' handler would end the test JVM on background faults outside these jobs (billing client
            // used before it is built, Firebase sessions' unbound messenger): print them instead
            Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace(System.out) }
            // the test JVM has no media session service for the player client to bind, and no WorkManager set up
            shadowOf(BaseApplication.getInstance()).declareActionUnbindable("androidx.media3.session.MediaSessionService")
            if (!WorkManager.isInitialized()) WorkManager.initialize(BaseApplication.getInstance(), Configuration.Builder().build())
            BaseApplication.getRepository().restApi.verifyNumber("1", "5550100").blockingGet()
            val code = BackendStandIn.get().verificationCode("15550100")
            val session = SessionManager.getInstance()
            session.login("1", "5550100", code)
            waitFor { session.currentUserIfAvailable?.id == "u1" }
        }

        fun <T : View> firstOf(type: Class<T>, v: View): T? = if (type.isInstance(v)) type.cast(v)
            else (0 until ((v as? ViewGroup)?.childCount ?: 0)).firstNotNullOfOrNull { firstOf(type, (v as ViewGroup).getChildAt(it)) }

        fun waitFor(condition: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (!condition() && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper(); Thread.sleep(50)
            }
            ShadowLooper.idleMainLooper()
        }
    }
}
