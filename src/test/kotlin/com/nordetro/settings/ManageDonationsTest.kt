/*
 * From settings it opens the manage-donations screen and taps its rows with composeTap, first
 * checking the texts of donation history and then finishing that screen to return. It next opens a
 * recurring donation's detail, cancels it through a confirmation dialog, and waits for the cancel
 * button to become disabled. Finishing the detail and opening it again from the recurring list,
 * which is still open, shows that the cancellation was kept by BackendStandIn.
 */
package com.nordetro.settings

import android.view.View
import com.nordetro.JobRun
import com.nordetro.JobRun.tap
import com.nordetro.JobRun.waitFor
import com.nordetro.JobRun.waitForTop
import com.nordetro.features.donations.ui.activities.DonationHistoryActivity
import com.nordetro.features.donations.ui.activities.DonationSubscriptionActivity
import com.nordetro.features.donations.ui.activities.ManageDonationsActivity
import com.nordetro.features.donations.ui.activities.RecurringDonationsActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Donation history lists the stand-in's donations; a recurring donation, opened and cancelled, stays cancelled. */
@RunWith(RobolectricTestRunner::class)
class ManageDonationsTest : SettingsJobBase() {

    @Test
    fun donationHistoryAndCancellingARecurringDonation() {
        val settings = openSettings()
        tap(settings, "Manage donations")
        // The predicate waits for the row text and not only for the activity class, so the tap
        // below finds the row.
        val manage = waitForTop { it is ManageDonationsActivity && "Donation history" in screenTexts(it) }
        shot("f1_manage_donations")

        composeTap(manage, "Donation history")
        // The history activity only counts once a donation's text has loaded, so the assertion
        // below does not run against an empty list.
        val history = waitForTop { it is DonationHistoryActivity && "Oct 20, 2026" in screenTexts(it) }
        shot("f1_donation_history")
        assertTrue(screenTexts(history).containsAll(listOf("General Fund", "Missions", "$25.00", "Refunded")))
        history.finish()
        JobRun.settle()

        composeTap(manage, "Recurring donations")
        val recurring = waitForTop { it is RecurringDonationsActivity && "General Fund" in screenTexts(it) }
        shot("f1_recurring_donations")
        composeTap(recurring, "General Fund")
        val detail = waitForTop { it is DonationSubscriptionActivity && "Jan 1, 2027" in screenTexts(it) }
        // A second wait is needed because reaching the top with one text does not guarantee that
        // the other text is shown yet.
        assertTrue(waitFor { "Dec 1, 2026" in screenTexts(detail) })
        shot("f1_recurring_donation")
        assertTrue(screenTexts(detail).containsAll(listOf("Grace Chapel", "Active", "$25.00", "•••• 4242", "Cancel donation")))

        tap(detail, "Cancel donation")
        assertTrue("Your monthly gift to the General Fund will stop. You can start it again at any time." in dialogTexts())
        // The dialog's confirm button has the same label as the screen's button, so tapInDialog is
        // used to hit the one in the dialog.
        tapInDialog("Cancel donation")
        // The button's enabled state, read through its resource id, is the signal that the
        // cancellation has gone through.
        assertTrue(waitFor { !detail.findViewById<View>(com.nordetro.R.id.cancelRecurringDonationButton).isEnabled })

        // the stand-in keeps it cancelled: opened again, the donation reads inactive
        detail.finish()
        JobRun.settle()
        composeTap(recurring, "General Fund")
        // it !== detail excludes the finished first detail screen.
        val again = waitForTop { it !== detail && it is DonationSubscriptionActivity && "Jan 1, 2027" in screenTexts(it) }
        // Waited on, since the status may load after the screen's other texts.
        assertTrue(waitFor { "Inactive" in screenTexts(again) })
    }
}
