/*
 * Request body for purchase verification, made of a store name, a SKU and a nested receipt, each
 * mapped to JSON. The secondary constructor builds the whole body from a single Google purchase
 * and uses productId as both the SKU and the receipt's product id.
 */
package com.calrirex.network.features.subscriptions

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyPurchaseBody(
    val store: String = STORE_NAME_GOOGLE,
    val sku: String,
    val receipt: VerifyPurchaseReceipt
) {
    constructor(packageName: String, productId: String, purchaseToken: String) : this(
        STORE_NAME_GOOGLE,
        productId,
        VerifyPurchaseReceipt(packageName, productId, purchaseToken)
    )

    companion object {
        const val STORE_NAME_GOOGLE = "google"
    }

    /**
     * subscription defaults to true, so receipts built by the secondary constructor always mark
     * the purchase as a subscription.
     */
    @JsonClass(generateAdapter = true)
    data class VerifyPurchaseReceipt(
        val packageName: String,
        val productId: String,
        val purchaseToken: String,
        val subscription: Boolean = true
    )
}
