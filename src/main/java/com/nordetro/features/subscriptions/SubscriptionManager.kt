/*
 * Runs subscription purchases and purchase restoration through Play Billing and turns every
 * outcome into one shared PurchaseState stream, which the init block maps to toasts and UI-facing
 * PurchaseFlowState events. In a purchase, launchBillingFlow fetches product details and opens the
 * billing screen on the main thread. The result comes back through onPurchasesUpdated, and
 * processPurchase checks each PURCHASED item with the server before acknowledging it through the
 * observer. Restoration queries existing purchases and sends them through the same
 * onPurchasesUpdated path, with restorationFlowActive set. Product details fetched along the way
 * are cached by productId for getProductDetails and analytics.
 */
package com.nordetro.features.subscriptions

import android.app.Activity
import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.calrirex.analytics.Analytics
import com.calrirex.network.SessionTokenProvider
import com.calrirex.network.features.subscriptions.SubscriptionsApi
import com.calrirex.network.features.subscriptions.VerifyPurchaseBody
import com.nordetro.R
import com.nordetro.common.livedata.SingleEvent
import com.nordetro.common.ui.toast
import com.nordetro.features.analytics.AnalyticsManager
import com.nordetro.features.authentication.PrayAuthenticator
import com.nordetro.features.authentication.SessionManager
import com.nordetro.features.subscriptions.billing.BillingClientLifecycleObserver
import com.nordetro.features.subscriptions.data.PurchaseFlowState
import com.nordetro.features.subscriptions.data.PurchaseState
import com.nordetro.features.subscriptions.data.billingPeriod
import com.nordetro.features.subscriptions.data.formattedPrice
import com.nordetro.features.subscriptions.data.freeTrialPeriod
import com.nordetro.features.subscriptions.data.hasFreeTrial
import com.nordetro.features.subscriptions.data.productId
import com.nordetro.features.subscriptions.data.purchaseStateName
import com.nordetro.features.subscriptions.data.responseCodeName
import com.nordetro.features.subscriptions.data.isOk
import com.nordetro.repository.RestApiProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

/**
 * Single instance per process, reached only through getInstance; on creation it registers itself
 * as both the billing-connection listener and the purchase-update listener of the shared
 * BillingClientLifecycleObserver.
 */
