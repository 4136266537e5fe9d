/*
 * Extension functions on Analytics that report billing outcomes as analytics actions and events.
 * Restores and acknowledged purchases are turned into tracked actions, and failures become
 * "Warning" or "Error" actions carrying a CheckoutErrors code plus the text from
 * getReasonForError. For an acknowledged purchase, Purchase and ProductDetails fields are merged
 * into one property map, an event name is chosen from the product type and the free trial, and
 * that event is sent before a "Checkout Completed" action.
 */
package com.nordetro.features.subscriptions

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.calrirex.analytics.Analytics
import com.calrirex.analytics.data.Event
import com.calrirex.analytics.trackAction
import com.nordetro.features.subscriptions.data.billingPeriod
import com.nordetro.features.subscriptions.data.freeTrialPeriod
import com.nordetro.features.subscriptions.data.hasFreeTrial
import com.nordetro.features.subscriptions.data.pricingPhaseIntroductory
import com.nordetro.features.subscriptions.data.priceAmount
import com.nordetro.features.subscriptions.data.priceCurrencyCode
import com.nordetro.features.subscriptions.data.productId
import com.nordetro.features.subscriptions.data.isOk
import timber.log.Timber

internal fun Analytics.trackRestoredPurchases(
    billingResult: BillingResult,
    purchasesList: List<Purchase>?
) {
    // A non-OK billing result is reported with ERROR_NO_RESTORABLE_PURCHASE (9006), the same code
    // as an empty list, not with the billing response code itself.
    if (billingResult.isOk.not()) {
        trackWarning(errorCode = CheckoutErrors.ERROR_NO_RESTORABLE_PURCHASE)
        return
    }

    // A null list and an empty list both fall through to the warning branch; otherwise one
    // "Restore Purchase Completed" action is sent per purchase.
    if (!purchasesList.isNullOrEmpty()) {
        // Tracking each Purchase that was restored
        purchasesList.forEach { trackRestoredPurchase(it) }
    } else {
        trackWarning(errorCode = CheckoutErrors.ERROR_NO_RESTORABLE_PURCHASE)
    }
}

private fun Analytics.trackRestoredPurchase(purchase: Purchase) =
    trackAction(
        eventName = "Restore Purchase Completed",
        params = mapOf(
            "sku" to purchase.productId
        )
    )

/**
 * Returns whatever the final trackWarning or trackAction call returns.
 */
internal fun Analytics.trackAcknowledgedPurchase(
    purchase: Purchase,
    productDetails: ProductDetails?
): Analytics {
    // Missing details are reported as ERROR_NO_PRODUCT_IDS_FOUND (9002) with the purchase's
    // productId, and no purchase or checkout event is sent.
    if (productDetails == null) {
        return trackWarning(
            errorCode = CheckoutErrors.ERROR_NO_PRODUCT_IDS_FOUND,
            productId = purchase.productId
        )
    }

    // Inside run, title, description, productType and the pricing extensions resolve against
    // productDetails, while purchase fields are read explicitly.
    return productDetails.run {
        // Mutable because the subscription branch adds keys before the map is handed to the event
        // as params.
        val properties = mutableMapOf<String, Any?>(
            // from the Purchase
            "fb_order_id" to purchase.orderId,
            "fb_iap_product_id" to purchase.productId,
            "fb_iap_purchase_time" to purchase.purchaseTime,
            "fb_iap_purchase_token" to purchase.purchaseToken,
            "fb_iap_package_name" to purchase.packageName,

            // from the ProductDetails
            "fb_iap_product_title" to title,
            "fb_iap_product_description" to description,
            "fb_iap_product_type" to productType
        )

        // Only SUBS gets the subscription keys; any other product type is sent as
        // "fb_mobile_purchase".
        val analyticPurchase = when (productType) {
            BillingClient.ProductType.SUBS -> {
                properties["fb_iap_subs_auto_renewing"] = purchase.isAutoRenewing
                properties["fb_iap_subs_period"] = billingPeriod
                properties["fb_free_trial_period"] = freeTrialPeriod
                // The intro-price keys are added only when an introductory phase exists, so the
                // map may lack them.
                pricingPhaseIntroductory?.also { it ->
                    properties["fb_intro_price_amount_micros"] = it.priceAmountMicros
                    properties["fb_intro_price_cycles"] = it.billingCycleCount
                }
                // A subscription with a free trial is sent as "StartTrial", otherwise as
                // "Subscribe"; both carry the same amount, currency and properties.
                if (hasFreeTrial) {
                    Event.Analytics.Purchase(
                        eventName = "StartTrial",
                        purchaseAmount = priceAmount,
                        currencyCode = priceCurrencyCode,
                        params = properties
                    )
                } else {
                    Event.Analytics.Purchase(
                        eventName = "Subscribe",
                        purchaseAmount = priceAmount,
                        currencyCode = priceCurrencyCode,
                        params = properties
                    )
                }
            }
            else -> {
                Event.Analytics.Purchase(
                    eventName = "fb_mobile_purchase",
                    purchaseAmount = priceAmount,
                    currencyCode = priceCurrencyCode,
                    params = properties
                )
            }
        }

        Timber.d("[Analytics] Track PURCHASE event => $analyticPurchase")
        trackEvent(analyticPurchase)

        // Sent after the purchase event for every product type.
        trackAction(
            eventName = "Checkout Completed",
            params = mapOf(
                "sku" to purchase.productId,
                "sku_has_free_trial" to hasFreeTrial
            )
        )
    }
}

/**
 * Unlike trackError only in event name; sku is null when productId is omitted, and code 9006 gives
 * error_reason "NO_RESTORABLE_PURCHASE".
 */
internal fun Analytics.trackWarning(
    errorCode: Int,
    productId: String? = null
) = trackAction(
    eventName = "Warning",
    params = mapOf(
        "name" to "Purchase Error",
        "sku" to productId,
        "error_code" to errorCode,
        "error_reason" to CheckoutErrors.getReasonForError(errorCode)
    )
)

/**
 * Codes unknown to getReasonForError get the reason "RESPONSE_CODE_INVALID".
 */
internal fun Analytics.trackError(
    errorCode: Int,
    productId: String? = null
) = trackAction(
    eventName = "Error",
    params = mapOf(
        "name" to "Purchase Error",
        "sku" to productId,
        "error_code" to errorCode,
        "error_reason" to CheckoutErrors.getReasonForError(errorCode)
    )
)
