/*
 * Walks the legacy giving settings, which are reached by starting GivingSettingsListActivity
 * through its own createIntent from whatever activity is on top after openSettings. On the cards
 * list it taps the second card to make it the default, which a toast confirms, and then
 * long-presses the first card's row to delete it through a menu and a confirmation dialog.
 * Finishing and reopening the list shows that the new default and the deletion came back from
 * BackendStandIn rather than from the first screen's state. Last, it opens giving history and
 * counts the rows.
 */
package com.nordetro.settings

import android.view.View
import com.nordetro.JobRun
import com.nordetro.JobRun.tap
import com.nordetro.JobRun.waitFor
import com.nordetro.JobRun.waitForTop
import com.nordetro.module.home.give.settings.paymenthistory.PaymentHistoryActivity
import com.nordetro.module.home.give.settings.paymentmethods.PaymentMethodsListActivity
import com.nordetro.module.home.give.settings.settingslist.GivingSettingsListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Legacy giving settings: cards (a new default, a card deleted) and giving history, as the stand-in keeps them. */
@RunWith(RobolectricTestRunner::class)
class LegacyGivingTest : SettingsJobBase() {

    @Test
    fun legacyGivingCardsDefaultDeleteAndHistory() {
        openSettings()
        // the legacy giving settings screen has no caller in the app: it is opened as its own entry point offers
        JobRun.top.startActivity(GivingSettingsListActivity.createIntent(JobRun.top))
        JobRun.settle()
        val giving = waitForTop { it is GivingSettingsListActivity }
        shot("f2_giving_settings")
        assertTrue(screenTexts(giving).containsAll(listOf("Giving", "Cards", "Giving history")))

        tap(giving, "Cards")
        // The predicate also waits for the second card's text, so the list has loaded before its
        // order is checked.
        val cards = waitForTop { it is PaymentMethodsListActivity && "Visa ending in 4444" in screenTexts(it) }
        shot("f2_cards")
        // Empty strings are filtered out before take(4), so the first four texts are the title, a
        // card, its Default badge and the next card; the badge that follows a card marks it as the
        // default.
        assertEquals(listOf("Cards", "Visa ending in 4242", "Default", "Visa ending in 4444"), screenTexts(cards).filter { it.isNotEmpty() }.take(4))

        tap(cards, "Visa ending in 4444")
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast()?.toString() == "Default card updated" })

        // The card's label is found by its text, and the long click below goes to the label's
        // parent view, the row that holds it.
        val first = JobRun.find(cards.window.decorView) { (it as? android.widget.TextView)?.text?.toString() == "Visa ending in 4242" }!!
        (first.parent as View).performLongClick()
        JobRun.settle()
        tapInDialog("Delete")
        assertTrue("Are you sure you want to delete this card?" in dialogTexts())
        tapInDialog("Yes")
        // The wait runs on the screen that is still open, so the list must refresh itself after
        // the deletion.
        assertTrue(waitFor { "Visa ending in 4242" !in screenTexts(cards) })
        cards.finish()
        JobRun.settle()

        // opened again, the list is the stand-in's: one card left, and it is the default
        tap(giving, "Cards")
        // it !== cards keeps waitForTop from returning the first list, which was finished but may
        // still be tracked.
        val reopened = waitForTop { it !== cards && it is PaymentMethodsListActivity && "Visa ending in 4444" in screenTexts(it) }
        assertEquals(listOf("Cards", "Visa ending in 4444", "Default"), screenTexts(reopened).filter { it.isNotEmpty() }.take(3))
        reopened.finish()
        JobRun.settle()

        tap(giving, "Giving history")
        val history = waitForTop { it is PaymentHistoryActivity && "Payment refunded" in screenTexts(it) }
        shot("f2_giving_history")
        // Three history rows must carry the same organization name.
        assertEquals(3, screenTexts(history).count { it == "Grace Chapel" })
    }
}
