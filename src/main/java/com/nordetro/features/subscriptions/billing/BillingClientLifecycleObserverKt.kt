package com.nordetro.features.subscriptions.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.nordetro.features.subscriptions.data.offerToken

/**
 * Returns the list of [BillingFlowParams.ProductDetailsParams] from a list of
 * [ProductDetails], skipping products without an offer token.
 *
 * @return List<[BillingFlowParams.ProductDetailsParams]>
 */
internal fun List<ProductDetails>.toProductDetailsParamsList(): List<BillingFlowParams.ProductDetailsParams> {
    // Products whose offer token is null are dropped, so the result can be shorter than the input
    // and may be empty.
    return mapNotNull { it.toProductDetailsParams() }
}

/**
 * Returns the [BillingFlowParams.ProductDetailsParams] from [ProductDetails],
 * or null if it has no offer token.
 *
 * @return [BillingFlowParams.ProductDetailsParams]
 */
private fun ProductDetails.toProductDetailsParams(): BillingFlowParams.ProductDetailsParams? {
    val offerToken = this.offerToken
    // Only null is checked here; an empty token still produces params, which is why callers filter
    // out empty tokens beforehand.
    if (offerToken != null) {
        return BillingFlowParams.ProductDetailsParams.newBuilder()
            .setOfferToken(offerToken)
            .setProductDetails(this)
            .build()
    }
    return null
}

/**
 * Returns the list of [QueryProductDetailsParams.Product] from a list of
 * string productIds.
 *
 * @return List<[QueryProductDetailsParams.Product]>
 */
internal fun List<String>.toProductList(): List<QueryProductDetailsParams.Product> {
    // Every ID is requested as a subscription; IDs of in-app products will not be found by the
    // query.
    return map { it.toProduct() }
}

/**
 * Returns the subscription [QueryProductDetailsParams.Product] from string productId.
 *
 * @return [QueryProductDetailsParams.Product]
 */
private fun String.toProduct(): QueryProductDetailsParams.Product {
    return QueryProductDetailsParams.Product.newBuilder()
        .setProductId(this)
        // To get an in-app purchases list, use BillingClient.ProductType.INAPP. To get a subscriptions list,
        // use BillingClient.ProductType.SUBS. The type of product (in-app purchase or subscription) must
        // match what you entered in the Google Play Console for that product.
        .setProductType(BillingClient.ProductType.SUBS)
        .build()
}
