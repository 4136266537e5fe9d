/*
 * Opens the terms page from settings and the give page by link, checking the exact URL each
 * WebViewActivity loaded, with the web-view and version query added. It then opens the review and
 * feedback links, which leave the app. JobRun.outside holds the intents sent out, and the last two
 * are destructured in the order the links were opened.
 */
package com.nordetro.settings

import android.content.Intent
import backend.BackendStandIn
import com.nordetro.JobRun
import com.nordetro.JobRun.tap
import com.nordetro.JobRun.waitForTop
import com.nordetro.module.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Web pages open in the app's web view (no custom-tab browser here); review and feedback go to the store and to mail. */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest : SettingsJobBase() {

    @Test
    fun webPagesBrowserReviewAndFeedback() {
        val settings = openSettings()
        tap(settings, "Terms of service")
        val terms = waitForTop { it is WebViewActivity }
        // The host here is fixed rather than taken from BackendStandIn, unlike the give page
        // below.
        assertEquals("https://sample.example/terms-of-service?webview=1&app-version=2.99.0", shadowOf(webView(terms)).lastLoadedUrl)
        shot("c14_webview")

        val give = JobRun.openLink("pray://page/give")
        assertTrue(give is WebViewActivity)
        assertEquals(BackendStandIn.get().baseUrl() + "/org/c1/give?webview=1&app-version=2.99.0", shadowOf(webView(give)).lastLoadedUrl)

        JobRun.openLink("pray://page/review")
        JobRun.openLink("pray://page/feedback")
        // The destructuring relies on review being opened before feedback; swapping the two
        // openLink calls swaps the two intents.
        val (review, mail) = JobRun.outside.takeLast(2)
        assertEquals(Intent.ACTION_VIEW, review.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.nordetro.client", review.dataString)
        assertEquals("mailto:support@app-vendor.example", mail.dataString)
    }
}