class SubscriptionManager
private constructor(
    private val context: Context,
    internal val subscriptionsApi: SubscriptionsApi =
        RestApiProvider.getSubscriptionsApi(
            context,
            SessionManager.getInstance(context) as SessionTokenProvider,
            PrayAuthenticator(SessionManager.getInstance(context))
        ),
    private val billingClientLifecycleObserver: BillingClientLifecycleObserver = BillingClientLifecycleObserver.getInstance(context),
    internal val analytics: Analytics = AnalyticsManager.get(),
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
) : BillingClientStateListener,
    PurchasesUpdatedListener {

    // Wrapped in SingleEvent so each flow event is handled once by observers; written only through
    // updateBillingFlowState.
    private val purchaseFlowStateInternal = MutableLiveData<SingleEvent<PurchaseFlowState>>()
    val purchaseFlowState: LiveData<SingleEvent<PurchaseFlowState>>
        get() = purchaseFlowStateInternal

    // A StateFlow drops a value equal to the current one, so emitting ERROR twice in a row reaches
    // the collector only once; a new flow first emits IN_PROGRESS, so the next failure is seen
    // again.
    private val purchaseState = MutableStateFlow(PurchaseState.UNSPECIFIED)
    // Cache filled by every successful product-details query and keyed by productId; nothing in
    // this class removes entries.
    private val productsWithProductDetails = mutableMapOf<String, ProductDetails>()

    // Holds the last non-empty list passed to processPurchases.
    private var purchases = emptyList<Purchase>()

    // Set to true once the billing screen has been launched; the collector resets both flags to
    // false on every terminal state (error, acknowledged, not found, canceled).
    internal var billingFlowActive = false
    // Read by the collector to tell a restoration from a normal purchase, which decides whether
    // the "restored" toast is shown.
    internal var restorationFlowActive = false

    init {
        // Registering both listeners first ensures that billing callbacks reach this instance
        // before any flow can be started.
        billingClientLifecycleObserver.setBillingClientStateListener(this)
        billingClientLifecycleObserver.setPurchasesUpdatedListener(this)

        // This collector runs for the life of the scope. Because it uses collectLatest, a newer
        // state cancels handling of the previous one if that handling is still suspended in
        // showToast.
        coroutineScope.launch {
            purchaseState.collectLatest { state ->
                Timber.d("Purchase state changed: $state")

                when (state) {
                    // PURCHASED, VERIFIED and UNSPECIFIED fall through to the empty else branch,
                    // so these intermediate steps post no flow event.
                    PurchaseState.IN_PROGRESS -> updateBillingFlowState(PurchaseFlowState.STARTED)

                    // All three failure kinds (billing error, failed server verification, failed
                    // acknowledgement) show the same generic toast and end the flow as FAILED.
                    PurchaseState.ERROR, PurchaseState.ERROR_NOT_VERIFIED, PurchaseState.ERROR_NOT_ACKNOWLEDGED -> {
                        showToast(R.string.error)
                        updateBillingFlowState(PurchaseFlowState.FAILED)
                        billingFlowActive = false
                        restorationFlowActive = false
                    }

                    PurchaseState.ACKNOWLEDGED -> {
                        // A normal purchase completes without a toast; only a restoration shows
                        // the success message.
                        if (restorationFlowActive) {
                            showToast(R.string.your_purchase_successfully_restored)
                        }

                        updateBillingFlowState(PurchaseFlowState.COMPLETED)
                        billingFlowActive = false
                        restorationFlowActive = false
                    }

                    // Reached when a successful update or restoration query returns no purchases
                    // at all.
                    PurchaseState.ERROR_NOT_FOUND -> {
                        showToast(R.string.a_restorable_purchase_was_not_found)
                        updateBillingFlowState(PurchaseFlowState.FAILED)
                        billingFlowActive = false
                        restorationFlowActive = false
                    }

                    // A cancellation ends the flow without a toast.
                    PurchaseState.USER_CANCELED -> {
                        updateBillingFlowState(PurchaseFlowState.CANCELED)
                        billingFlowActive = false
                        restorationFlowActive = false
                    }

                    else -> {}
                }
            }
        }
    }

    // A failed setup is only reported to analytics; no retry happens here.
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (!billingResult.isOk) {
            analytics.trackWarning(
                errorCode = billingResult.responseCode
            )
        }
    }

    override fun onBillingServiceDisconnected() {
    }

    // Receives purchase updates from the billing library and also direct calls from
    // onRestorationFlowLaunched. For example, ITEM_ALREADY_OWNED starts a restoration, whose query
    // then re-enters here, normally with OK and the owned purchases, and proceeds to verification.
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        Timber.d(
            "onPurchasesUpdated(): responseCode = %s; purchases = %d; message = %s",
            billingResult.responseCodeName,
            purchases?.size,
            billingResult.debugMessage
        )

        // Every non-OK code is reported, including USER_CANCELED.
        if (!billingResult.isOk) {
            analytics.trackWarning(
                errorCode = billingResult.responseCode
            )
        }

        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                processPurchases(purchases)
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> {
                Timber.i("onPurchasesUpdated(): user canceled the purchase")

                updatePurchaseState(PurchaseState.USER_CANCELED)
            }

            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Timber.i("onPurchasesUpdated(): user already owns the purchase")

                // Treats an already-owned item as a restoration rather than a failure.
                launchRestorationFlow()
            }

            else -> {
                Timber.e("onPurchasesUpdated(): unable to update purchases")

                updatePurchaseState(PurchaseState.ERROR)
            }
        }
    }

    // Emits IN_PROGRESS before the asynchronous query so the UI receives STARTED right away.
    fun launchBillingFlow(activity: Activity, productId: String) {
        Timber.d("launchBillingFlow(): billing flow launched with productId = $productId...")

        updatePurchaseState(PurchaseState.IN_PROGRESS)

        coroutineScope.launch {
            // The internal query also records the results in the product-details cache.
            val result = queryProductDetailsInternal(listOf(productId))
            val productDetailsList = result.productDetailsList

            // Fails the flow when the billing result is not OK or the library returned no list.
            if (!result.billingResult.isOk || productDetailsList == null) {
                Timber.e("launchBillingFlow(): unable to launch billing flow")

                updatePurchaseState(PurchaseState.ERROR)
            } else {
                // Resolves to the private suspend overload, which switches to the main thread.
                val billingResult = launchBillingFlow(activity, productDetailsList)

                onBillingFlowLaunched(billingResult)
            }
        }
    }

    // Called by the UI and internally when the billing library reports ITEM_ALREADY_OWNED.
    fun launchRestorationFlow() {
        Timber.d("launchRestorationFlow(): restoration flow launched...")

        updatePurchaseState(PurchaseState.IN_PROGRESS)

        coroutineScope.launch {
            val result = queryPurchasesInternal()

            onRestorationFlowLaunched(result.billingResult, result.purchasesList)
        }
    }

    // Fire-and-forget: the results only become visible through the cache and getProductDetails.
    fun queryProductDetails(productIds: List<String>) {
        coroutineScope.launch {
            queryProductDetailsInternal(productIds)
        }
    }

    // Returns cached details when present. On a miss, runBlocking blocks the calling thread until
    // the query completes, then returns the first result, or null if the query failed or found
    // nothing.
    fun getProductDetails(productId: String): ProductDetails? {
        val productDetails = productsWithProductDetails[productId]

        return if (productDetails != null) {
            productDetails
        } else {
            runBlocking {
                val result = queryProductDetailsInternal(listOf(productId))

                result.productDetailsList?.firstOrNull()
            }
        }
    }

    // Runs after the billing screen launch attempt and before the user finishes the purchase; the
    // purchase outcome itself arrives later in onPurchasesUpdated.
    private fun onBillingFlowLaunched(billingResult: BillingResult) {
        Timber.d(
            "onBillingFlowLaunched(): responseCode = %s; message = %s",
            billingResult.responseCodeName,
            billingResult.debugMessage
        )

        // Set even when the launch failed; the ERROR emitted below makes the collector reset it to
        // false.
        billingFlowActive = true

        if (!billingResult.isOk) {
            Timber.e("onBillingFlowLaunched(): unable to launch billing flow")

            updatePurchaseState(PurchaseState.ERROR)
        }
    }

    private fun onRestorationFlowLaunched(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        Timber.d(
            "onRestorationFlowLaunched(): responseCode = %s; message = %s",
            billingResult.responseCodeName,
            billingResult.debugMessage
        )

        // Set before the shared update path runs, so the collector sees it when ACKNOWLEDGED or
        // ERROR_NOT_FOUND arrives.
        restorationFlowActive = true

        // Reuses the purchase-update handling: with OK and an empty list this ends in
        // ERROR_NOT_FOUND and the "not found" toast.
        onPurchasesUpdated(billingResult, purchases)

        analytics.trackRestoredPurchases(billingResult, purchases)
    }

    // On success the details are cached; on failure the cache is left unchanged and only a warning
    // is tracked.
    private fun onProductDetailsUpdated(
        billingResult: BillingResult,
        productDetailsList: List<ProductDetails>?
    ) {
        Timber.d(
            "onProductDetailsUpdated(): responseCode = %s; products = %d; message = %s",
            billingResult.responseCodeName,
            productDetailsList?.size,
            billingResult.debugMessage
        )

        if (billingResult.isOk) {
            processProductDetails(productDetailsList)
        } else {
            Timber.e("onProductDetailsUpdated(): unable to query product details")

            analytics.trackWarning(
                errorCode = billingResult.responseCode
            )
        }
    }

    // Final step of a purchase: an OK acknowledgement leads through ACKNOWLEDGED to COMPLETED,
    // anything else to ERROR_NOT_ACKNOWLEDGED.
    private fun onPurchaseAcknowledged(
        billingResult: BillingResult,
        purchase: Purchase
    ) {
        Timber.d(
            "onPurchaseAcknowledged(): responseCode = %s; message = %s; orderId = %s; purchaseState = %s; acknowledged = %b; products = %s",
            billingResult.responseCodeName,
            billingResult.debugMessage,
            purchase.orderId,
            purchase.purchaseStateName,
            purchase.isAcknowledged,
            purchase.products
        )

        if (billingResult.isOk) {
            updatePurchaseState(PurchaseState.ACKNOWLEDGED)

            analytics.trackAcknowledgedPurchase(purchase)
        } else {
            updatePurchaseState(PurchaseState.ERROR_NOT_ACKNOWLEDGED)
        }
    }

    // A null or empty list is reported as an error and leaves the cache untouched.
    private fun processProductDetails(productDetailsList: List<ProductDetails>?) {
        if (productDetailsList.isNullOrEmpty()) {
            Timber.d("processProductDetails(): product details list is empty")

            analytics.trackError(
                errorCode = 9004
            )

            return
        }

        Timber.d(
            "processProductDetails(): %d product(s); productIds = %s",
            productDetailsList.size,
            productDetailsList.map { it.productId }
        )

        // putAll replaces any earlier entry for the same productId, so the most recent query wins.
        productsWithProductDetails.putAll(productDetailsList.associateBy { it.productId })

        // The function reference resolves to the single-item overload below, which only logs.
        productDetailsList.forEach(::processProductDetails)
    }

    // Logs the product, each of its offers and each pricing phase; it changes no state.
    private fun processProductDetails(productDetails: ProductDetails) {
        val subscriptionOfferDetails = productDetails.subscriptionOfferDetails

        Timber.d(
            "Product Details: " +
                "productId = %s; " +
                "type = %s; " +
                "name = %s; " +
                "price = %s; " +
                "billingPeriod = %s; " +
                "freeTrial = %b; " +
                "freTrialPeriod = %s; " +
                "subscriptionOfferDetails = %d",
            productDetails.productId,
            productDetails.productType,
            productDetails.name,
            productDetails.formattedPrice,
            productDetails.billingPeriod,
            productDetails.hasFreeTrial,
            productDetails.freeTrialPeriod,
            subscriptionOfferDetails?.size
        )

        subscriptionOfferDetails?.forEach { subscriptionOfferDetail ->
            Timber.d(
                "  Subscription Offer Details: " +
                    "offerToken = %s; " +
                    "offerTags = %s; " +
                    "pricingPhases = %d",
                subscriptionOfferDetail.offerToken,
                subscriptionOfferDetail.offerTags,
                subscriptionOfferDetail.pricingPhases.pricingPhaseList.size
            )

            subscriptionOfferDetail.pricingPhases.pricingPhaseList.forEach { pricingPhase ->
                Timber.d(
                    "    Pricing Phase: " +
                        "price = %s; " +
                        "billingPeriod = %s;",
                    pricingPhase.formattedPrice,
                    pricingPhase.billingPeriod
                )
            }
        }
    }

    private fun processPurchases(purchases: List<Purchase>?) {
        // Both null and empty lists count as "nothing to restore or process".
        if (purchases.isNullOrEmpty()) {
            Timber.d("processPurchases(): purchases list is empty")

            updatePurchaseState(PurchaseState.ERROR_NOT_FOUND)

            analytics.trackWarning(
                errorCode = 9001
            )

            return
        }

        Timber.d("processPurchases(): ${purchases.size} purchase(s)")
        Timber.d("processPurchases(): productIds = ${purchases.map { it.productId }}")

        this.purchases = purchases

        // Each purchase runs through the shared state flow on its own, so with several purchases
        // their states interleave and the last one emitted decides the state the collector ends
        // on.
        purchases.forEach(::processPurchase)
    }

    private fun processPurchase(purchase: Purchase) {
        Timber.d(
            "processPurchase(): orderId = %s; purchaseState = %s; acknowledged = %b; products = %s",
            purchase.orderId,
            purchase.purchaseStateName,
            purchase.isAcknowledged,
            purchase.products
        )

        // Any state other than PURCHASED, such as pending, fails the whole flow with ERROR.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            Timber.e(
                "processPurchase(): purchase has not been purchased. purchaseState = %s",
                purchase.purchaseStateName
            )

            updatePurchaseState(PurchaseState.ERROR)

            return
        }

        updatePurchaseState(PurchaseState.PURCHASED)

        // Verification does network work, so it and the acknowledgement run off the calling
        // thread.
        coroutineScope.launch {
            val verified = verifyPurchase(purchase)

            Timber.d("processPurchase(): verified = $verified")

            if (!verified) {
                updatePurchaseState(PurchaseState.ERROR_NOT_VERIFIED)
            } else {
                updatePurchaseState(PurchaseState.VERIFIED)

                // A purchase is acknowledged only after the server has verified it; an unverified
                // one is never acknowledged here.
                val result = billingClientLifecycleObserver.acknowledgePurchase(purchase)

                onPurchaseAcknowledged(result, purchase)
            }
        }
    }

    // Each emit runs in its own coroutine, so callers such as billing callbacks never wait on the
    // collector.
    private fun updatePurchaseState(state: PurchaseState) {
        coroutineScope.launch {
            purchaseState.emit(state)
        }
    }

    internal fun updateBillingFlowState(state: PurchaseFlowState) {
        // postValue allows calls from background threads; if several values are posted before the
        // main thread runs, LiveData delivers only the last one.
        purchaseFlowStateInternal.postValue(SingleEvent(state))
    }

    // Every product query passes through here, so each result, including failures, goes through
    // onProductDetailsUpdated and, on success, into the cache.
    private suspend fun queryProductDetailsInternal(productIds: List<String>): ProductDetailsResult {
        val result = billingClientLifecycleObserver.queryProductDetails(productIds)

        onProductDetailsUpdated(result.billingResult, result.productDetailsList)

        return result
    }

    private suspend fun queryPurchasesInternal(): PurchasesResult = billingClientLifecycleObserver.queryPurchases()

    // The billing library requires launchBillingFlow to be called on the main thread, hence
    // Dispatchers.Main.
    private suspend fun launchBillingFlow(
        activity: Activity,
        productDetailsList: List<ProductDetails>
    ): BillingResult =
        withContext(Dispatchers.Main) {
            billingClientLifecycleObserver.launchBillingFlow(activity, productDetailsList)
        }

    // Returns true only when the server call completes without throwing. The response content is
    // ignored, and any throwable gives false plus a warning carrying the productId.
    private suspend fun verifyPurchase(purchase: Purchase): Boolean {
        return withContext(Dispatchers.IO) {
            var isPurchaseVerified = false

            try {
                val verifyPurchaseBody =
                    VerifyPurchaseBody(
                        packageName = purchase.packageName,
                        productId = purchase.productId,
                        purchaseToken = purchase.purchaseToken
                    )

                Timber.d("verifyPurchase(): body = $verifyPurchaseBody")

                // blockingGet waits on the IO dispatcher for the single result and rethrows its
                // error into the catch below.
                subscriptionsApi.verifyPurchase(verifyPurchaseBody).blockingGet()

                isPurchaseVerified = true
            } catch (throwable: Throwable) {
                Timber.w(throwable, "Unable to verify purchase")

                analytics.trackWarning(
                    errorCode = 9005,
                    productId = purchase.productId
                )
            }

            isPurchaseVerified
        }
    }

    // Toasts must be shown on the main thread, while callers run on the Default dispatcher.
    internal suspend fun showToast(@StringRes messageResId: Int) {
        withContext(Dispatchers.Main) {
            context.toast(messageResId)
        }
    }

    // Adds the cached details for the purchased product, or null if that product was never queried
    // through this instance.
    private fun Analytics.trackAcknowledgedPurchase(purchase: Purchase): Analytics =
        trackAcknowledgedPurchase(purchase, productsWithProductDetails[purchase.productId])

    companion object {
        @Volatile
        private var instance: SubscriptionManager? = null

        // Double-checked locking: the volatile read skips the lock once an instance exists, and
        // the second check inside synchronized keeps two threads from each creating one.
        @JvmStatic
        fun getInstance(context: Context): SubscriptionManager {
            val i = instance

            if (i != null) {
                return i
            }

            return synchronized(this) {
                val i2 = instance

                if (i2 != null) {
                    i2
                } else {
                    // The application context is stored so the singleton never holds on to an
                    // Activity passed in by a caller.
                    val instanceCreated = SubscriptionManager(context.applicationContext)

                    instance = instanceCreated

                    instanceCreated
                }
            }
        }
    }
}
