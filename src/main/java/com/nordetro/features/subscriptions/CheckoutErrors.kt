package com.nordetro.features.subscriptions

import com.android.billingclient.api.BillingClient

/**
 * Error codes start at 9001 so they stay apart from the BillingClient response codes that
 * getReasonForError also maps.
 */
object CheckoutErrors {

    /**
     * Returned on the result of a subscription or a purchase query
     * if a matching purchase could not be found
     */
    const val ERROR_PURCHASE_NOT_FOUND = 9001

    /**
     * Returned on the result of checkout
     * if no product IDs were found for a checkout
     */
    const val ERROR_NO_PRODUCT_IDS_FOUND = 9002

    /**
     * Returned when
     * the BillingClient's connection is severed
     */
    const val ERROR_BILLING_SERVICE_DISCONNECTED = 9003

    /**
     * Returned when
     * a product with a particular SKU is not found on Google Play
     */
    const val ERROR_PRODUCT_NOT_FOUND_ON_GOOGLE_PLAY = 9004

    /**
     * Returned when
     * a purchased subscription could not be verified with the backend
     */
    const val ERROR_PURCHASE_VALIDATION_FAILED = 9005

    /**
     * Returned when
     * a purchase was attempted to be restored but the collection of Purchases to be restored
     * was empty
     */
    const val ERROR_NO_RESTORABLE_PURCHASE = 9006

    /**
     * Returned when
     * an unexpected Product type or "subs" is not passed in
     * when a product is being queried from Play
     */
    const val ERROR_PRODUCT_NOT_SUBSCRIPTION = 9007

    /**
     * Turns either a BillingClient response code or one of the codes above into a label for
     * analytics; unknown codes give "RESPONSE_CODE_INVALID" rather than failing.
     */
    fun getReasonForError(errorCode: Int) = when (errorCode) {
        BillingClient.BillingResponseCode.ERROR -> "ERROR"
        -1 -> "SERVICE_DISCONNECTED" // App tries to call a billing method but the BillingClient is disconnected to Google Play
        BillingClient.BillingResponseCode.OK -> "OK"
        BillingClient.BillingResponseCode.USER_CANCELED -> "USER_CANCELED"
        BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> "SERVICE_UNAVAILABLE"
        BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> "BILLING_UNAVAILABLE"
        BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> "ITEM_UNAVAILABLE"
        BillingClient.BillingResponseCode.DEVELOPER_ERROR -> "DEVELOPER_ERROR"
        BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> "FEATURE_NOT_SUPPORTED"
        BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> "ITEM_ALREADY_OWNED"
        BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> "ITEM_NOT_OWNED"
        ERROR_PURCHASE_NOT_FOUND -> "PURCHASE_NOT_FOUND"
        ERROR_NO_PRODUCT_IDS_FOUND -> "NO_PRODUCT_IDS_FOUND"
        ERROR_BILLING_SERVICE_DISCONNECTED -> "BILLING_SERVICE_DISCONNECTED"
        ERROR_PRODUCT_NOT_FOUND_ON_GOOGLE_PLAY -> "PRODUCT_NOT_FOUND_ON_GOOGLE_PLAY"
        ERROR_PURCHASE_VALIDATION_FAILED -> "PURCHASE_VALIDATION_FAILED"
        ERROR_NO_RESTORABLE_PURCHASE -> "NO_RESTORABLE_PURCHASE"
        // Unlike the other labels this one is a sentence, so anything grouping on error_reason
        // sees it as written here.
        ERROR_PRODUCT_NOT_SUBSCRIPTION -> "Product.type is not 'subscription'"
        else -> "RESPONSE_CODE_INVALID"
    }
}
