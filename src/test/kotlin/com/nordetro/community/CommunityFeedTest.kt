package com.nordetro.community

import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkManager
import backend.BackendStandIn
import com.nordetro.base.BaseApplication
import com.nordetro.R
import com.nordetro.features.authentication.SessionManager
import com.nordetro.features.communities.feed.CommunityFeedActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** G1: the community prayer feed (HomeFragment + HomePresenter over FeedDaoLocalCacheImpl) as CommunityFeedActivity hosts it. */
@RunWith(RobolectricTestRunner::class)
class CommunityFeedTest {
    @Test
    fun feedShowsTheCommunityPosts() {
        signIn()
        val activity = Robolectric.buildActivity(CommunityFeedActivity::class.java).setup().get()
        val feed = activity.findViewById<RecyclerView>(R.id.bottom_recycler_view)
        waitFor { (feed.adapter?.itemCount ?: 0) > 2 }
        assertTrue(feed.adapter!!.itemCount > 2)
    }

    companion object {
        @JvmStatic @BeforeClass fun startBackend() { BackendStandIn.start() }
        @JvmStatic @AfterClass fun stopBackend() { BackendStandIn.stop() }

        /** Signs Ruth (u1, leader of Grace Chapel) in by phone, as the login screen does. */
        fun signIn() {
            // the test JVM has no media session service for the player client to bind, and no WorkManager set up
            shadowOf(BaseApplication.getInstance()).declareActionUnbindable("androidx.media3.session.MediaSessionService")
            if (!WorkManager.isInitialized()) WorkManager.initialize(BaseApplication.getInstance(), Configuration.Builder().build())
            BaseApplication.getRepository().restApi.verifyNumber("1", "5550100").blockingGet()
            val code = BackendStandIn.get().verificationCode("15550100")
            val session = SessionManager.getInstance()
            session.login("1", "5550100", code)
            waitFor { session.currentUserIfAvailable?.id == "u1" }
        }

        fun waitFor(condition: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (!condition() && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper(); Thread.sleep(50)
            }
            ShadowLooper.idleMainLooper()
        }
    }
}
