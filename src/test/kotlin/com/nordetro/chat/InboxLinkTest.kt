/*
 * Opens the inbox through its deep link after onboarding and sign-in. It then checks that both the
 * tab strip and the start tab's page are laid out with visible content, and captures a screenshot.
 */
package com.nordetro.chat

import android.view.View
import backend.BackendStandIn
import com.google.android.material.tabs.TabLayout
import com.nordetro.JobRun
import com.nordetro.R
import com.nordetro.features.inbox.ui.activities.InboxActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class InboxLinkTest {

    /** pray://page/inbox from outside shows the inbox's tabs and, below them, the start tab's page. */
    @Test
    fun inboxLinkShowsTabsAndStartTabPage() {
        JobRun.launchPastOnboarding()
        JobRun.signIn("ruth@example.org")
        val inbox = JobRun.openLink("pray://page/inbox")
        assertTrue(inbox is InboxActivity)
        val tabs = inbox.findViewById<TabLayout>(R.id.tabLayout)
        // The page counts only once one of its texts is shown with a non-zero height. A page that
        // is attached but squeezed out below the tabs therefore fails.
        assertTrue(JobRun.waitFor {
            tabs.tabCount == 2 && JobRun.find(inbox.window.decorView) { v ->
                (v as? android.widget.TextView)?.text?.toString() == "Ruth prayed for you" && v.isShown && v.height > 0
            } != null
        })
        // The view pager itself must also take up space below the tabs.
        assertTrue(inbox.findViewById<View>(R.id.viewPager).height > 0)
        JobRun.screenshot("e2_inbox_link", inbox)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendStandIn.start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            BackendStandIn.stop()
        }
    }
}
