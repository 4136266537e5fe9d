/*
 * Checks that, with no billing store on the device, restore and purchase requests from three entry
 * points end in an "Error" toast: the Restore purchases row in settings, a purchase link raised
 * from the HTML paywall's web view, and the template paywall's two buttons. Each tap runs through
 * untilToast, which allows up to three tries. The HTML paywall's content is checked by decoding
 * the data the web view was last loaded with. After the purchase link, BackendStandIn must have
 * received nothing for purchase verification.
 */
package com.nordetro.settings

import android.app.Activity
import backend.BackendStandIn
import com.nordetro.JobRun
import com.nordetro.JobRun.tap
import com.nordetro.JobRun.waitFor
import com.nordetro.module.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** With no store on the device, restore answers through the billing error path and the HTML paywall's trial grants nothing. */
@RunWith(RobolectricTestRunner::class)
class PaywallRestoreTest : SettingsJobBase() {

    @Test
    fun restoreFindsNoPurchaseAndThePaywallGrantsNone() {
        val settings = openSettings()
        // This try holds once settings is back on top.
        untilToast({ tap(settings, "Restore purchases") }) { JobRun.top === settings }
        // no store on this device: the query answers "service disconnected", the code's error path
        assertEquals("Error", ShadowToast.getTextOfLatestToast().toString())

        val paywall = JobRun.openLink("pray://page/paywall?type=html")
        assertTrue(paywall is WebViewActivity)
        val web = webView(paywall)
        // the paywall's HTML goes to the web view base64-encoded
        assertTrue(waitFor { shadowOf(web).lastLoadData?.data?.let { String(android.util.Base64.decode(it, 0)) }?.contains("Start free trial") == true })
        shot("c13_paywall")
        // shouldOverrideUrlLoading is called directly on the web view's client, as a link in the
        // page would trigger it; the try holds once no link processor activity remains.
        untilToast({ shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "pray://page/purchase?sku=premium_yearly") }) {
            JobRun.activities.none { isLinkProcessor(it) }
        }
        assertEquals("Error", ShadowToast.getTextOfLatestToast().toString())
        assertTrue(BackendStandIn.get().posted("/purchase-verification").isEmpty())

        // the template paywall's two buttons reach billing as well
        val template = JobRun.openLink("pray://page/paywall")
        assertTrue(waitFor { "Restore purchases" in screenTexts(template) })
        shot("c13_template_paywall")
        // Each button gets its own untilToast, so the "Error" read after it comes from that
        // button's try alone.
        for (button in listOf("Start free trial", "Restore purchases")) {
            untilToast({ tap(template, button) }) { JobRun.top === template }
            assertEquals("Error", ShadowToast.getTextOfLatestToast().toString())
        }
    }

    /** SubscriptionManager emits each state from its own coroutine and its collector keeps only the latest (its
     *  comments), so an error's message or its FAILED can be dropped. The link's processor closes only on the FAILED it
     *  observes and ignores Back, so one whose FAILED was dropped stays open, and a later processor takes the next FAILED:
     *  before a tap is tried again, what the last try left open is finished. A try holds when its message comes and
     *  its processor closes itself with [done]. */
    private fun untilToast(action: () -> Unit, done: () -> Boolean) = check((1..3).any {
        // Link processors left open by an earlier try are finished, and settle lets them go before
        // this try's action.
        JobRun.activities.filter(::isLinkProcessor).forEach { it.finish() }
        JobRun.settle()
        // Clears the last toast, so the wait below sees only a toast raised by this try's action.
        ShadowToast.reset()
        action()
        // Both waits must succeed for a try to count. any stops at the first true, so there are at
        // most three tries; if none holds, check throws IllegalStateException listing the simple
        // names of the open activities.
        waitFor { ShadowToast.getTextOfLatestToast() != null } && waitFor(done)
    }) { JobRun.activities.map { it.javaClass.simpleName } }

    /** A purchase link's processor (the app's deep-link activities). */
    private fun isLinkProcessor(activity: Activity) = activity.javaClass.name.startsWith("com.nordetro.deeplinks.")
}
