/*
 * Each option pairs a string resource for its title with one for its subtitle, covering recurring
 * donations and the donation history.
 */
package com.nordetro.features.donations.data

import androidx.annotation.StringRes
import com.nordetro.R

/**
 * Main manage donation feature's options.
 */
enum class ManageDonationsOption(@StringRes val title: Int, @StringRes val subtitle: Int) {
    RECURRING_DONATIONS(
        R.string.recurring_donations,
        R.string.manage_your_active_recurring_donations
    ),
    DONATION_HISTORY(
        R.string.donation_history,
        R.string.view_all_donation_transactions
    );
}
