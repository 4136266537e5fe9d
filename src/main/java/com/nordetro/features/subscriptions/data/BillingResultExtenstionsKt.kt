/*
 * Adds two read-only properties to Play Billing's BillingResult: a success check and a readable
 * constant name for the response code, for log or error text. Both read only responseCode and keep
 * no state.
 */
package com.nordetro.features.subscriptions.data

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult

val BillingResult.isOk: Boolean
  get() = responseCode == BillingResponseCode.OK

/**
 * Each listed code maps to a fixed name; any code not listed falls to the else branch and gets the
 * same name as ERROR, so by this name alone an unlisted code cannot be told apart from ERROR.
 */
val BillingResult.responseCodeName: String
  get() = when(responseCode) {
    BillingResponseCode.BILLING_UNAVAILABLE -> "BILLING_RESPONSE_BILLING_UNAVAILABLE"
    BillingResponseCode.DEVELOPER_ERROR -> "BILLING_RESPONSE_DEVELOPER_ERROR"
    BillingResponseCode.ERROR -> "BILLING_RESPONSE_ERROR"
    BillingResponseCode.ITEM_ALREADY_OWNED -> "BILLING_RESPONSE_ITEM_ALREADY_OWNED"
    BillingResponseCode.ITEM_NOT_OWNED -> "BILLING_RESPONSE_ITEM_NOT_OWNED"
    BillingResponseCode.ITEM_UNAVAILABLE -> "BILLING_RESPONSE_ITEM_UNAVAILABLE"
    BillingResponseCode.OK -> "BILLING_RESPONSE_OK"
    BillingResponseCode.SERVICE_DISCONNECTED -> "BILLING_RESPONSE_SERVICE_DISCONNECTED"
    BillingResponseCode.SERVICE_TIMEOUT -> "BILLING_RESPONSE_SERVICE_TIMEOUT"
    BillingResponseCode.SERVICE_UNAVAILABLE -> "BILLING_RESPONSE_SERVICE_UNAVAILABLE"
    BillingResponseCode.USER_CANCELED -> "BILLING_RESPONSE_USER_CANCELED"
    BillingResponseCode.FEATURE_NOT_SUPPORTED -> "BILLING_RESPONSE_FEATURE_NOT_SUPPORTED"
    else -> "BILLING_RESPONSE_ERROR"
  }
