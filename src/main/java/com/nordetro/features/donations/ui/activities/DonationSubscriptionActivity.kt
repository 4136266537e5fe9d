/*
 * Extensions turn a subscription's payment method, status text and status colour into view values.
 * The activity shows one recurring donation's details, its paged payment history and a cancel
 * button. It is started with either a full DonationSubscription parcel, whose details render at
 * once, or a fund id and name. Details load through DonationSubscriptionViewModel, and only a
 * Success result renders them and then triggers that fund's history load through
 * DonationHistoryViewModel, whose PagingData feeds a lite paging adapter. Cancelling goes through
 * a confirmation dialog and then follows a Resource stream. Success sets RESULT_OK and a flag that
 * keeps the button disabled on later renders.
 */
package com.nordetro.features.donations.ui.activities

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.Spanned
import androidx.appcompat.content.res.AppCompatResources
import com.calrirex.configurations.PrayTheme
import com.calrirex.network.features.donations.DonationSubscription
import com.calrirex.network.features.donations.DonationSubscription.PaymentMethod
import com.nordetro.R
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.calrirex.configurations.views.setIconDrawablesWithIntrinsicBounds
import com.nordetro.common.data.Resource
import com.nordetro.common.ui.activities.BaseActivity
import com.nordetro.common.ui.toast
import com.nordetro.databinding.DonationSubscriptionActivityBinding
import com.nordetro.features.analytics.ui.setAnalyticsAwareOnClickListener
import com.nordetro.features.donations.repositories.DonationRepository
import com.nordetro.features.donations.repositories.DonationRepositoryDefault
import com.nordetro.features.donations.ui.adapters.DonationHistoryLitePagingAdapter
import com.nordetro.features.donations.viewmodels.DonationHistoryViewModel
import com.nordetro.features.donations.viewmodels.DonationSubscriptionViewModel
import com.nordetro.utils.ProgressBarHandler
import timber.log.Timber

/**
 * The string pattern is formatted with the payment method number and parsed as HTML, so markup in
 * the pattern becomes styling in the returned Spanned.
 */
internal fun DonationSubscription.getPaymentMethodFormatted(context: Context): Spanned {
    return Html.fromHtml(context.getString(R.string.payment_method_number_pattern, paymentMethodNumber))
}

internal fun DonationSubscription.getPaymentMethodDrawable(context: Context): Drawable? {
    // Any type not listed, including none set, falls through to the unknown-method icon.
    val drawableRes = when (paymentMethodType) {
        PaymentMethod.AMEX -> R.drawable.ic_payment_method_amex
        PaymentMethod.EFTPOS_AUSTRALIA -> R.drawable.ic_payment_method_eftpos
        PaymentMethod.DISCOVER -> R.drawable.ic_payment_method_discover
        PaymentMethod.DINERS_CLUB -> R.drawable.ic_payment_method_diners_club
        PaymentMethod.JCB -> R.drawable.ic_payment_method_jcb
        PaymentMethod.MASTERCARD -> R.drawable.ic_payment_method_mastercard
        PaymentMethod.UNION_PAY -> R.drawable.ic_payment_method_union_pay
        PaymentMethod.VISA -> R.drawable.ic_payment_method_visa
        else -> R.drawable.ic_payment_method_unknown
    }

    // May return null, which is passed on to the caller as the icon.
    return AppCompatResources.getDrawable(context, drawableRes)
}

/**
 * Returns a string resource id, not text, so callers use setText with it.
 */
internal val DonationSubscription.statusStringRes: Int
    get() = if (isActive) R.string.active else R.string.inactive

internal val DonationSubscription.statusColor: Int
    get() = if (isActive) PrayTheme.colors.statusSuccess else PrayTheme.colors.statusAttention

class DonationSubscriptionActivity : BaseActivity() {

    override val screenName: String = "Fund History"

    private val progressBarHandler: ProgressBarHandler by lazy { ProgressBarHandler(this) }

    /**
     * Read from the intent on every access rather than cached; it is null when the activity was
     * started with the fund id and name variant.
     */
    private val donationSubscription: DonationSubscription?
        get() = intent.getParcelableExtra(EXTRA_DONATION_SUBSCRIPTION)

    /**
     * The parcel's id wins; otherwise the EXTRA_FUND_ID string is used, and the !! throws if
     * neither is present. Example: an intent from the second createIntent has no parcel, so the
     * string extra is returned.
     */
    private val fundId: String
        get() = donationSubscription?.id
            ?: intent.getStringExtra(EXTRA_FUND_ID)!!

    private val fundName: String
        get() = donationSubscription?.fundName
            ?: intent.getStringExtra(EXTRA_FUND_NAME)!!

