/*
 * Shows the user's recurring donation subscriptions as a paged Compose list inside a data-bound
 * layout with a toolbar. onCreate inflates the binding, makes its root the content view and then
 * sets up the toolbar and the list. The list reads a paging flow from a view model whose factory
 * gets a repository built around this activity. Tapping an entry logs a click named after its fund
 * and opens that subscription's detail screen.
 */
package com.nordetro.features.donations.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import com.calrirex.configurations.PrayTheme
import com.calrirex.configurations.PrayThemeCompose
import com.nordetro.R
import com.nordetro.common.ui.activities.BaseActivity
import com.nordetro.databinding.DonationsRecurringActivityBinding
import com.nordetro.features.analytics.ui.AnalyticsAwareClickListener
import com.nordetro.features.donations.repositories.DonationRepository
import com.nordetro.features.donations.repositories.DonationRepositoryDefault
import com.nordetro.features.donations.ui.compose.RecurringDonationsList
import com.nordetro.features.donations.viewmodels.DonationSubscriptionViewModel

class RecurringDonationsActivity : BaseActivity() {

    // Inflated on first access; data bindings get this activity as lifecycle owner
    private val binding: DonationsRecurringActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        DonationsRecurringActivityBinding.inflate(layoutInflater).also {
            (it as? ViewDataBinding)?.lifecycleOwner = this
        }
    }

    /**
     * Built only when first read, which happens when the view-model factory below runs; it keeps
     * this activity as its context.
     */
    private val donationRepository: DonationRepository by lazy {
        DonationRepositoryDefault(this)
    }

    /**
     * The factory runs only when no view model exists yet in this activity's store, so after a
     * configuration change the retained view model keeps its first repository.
     */
    private val donationSubscriptionsViewModel: DonationSubscriptionViewModel by viewModels { DonationSubscriptionViewModel.Factory(donationRepository) }

    private val analyticsAwareClickListener: AnalyticsAwareClickListener by lazy { AnalyticsAwareClickListener(null) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is inflated here on first access, so the setup steps that follow work on
        // views already in the content.
        setContentView(binding.root)
        setUpViews()
    }

    override val screenName: String = "Recurring Donations"

    private fun setUpViews() {
        setUpToolbar()
        setUpList()
    }

    private fun setUpToolbar() {
        binding.toolbar.apply {
            setTitle(R.string.recurring_donations)
            setNavigationIcon(R.drawable.ic_arrow_left)
            setNavigationOnClickListener {
                // The toolbar's back arrow closes the screen the same way as the system back
                // action.
                onBackPressed()
            }
        }
    }

    private fun setUpList() {
        // The list draws in PrayTheme's palette, so it sits on that palette's page colour, as template pages do.
        binding.composeView.setBackgroundColor(PrayTheme.colors.bgPrimary)
        binding.composeView.setContent {
            PrayThemeCompose(PrayTheme) {
                RecurringDonationsList(
                    pagingData = donationSubscriptionsViewModel.donationSubscriptionsFlow,
                    onFundClick = { donationSubscription ->
                        analyticsAwareClickListener.onClick(binding.root, null, overriddenViewName = donationSubscription.fundName)
                        startActivity(DonationSubscriptionActivity.createIntent(this, donationSubscription))
                    },
                    emptyStateMessage = getString(R.string.looks_like_you_do_not_have_any_active_recurring_donations_at_this_time)
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, RecurringDonationsActivity::class.java)
        }
    }

}
