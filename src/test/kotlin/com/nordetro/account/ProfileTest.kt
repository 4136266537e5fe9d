/*
 * A member logs in by phone and checks their own profile on Home's Profile tab, including its
 * buttons and one login call. Invite friends must open a share chooser whose text is a greeting
 * line followed by a short link on the backend's base URL. Collapsing the app bar must put the
 * member's name in the action bar, and Settings must open from it. A profile link for u1 then
 * shows another member's name and bio. The invite's short link must open the inviting member's own
 * profile.
 */
package com.nordetro.account

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import backend.BackendStandIn
import com.google.android.material.appbar.AppBarLayout
import com.nordetro.JobRun
import com.nordetro.R
import com.nordetro.features.mainscreen.ui.activities.HomeActivity
import com.nordetro.features.profiles.ui.activities.ProfileActivity
import com.nordetro.module.home.settingsmenu.settings.SettingsActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A member logs in by phone and sees their own profile on the Profile tab (Invite friends shares a link; the bar
 *  shows the name once the header collapses, and Settings), then another member's from a link. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ProfileTest {

    @Test
    fun ownProfileThenAnotherMembers() {
        JobRun.tap(JobRun.launchPastOnboarding(), "Profile")
        // The number belongs to an existing account, so the flow ends at Home without a name step.
        AccountRun.logInByPhone("2025550101")
        // an account's number logs in: no name step, back to Home
        JobRun.tap(JobRun.waitForTop { it is HomeActivity }, "Profile")
        assertTrue(AccountRun.shown().toString(), AccountRun.waitForText("Daniel Okafor"))
        assertEquals(1, AccountRun.received("POST /0.13/login 200").size)
        // The own-profile actions must all be on screen.
        assertTrue(AccountRun.shown().containsAll(listOf("Edit profile", "Activity", "Journal")))
        JobRun.screenshot("b5-own-profile")

        // Invite friends: the share sheet with its text and link
        JobRun.tap(JobRun.top, "Invite friends")
        // Intents that leave the app are recorded in JobRun.outside; the share sheet is an
        // ACTION_CHOOSER among them.
        assertTrue(JobRun.waitFor { JobRun.outside.any { it.action == Intent.ACTION_CHOOSER } })
        // The chooser wraps the share intent as EXTRA_INTENT; its EXTRA_TEXT holds the greeting
        // and the link.
        val text = JobRun.outside.last().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The link must start with the backend's base URL and /l/, showing that the app asked the
        // backend for a short link.
        assertTrue(text, text.startsWith("Pray with me on Nordetro\n" + BackendStandIn.get().baseUrl() + "/l/"))
        // the bar: the profile's name once the header collapses, and Settings
        val home = JobRun.waitForTop { it is HomeActivity } as AppCompatActivity
        // Collapsing without animation makes the bar swap in the title at once.
        home.findViewById<AppBarLayout>(R.id.appBarLayout).setExpanded(false, false)
        assertTrue(JobRun.waitFor { home.supportActionBar?.title == "Daniel Okafor" })
        JobRun.tap(home, "Settings")
        // Settings is only checked to open, then finished so Home is on top again.
        JobRun.waitForTop { it is SettingsActivity }.finish()

        val other = JobRun.openLink("pray://page/profile?user_id=u1")
        assertTrue(other.javaClass.name, other is ProfileActivity)
        assertTrue(AccountRun.shown().toString(), AccountRun.waitForText("Ruth Miller"))
        assertTrue(AccountRun.shown().toString(), "Prayer team lead at Grace Chapel." in AccountRun.shown())
        JobRun.screenshot("b5-member-profile")
        // the invite's short link opens the inviting member's profile
        val invited = JobRun.openLink(text.substringAfter("\n"))
        assertTrue(invited.javaClass.name, invited is ProfileActivity && AccountRun.waitForText("Daniel Okafor"))
    }

    companion object {
        @JvmStatic @BeforeClass fun startBackend() { BackendStandIn.start() }
        @JvmStatic @AfterClass fun stopBackend() { BackendStandIn.stop() }
    }
}
