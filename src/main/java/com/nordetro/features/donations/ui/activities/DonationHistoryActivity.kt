/*
 * Shows a paged list of the user's donation payments with pull-to-refresh and an empty-or-error
 * placeholder. onCreate inflates the binding, builds the paging adapter with its load-state
 * listener, asks the view model to load the history and then observes its PagingData. Each
 * emission is handed to the adapter. The listener reads the adapter's item count and refresh state
 * to switch between the loading view, the placeholder and the list, and onDestroy removes it
 * again.
 */
package com.nordetro.features.donations.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.calrirex.configurations.PrayTheme
import com.calrirex.network.features.donations.DonationPayment
import com.nordetro.common.ui.activities.BaseActivity
import com.nordetro.databinding.DonationHistoryActivityBinding
import com.nordetro.features.donations.repositories.DonationRepositoryDefault
import com.nordetro.features.donations.ui.adapters.DonationHistoryFullPagingAdapter
import com.nordetro.features.donations.viewmodels.DonationHistoryViewModel

class DonationHistoryActivity : BaseActivity() {

    /**
     * Assigned in setUpViews, so loadStateListener and onDestroy rely on onCreate having run
     * setUpViews first.
     */
    private lateinit var donationHistoryAdapter: DonationHistoryFullPagingAdapter

    override val screenName: String = "Donation History"

    /**
     * Only the refresh state drives visibility, so append or prepend loading never touches the
     * placeholder. Example: a refresh that ends NotLoading with 0 items shows the placeholder and
     * hides the list.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = { loadStates ->
        val isListEmpty = donationHistoryAdapter.itemCount == 0
        binding.swipeRefreshLayout.isRefreshing = loadStates.refresh is LoadState.Loading
        when (loadStates.refresh) {
            is LoadState.Loading -> {
                // The loading view and list visibility are left as they were, so the swipe
                // indicator set above is the only progress shown during a reload.
                binding.placeholderView.isVisible = false
            }
            is LoadState.NotLoading -> {
                binding.loadingView.isVisible = false
                // show empty list placeholder
                binding.placeholderView.isVisible = isListEmpty
                // show the list only if there are items available
                binding.swipeRefreshLayout.isVisible = !isListEmpty
            }
            is LoadState.Error -> {
                // Errors reuse the empty-list placeholder, so a failed load and an empty history
                // look the same.
                binding.loadingView.isVisible = false
                binding.placeholderView.isVisible = true
                binding.swipeRefreshLayout.isVisible = false
            }
        }
    }

    /**
     * Inflated on first access, in onCreate on the main thread, so no lazy locking is used; the
     * lifecycle owner is set only when the binding is a data binding.
     */
    private val binding: DonationHistoryActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        DonationHistoryActivityBinding.inflate(layoutInflater).apply {
            (this as? ViewDataBinding)?.setLifecycleOwner(this@DonationHistoryActivity)
        }
    }

    private val viewModel: DonationHistoryViewModel by viewModels {
        // The factory builds the repository with this activity as its context when the view model
        // is first created.
        DonationHistoryViewModel.Factory(DonationRepositoryDefault(context = this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is the first access to binding, which triggers the inflation.
        setContentView(binding.root)

        setUpViews()
        // The load request goes out before the observer is attached.
        loadDonationHistory()
        subscribeToDonationHistoryUpdates()
    }

    override fun onDestroy() {
        // Detaches the listener so the adapter no longer calls back into this activity's views.
        donationHistoryAdapter.removeLoadStateListener(loadStateListener)
        super.onDestroy()
    }

    private fun setUpViews() {
        donationHistoryAdapter = DonationHistoryFullPagingAdapter().apply {
            // The listener is registered before the adapter is attached to the list, so it sees
            // the very first refresh state.
            addLoadStateListener(loadStateListener)
        }
        binding.donationsListView.adapter = donationHistoryAdapter

        setUpSwipeRefreshLayout()
    }

    private fun setUpSwipeRefreshLayout() {
        binding.swipeRefreshLayout.apply {
            setColorSchemeColors(PrayTheme.colors.textPrimary)
            setProgressBackgroundColorSchemeColor(PrayTheme.colors.bgTertiary)
            setOnRefreshListener {
                // The view model is told to bypass any cached data before the adapter reloads, so
                // the refresh reads fresh pages.
                viewModel.forceUpdate()
                donationHistoryAdapter.refresh()
            }
        }
    }

    private fun loadDonationHistory() {
        viewModel.loadDonationHistory()
    }

    private fun subscribeToDonationHistoryUpdates() {
        // submitData runs in the lifecycle's scope, and each new PagingData replaces the one the
        // adapter was collecting.
        viewModel.donationHistory.observe(this@DonationHistoryActivity) { data: PagingData<DonationPayment> ->
            donationHistoryAdapter.submitData(lifecycle, data)
        }
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, DonationHistoryActivity::class.java)
        }
    }
}