    /**
     * Inside also, this still refers to the activity, so the activity becomes the lifecycle owner
     * when the binding supports data binding.
     */
    private val binding: DonationSubscriptionActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        DonationSubscriptionActivityBinding.inflate(layoutInflater).also {
            (it as? ViewDataBinding)?.lifecycleOwner = this
        }
    }

    /**
     * One repository instance is shared by both view model factories below.
     */
    private val donationRepository: DonationRepository by lazy { DonationRepositoryDefault(this) }

    private val donationSubscriptionsViewModel: DonationSubscriptionViewModel by viewModels {
        DonationSubscriptionViewModel.Factory(donationRepository)
    }
    private val donationHistoryViewModel: DonationHistoryViewModel by viewModels {
        DonationHistoryViewModel.Factory(donationRepository)
    }

    private lateinit var donationHistoryAdapter: DonationHistoryLitePagingAdapter

    /**
     * Uses the cancel message from the most recently loaded details, and falls back to the string
     * resource when no details have loaded or the message is null.
     */
    private val confirmationMessage: String
        get() = donationSubscriptionsViewModel.donationSubscriptionDetails.value?.data?.cancelMessage
            ?: getString(R.string.if_you_proceed_your_recurring_donation_will_be_canceled)

    /**
     * Once true, setDonationSubscriptionDetails keeps the cancel button disabled even if later
     * details still report the subscription as active.
     */
    private var subscriptionWasCancelled = false

    /**
     * Only the refresh indicator and placeholder change here, while list and details visibility is
     * managed by showLoading and hideLoading.
     */
    private val loadStateListener = { combinedLoadStates: CombinedLoadStates ->
        val isCollectionEmpty = donationHistoryAdapter.itemCount == 0

        binding.swipeRefreshLayout.isRefreshing =
            combinedLoadStates.refresh is LoadState.Loading

        when (combinedLoadStates.refresh) {
            is LoadState.Loading -> {
                binding.placeholderView.visibility = View.GONE
            }
            is LoadState.NotLoading -> {
                binding.placeholderView.visibility = if (isCollectionEmpty) View.VISIBLE else View.GONE
            }
            is LoadState.Error -> {
                binding.placeholderView.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setUpViews()
        // History is not requested here; it is requested only when the details stream reaches
        // Success.
        loadDonationSubscriptionDetails()
        subscribeToDonationSubscriptionUpdates()
        subscribeToDonationHistoryUpdates()
    }

    override fun onDestroy() {
        donationHistoryAdapter.removeLoadStateListener(loadStateListener)
        super.onDestroy()
    }

    private fun setUpViews() {
        donationHistoryAdapter = DonationHistoryLitePagingAdapter().also { adapter ->
            adapter.addLoadStateListener(loadStateListener)
        }

        binding.cancelRecurringDonationButton.setAnalyticsAwareOnClickListener {
            showConfirmationDialog()
        }

        binding.donationsListView.apply {
            adapter = donationHistoryAdapter
        }

        setUpToolbar()
        setUpSwipeRefreshLayout()
        // Collapsing stays off while details load, and hideLoading turns it on.
        setCollapsingToolbarEnabled(false)

        // With a parcel, details render at once before any network result arrives.
        donationSubscription?.let {
            setDonationSubscriptionDetails(it)
        }
    }

    private fun setUpToolbar() {
        binding.toolbar.title = fundName
    }

    private fun setUpSwipeRefreshLayout() {
        binding.swipeRefreshLayout.apply {
            setColorSchemeColors(PrayTheme.colors.textPrimary)
            setProgressBackgroundColorSchemeColor(PrayTheme.colors.bgTertiary)
            setOnRefreshListener {
                donationHistoryViewModel.forceUpdate()
                donationHistoryAdapter.refresh()
            }
            // Posted so the indicator is set after the layout is attached, so the spinner shows
            // from the start until the first history refresh ends.
            post {
                isRefreshing = true
            }
        }
    }

    private fun loadDonationSubscriptionDetails() {
        // Reading fundId here throws if the intent carries neither a parcel nor a fund id.
        donationSubscriptionsViewModel.loadDonationSubscriptionDetails(fundId)
    }

    private fun loadDonationHistory() {
        donationHistoryViewModel.loadDonationHistory(fundId)
    }

    private fun setCollapsingToolbarEnabled(isEnabled: Boolean) {
        (binding.collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams).apply {
            scrollFlags = if (isEnabled) {
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
            } else {
                AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
            }
            binding.collapsingToolbarLayout.layoutParams = this
        }
    }

    private fun setDonationSubscriptionDetails(donationSubscriptionDetails: DonationSubscription) {
        with(binding) {
            toolbar.title = donationSubscriptionDetails.fundName
            organizationView.text = donationSubscriptionDetails.organizationName
            statusView.setText(donationSubscriptionDetails.statusStringRes)
            statusView.setTextColor(donationSubscriptionDetails.statusColor)
            donationAmountView.text = donationSubscriptionDetails.amount
            nextPaymentDateView.text = donationSubscriptionDetails.nextPaymentDate
            paymentMethodView.apply {
                setIconDrawablesWithIntrinsicBounds(donationSubscriptionDetails.getPaymentMethodDrawable(this@DonationSubscriptionActivity))
            }
            paymentMethodView.text = donationSubscriptionDetails.getPaymentMethodFormatted(this@DonationSubscriptionActivity)
            cancelRecurringDonationButton.apply {
                // Enabled only for an active subscription that has not been cancelled from this
                // screen.
                isEnabled = !subscriptionWasCancelled && donationSubscriptionDetails.isActive
            }
        }
    }

    private fun showConfirmationDialog() {
        MaterialAlertDialogBuilder(this).apply {
            setTitle(R.string.confirm_cancellation)
            setMessage(confirmationMessage)
            // The positive button starts the cancellation, while the negative one only dismisses
            // the dialog.
            setPositiveButton(R.string.cancel_donation) { _, _ ->
                cancelDonationSubscription()
            }
            setNegativeButton(R.string.keep_donating) { dialog, _ -> dialog.dismiss() }
            show()
        }
    }

    private fun showLoading() {
        binding.donationSubscriptionsDetailsContainer.visibility = View.GONE
        binding.swipeRefreshLayout.visibility = View.GONE
        binding.donationSubscriptionsDetailsLoadingView?.root?.visibility = View.VISIBLE
        binding.cancelRecurringDonationButton.isEnabled = true
        setCollapsingToolbarEnabled(false)
    }

    private fun hideLoading() {
        binding.donationSubscriptionsDetailsLoadingView?.root?.visibility = View.GONE
        binding.donationSubscriptionsDetailsContainer.visibility = View.VISIBLE
        binding.swipeRefreshLayout.visibility = View.VISIBLE
        setCollapsingToolbarEnabled(true)
    }

    private fun showProgress() {
        progressBarHandler.showProgress()
    }

    private fun hideProgress() {
        progressBarHandler.hideProgress()
    }

    private fun cancelDonationSubscription() {
        // Disabled before the request starts so a second tap cannot start another cancellation.
        binding.cancelRecurringDonationButton.isEnabled = false
        // Each call returns a new LiveData that is observed for the activity's lifecycle, so every
        // confirmed cancellation adds another observer.
        donationSubscriptionsViewModel
            .cancelDonationSubscription(fundId)
            .observe(this) { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        showProgress()
                    }
                    is Resource.Success -> {
                        hideProgress()
                        // Tells the calling screen that a subscription was cancelled.
                        setResult(RESULT_OK)
                        subscriptionWasCancelled = true
                        binding.cancelRecurringDonationButton.isEnabled = false
                    }
                    is Resource.Error -> {
                        Timber.w(resource.error)
                        hideProgress()
                        // Re-enabled so the user can try again after a failure.
                        binding.cancelRecurringDonationButton.isEnabled = true
                        toast(R.string.unable_to_cancel_this_recurring_donation)
                    }
                }
            }
    }

    private fun subscribeToDonationSubscriptionUpdates() {
        donationSubscriptionsViewModel.donationSubscriptionDetails.observe(this) { resource ->
            when (resource) {
                is Resource.Loading -> {
                    // A Loading state that already carries data renders it without the loading
                    // view, while one without data shows the loading view instead.
                    resource.data?.let {
                        hideLoading()
                        setDonationSubscriptionDetails(it)
                    } ?: run {
                        showLoading()
                    }
                }
                is Resource.Success -> {
                    hideLoading()
                    setDonationSubscriptionDetails(resource.data)
                    // Every Success emission calls loadDonationHistory again for the same fund.
                    loadDonationHistory()
                }
                else -> {
                    // On error only the loading view is hidden, so any details already shown from
                    // the parcel remain.
                    hideLoading()
                }
            }
        }
    }

    private fun subscribeToDonationHistoryUpdates() {
        donationHistoryViewModel.donationHistory.observe(this) { pagingData ->
            donationHistoryAdapter.submitData(lifecycle, pagingData)
        }
    }

    companion object {
        /**
         * Intent extra keys, shared by the createIntent builders and the property getters above.
         */
        private const val EXTRA_DONATION_SUBSCRIPTION = "com.calrirex.donations.extra.DONATION_SUBSCRIPTION"
        private const val EXTRA_FUND_ID = "com.calrirex.donations.extra.FUND_ID"
        private const val EXTRA_FUND_NAME = "com.calrirex.donations.extra.FUND_NAME"

        @JvmStatic
        fun createIntent(context: Context, donationSubscription: DonationSubscription): Intent {
            return Intent(context, com.nordetro.features.donations.ui.activities.DonationSubscriptionActivity::class.java)
                .putExtra(EXTRA_DONATION_SUBSCRIPTION, donationSubscription)
        }

        @JvmStatic
        fun createIntent(context: Context, fundId: String, fundName: String): Intent {
            return Intent(context, com.nordetro.features.donations.ui.activities.DonationSubscriptionActivity::class.java)
                .putExtra(EXTRA_FUND_ID, fundId)
                .putExtra(EXTRA_FUND_NAME, fundName)
        }
    }
}
