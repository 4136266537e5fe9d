/*
 * Starts past onboarding, signs in, and opens the signed-in user's profile by link. It then opens
 * settings from the profile's bar and waits for the server-supplied Help center row before
 * checking the full set of row labels. Tapping Help center must open a WebViewActivity whose URL
 * is built from BackendStandIn's base URL plus the web-view and app-version query parameters.
 */
package com.nordetro.settings

import backend.BackendStandIn
import com.nordetro.JobRun
import com.nordetro.JobRun.tap
import com.nordetro.JobRun.waitFor
import com.nordetro.JobRun.waitForTop
import com.nordetro.features.profiles.ui.activities.ProfileActivity
import com.nordetro.module.home.settingsmenu.settings.SettingsActivity
import com.nordetro.module.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Settings, opened from the own profile screen's bar, shows its rows (fixed, the server's, the subscription
 *  page's); a server row opens its page. */
@RunWith(RobolectricTestRunner::class)
class SettingsMenuTest : SettingsJobBase() {

    @Test
    fun settingsShowsEveryRowAndHelpCenterOpensTheHelpPage() {
        // Settings from the bar of one's own profile screen
        JobRun.launchPastOnboarding()
        // signIn's result is used as the user_id, so the profile opened is the signed-in user's
        // own.
        val profile = JobRun.openLink("pray://page/profile?user_id=" + JobRun.signIn("ruth@example.org"))
        assertTrue(profile is ProfileActivity && waitFor { "Ruth Miller" in screenTexts(profile) })
        shot("b7_own_profile")
        tap(profile, "Settings")
        val settings = waitForTop { it is SettingsActivity }
        // Help center is a row from the server, so it is awaited before the whole list is checked.
        assertTrue(waitFor { "Help center" in screenTexts(settings) })
        shot("b7_settings")
        assertTrue(screenTexts(settings).containsAll(listOf("Edit profile", "Communities", "Notifications", "Manage subscriptions",
            "Restore purchases", "Manage donations", "Help", "Terms of service", "Privacy policy", "Help center", "Journal", "Log out")))

        tap(settings, "Help center")
        val web = waitForTop { it is WebViewActivity }
        // The expected URL starts at BackendStandIn's base URL, so the help path is resolved
        // against the server the app talks to in the test.
        assertEquals(BackendStandIn.get().baseUrl() + "/help?webview=1&app-version=2.99.0", shadowOf(webView(web)).lastLoadedUrl)
    }
}
