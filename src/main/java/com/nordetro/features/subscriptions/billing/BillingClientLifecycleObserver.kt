package com.nordetro.features.subscriptions.billing

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.nordetro.features.subscriptions.data.offerToken
import com.nordetro.features.subscriptions.data.purchaseStateName
import com.nordetro.features.subscriptions.data.responseCodeName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.math.min

/**
 * Class used to wrap the [BillingClient] with androidx.lifecycle support and expose a simplified API.
 *
 */
class BillingClientLifecycleObserver private constructor(
    private val context: Context
) : DefaultLifecycleObserver, BillingClientStateListener, PurchasesUpdatedListener {
    private lateinit var billingClient: BillingClient
    private var billingClientStateListener: BillingClientStateListener? = null
    private var purchasesUpdatedListener: PurchasesUpdatedListener? = null

    /**
     * Retries are posted to the main looper so that reconnect attempts run on one thread
     * regardless of which thread reported the disconnect.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A single Runnable instance is kept so that onDestroy can cancel a pending retry with
     * removeCallbacks; a new lambda per retry could not be removed.
     */
    private val startBillingClientConnectionAction = Runnable {
        Timber.d("Retry billing client connection...")
        startBillingClientConnection()
    }

    private var reconnectTimeoutMs = RECONNECT_TIMEOUT_MIN_MS

    override fun onCreate(owner: LifecycleOwner) {
        // The client is created here rather than in the constructor, so every method that touches
        // billingClient requires onCreate to have run first, or the lateinit access throws.
        billingClient = createBillingClient()
        startBillingClientConnection()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Pending retries are cancelled before ending the connection so that a delayed retry
        // cannot reopen the client after destroy.
        handler.removeCallbacks(startBillingClientConnectionAction)
        endBillingClientConnection()
    }

    /**
     * This method is called when the API has finished setting up and is ready to accept requests.
     *
     * @see [BillingClient.startConnection]
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Timber.d(
            "onBillingSetupFinished(): responseCode = %s; message = %s",
            billingResult.responseCodeName, billingResult.debugMessage
        )
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // Only a successful setup resets the backoff; failed setups keep the current
                // delay, so the next disconnect keeps growing it.
                reconnectTimeoutMs = RECONNECT_TIMEOUT_MIN_MS
            }
            else -> {}
        }
        billingClientStateListener?.onBillingSetupFinished(billingResult)
    }

    /**
     * This method is called if the billing client is disconnected.
     *
     * @see [BillingClient.startConnection]
     */
    override fun onBillingServiceDisconnected() {
        Timber.d("onBillingServiceDisconnected()")
        // The retry is scheduled before listeners are notified, so a listener cannot prevent or
        // delay the reconnect.
        retryBillingClientConnection()
        billingClientStateListener?.onBillingServiceDisconnected()
    }

    /**
     * This method is invoked when there is an update regarding a purchase of a user.
     *
     * @see [PurchasesUpdatedListener]
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        purchasesUpdatedListener?.onPurchasesUpdated(billingResult, purchases)
    }

    /**
     * Sets the [BillingClientStateListener] to this object.
     *
     * @param listener [BillingClientStateListener]
     */
    fun setBillingClientStateListener(listener: BillingClientStateListener) {
        this.billingClientStateListener = listener
    }

    /**
     * Sets the [PurchasesUpdatedListener] to this object.
     *
     * @param listener [PurchasesUpdatedListener]
     */
    fun setPurchasesUpdatedListener(listener: PurchasesUpdatedListener) {
        this.purchasesUpdatedListener = listener
    }

    /**
     * Launch a single Subscription purchase flow from a single offer for a particular user.
     *
     * @param activity [Activity]
     * @param productDetails [ProductDetails]
     * @return the [BillingResult]
     */
    fun launchBillingFlow(activity: Activity, productDetails: ProductDetails): BillingResult {
        val offerToken = productDetails.offerToken
        // A single product without an offer token is rejected here with DEVELOPER_ERROR, while the
        // list overload silently drops such products.
        if (offerToken.isNullOrEmpty()) {
            val errorMessage = "Unable to launch billing flow without an offer token"
            Timber.e(errorMessage)
            return BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.DEVELOPER_ERROR)
                .setDebugMessage(errorMessage)
                .build()
        }
        return launchBillingFlow(activity, listOf(productDetails))
    }

    /**
     * Launch a Subscription purchase flow from multiple offers for a particular user.
     * Products without an offer token are skipped.
     *
     * @param activity [Activity]
     * @param productDetailsList [List]<[ProductDetails]>
     * @return the [BillingResult]
     */
    fun launchBillingFlow(activity: Activity, productDetailsList: List<ProductDetails>): BillingResult {
        // Products without a token are removed before the empty check, so a list holding only
        // tokenless products also yields DEVELOPER_ERROR.
        val filteredProductDetailsList = productDetailsList.filter {
            !it.offerToken.isNullOrEmpty()
        }
        if (filteredProductDetailsList.isEmpty()) {
            val errorMessage = "Unable to launch billing flow with empty product details list"
            Timber.e(errorMessage)
            return BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.DEVELOPER_ERROR)
                .setDebugMessage(errorMessage)
                .build()
        }

        Timber.d(
            "launchBillingFlow(): productIds = %s; offerTokens = %s",
            filteredProductDetailsList.map { it.productId },
            filteredProductDetailsList.map { it.offerToken }
        )
        val params = createBillingFlowParams(filteredProductDetailsList)
        return launchBillingFlow(activity, params)
    }

    /**
     * Queries the details of a single subscription product.
     *
     * @param productId ID for the products you have configured in Google Play Console.
     * @return the [ProductDetailsResult]
     */
    suspend fun queryProductDetails(productId: String): ProductDetailsResult {
        return queryProductDetails(listOf(productId))
    }

    /**
     * Queries the details of the given subscription products.
     *
     * @param productIds List of the product IDs configured in the Google Play Console.
     * @return the [ProductDetailsResult]
     */
    suspend fun queryProductDetails(productIds: List<String>): ProductDetailsResult = withContext(Dispatchers.IO) {
        // This only starts an async connection when not ready; the query below may run before
        // setup finishes and then return the client's not-ready result.
        startBillingClientConnection()
        Timber.d("queryProductDetails(): productIds = $productIds")
        billingClient.queryProductDetails(
            QueryProductDetailsParams.newBuilder()
                .setProductList(productIds.toProductList())
                .build()
        )
    }

    /**
     * Queries the user's subscription purchases.
     *
     * @return the [PurchasesResult]
     */
    suspend fun queryPurchases(): PurchasesResult {
        startBillingClientConnection()
        Timber.d("queryPurchases()")
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        // Only subscriptions are queried; in-app products are never returned by this method.
        return billingClient.queryPurchasesAsync(params)
    }

    /**
     * Acknowledges a purchased, not yet acknowledged purchase.
     * Purchases in another state yield an error result, already acknowledged ones an OK result.
     *
     * @param purchase [Purchase]
     * @return the [BillingResult]
     */
    suspend fun acknowledgePurchase(purchase: Purchase): BillingResult {
        startBillingClientConnection()
        Timber.d(
            "acknowledgePurchase(): orderId = %s; purchaseState = %s; acknowledged = %b; products = %s",
            purchase.orderId,
            purchase.purchaseStateName,
            purchase.isAcknowledged,
            purchase.products
        )

        // Pending or unspecified purchases are answered with ITEM_NOT_OWNED without contacting the
        // billing service.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            val errorMessage = "Purchase has not been purchased. purchaseState = ${purchase.purchaseStateName}"
            return BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.ITEM_NOT_OWNED)
                .setDebugMessage(errorMessage)
                .build()
        }

        // The acknowledge call is made only for unacknowledged purchases, so calling this twice
        // for the same purchase is harmless and returns OK the second time.
        if (!purchase.isAcknowledged) {
            return withContext(Dispatchers.IO) {
                billingClient.acknowledgePurchase(
                    AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                )
            }
        }

        return BillingResult.newBuilder()
            .setResponseCode(BillingClient.BillingResponseCode.OK)
            .setDebugMessage("Purchase has been already acknowledged")
            .build()
    }

    private fun createBillingClient(): BillingClient {
        val client = BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        return client
    }

    private fun createBillingFlowParams(productDetailsList: List<ProductDetails>): BillingFlowParams {
        return BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsList.toProductDetailsParamsList())
            .build()
    }

    private fun startBillingClientConnection() {
        // Skipping when ready avoids restarting a live connection; a connection still being set up
        // is not ready, so repeated calls may start it again.
        if (billingClient.isReady) return
        Timber.d("Start billing client connection...")
        billingClient.startConnection(this)
    }

    private fun endBillingClientConnection() {
        // Ending a client that never became ready is skipped, so a connection still in setup is
        // left open on destroy.
        if (!billingClient.isReady) return
        Timber.d("End billing client connection...")
        billingClient.endConnection()
    }

    private fun retryBillingClientConnection() {
        // The current delay is used first and only then doubled: 1 s, 2 s, 4 s, and so on until it
        // stays at 15 min.
        handler.postDelayed(
            startBillingClientConnectionAction,
            reconnectTimeoutMs
        )
        // Doubling is capped before it can overflow; from 1 000 ms, the cap of 900 000 ms is
        // reached after 10 doublings (1 024 000 clamped).
        reconnectTimeoutMs = min(
            reconnectTimeoutMs * 2,
            RECONNECT_TIMEOUT_MAX_MS
        )
    }

    private fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        // The flow is launched right after, so if the client was not ready this call usually
        // returns an error result instead of waiting for setup.
        startBillingClientConnection()
        val billingResult = billingClient.launchBillingFlow(activity, params)
        Timber.d(
            "launchBillingFlow(): responseCode = %s; message = %s",
            billingResult.responseCodeName, billingResult.debugMessage
        )
        return billingResult
    }

    companion object {
        // Delay before reconnecting, doubled after each retry up to the maximum
        private const val RECONNECT_TIMEOUT_MIN_MS: Long = 1000L // 1 second
        private const val RECONNECT_TIMEOUT_MAX_MS: Long = 1000L * 60L * 15L // 15 minutes

        /**
         * Volatile together with the synchronized block makes double-checked locking publish a
         * fully built instance to other threads.
         */
        @Volatile private var instance: BillingClientLifecycleObserver? = null

        @JvmStatic
        fun getInstance(context: Context): BillingClientLifecycleObserver {
            return instance ?: synchronized(this) {
                // The application context is stored so the singleton does not keep an Activity
                // alive; the context of later calls is ignored once an instance exists.
                instance ?: BillingClientLifecycleObserver(context.applicationContext).also { instance = it }
            }
        }
    }
}
