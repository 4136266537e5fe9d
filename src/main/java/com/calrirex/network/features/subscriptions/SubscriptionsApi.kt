/*
 * Declares Retrofit endpoints for listing purchasable products and for sending a purchase to the
 * server for verification. Both return RxJava types that make no request until they are subscribed
 * to.
 */
package com.calrirex.network.features.subscriptions

import com.calrirex.network.features.shared.Response
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SubscriptionsApi {

    companion object {
        const val ROUTE_PRODUCTS = "products"
        const val ROUTE_PURCHASE_VERIFICATION = "purchase-verification"

        const val QUERY_KEY_SKU_ONLY = "skus_only"
        const val QUERY_KEY_SUBSCRIPTIONS = "subscriptions"
        const val QUERY_KEY_SUBSCRIPTION_INTERVAL = "subscription_interval"
    }

    /**
     * Kotlin callers that omit arguments send skus_only=true, subscriptions=true and
     * subscription_interval=year.
     */
    @GET(ROUTE_PRODUCTS)
    fun getProducts(
        @Query(QUERY_KEY_SKU_ONLY) skuOnly: Boolean = true,
        @Query(QUERY_KEY_SUBSCRIPTIONS) subscriptions: Boolean = true,
        @Query(QUERY_KEY_SUBSCRIPTION_INTERVAL) subscriptionInterval: String = Product.SUBSCRIPTION_INTERVAL_YEAR
    ): Single<Response<Product>>

    /**
     * The Completable reports only success or error, and no response body is exposed to the
     * caller.
     */
    @POST(ROUTE_PURCHASE_VERIFICATION)
    fun verifyPurchase(@Body verifyPurchaseBody: VerifyPurchaseBody): Completable
}
