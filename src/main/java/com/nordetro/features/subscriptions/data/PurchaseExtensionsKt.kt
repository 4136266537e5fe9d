/*
 * Adds a first-product shortcut and a readable purchase-state name to Play Billing's Purchase.
 */
package com.nordetro.features.subscriptions.data

import com.android.billingclient.api.Purchase

/**
 * first() throws on an empty products list.
 */
val Purchase.productId: String
  get() = products.first()

val Purchase.purchaseStateName: String
  get() = when(purchaseState) {
    Purchase.PurchaseState.PURCHASED -> "PURCHASE_STATE_PURCHASED"
    Purchase.PurchaseState.PENDING -> "PURCHASE_STATE_PENDING"
    else -> "PURCHASE_STATE_UNSPECIFIED"
  }
