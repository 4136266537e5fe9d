/*
 * Shows a screen that lists donation management options and opens the matching screen when one is
 * tapped. onCreate inflates the layout through the lazy binding, sets it as content, then
 * configures the toolbar and fills the Compose view with the list. Each handled tap logs an
 * analytics click before starting the next activity.
 */
package com.nordetro.features.donations.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding

import com.calrirex.configurations.PrayTheme
import com.calrirex.configurations.PrayThemeCompose
import com.nordetro.R
import com.nordetro.common.ui.activities.BaseActivity
import com.nordetro.databinding.DonationsManageActivityBinding
import com.nordetro.features.analytics.ui.AnalyticsAwareClickListener
import com.nordetro.features.donations.data.ManageDonationsOption
import com.nordetro.features.donations.ui.compose.ManageDonationsList

import kotlin.jvm.JvmStatic

class ManageDonationsActivity : BaseActivity() {

    /**
     * Inflated on first access in onCreate, on the main thread. Setting the lifecycle owner lets
     * data-bound views follow this activity's lifecycle.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        DonationsManageActivityBinding.inflate(layoutInflater).also { (it as? ViewDataBinding)?.lifecycleOwner = this }
    }

    private val analyticsAwareClickListener by lazy { AnalyticsAwareClickListener(null) }

    /**
     * Only these two options reach the list, and each has its own branch in the click handler
     * below.
     */
    private val settings = listOf(
        ManageDonationsOption.RECURRING_DONATIONS,
        ManageDonationsOption.DONATION_HISTORY,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setUpViews()
    }

    private fun setUpViews() {
        setUpToolbar()
        setUpList()
    }

    private fun setUpToolbar() {
        binding.toolbar.setTitle(R.string.manage_donations)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_left)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun setUpList() {
        // The list draws in PrayTheme's palette, so it sits on that palette's page colour, as template pages do.
        binding.composeView.setBackgroundColor(PrayTheme.colors.bgPrimary)
        binding.composeView.setContent {
            PrayThemeCompose(PrayTheme) {
                ManageDonationsList(
                    settings = settings,
                ) { option ->
                    when (option) {
                        ManageDonationsOption.RECURRING_DONATIONS -> {
                            // The click is logged against the root view with a fixed button name,
                            // and it is logged before navigation starts.
                            analyticsAwareClickListener.onClick(binding.root, null, overriddenButtonName = "Recurring Donations")
                            startActivity(RecurringDonationsActivity.createIntent(this))
                        }
                        ManageDonationsOption.DONATION_HISTORY -> {
                            analyticsAwareClickListener.onClick(binding.root, null, overriddenButtonName = "Donation History")
                            startActivity(DonationHistoryActivity.createIntent(this))
                        }
                        else -> {
                            Unit
                        }
                    }
                }
            }
        }
    }

    override val screenName: String = "Manage Donations"

    companion object {

        /**
         * Lets Java callers call createIntent directly on the class instead of going through
         * Companion.
         */
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, ManageDonationsActivity::class.java)
    }
}
