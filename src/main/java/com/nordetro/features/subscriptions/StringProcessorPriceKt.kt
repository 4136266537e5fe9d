/*
 * Turns micro-unit SkuDetails prices into Doubles: 4990000 micros gives 4.99.
 */
package com.nordetro.features.subscriptions

import com.android.billingclient.api.SkuDetails

private fun SkuDetails.getPriceAmount(): Double =
    this.priceAmountMicros.toDouble() / 1000000
