/*
 * Holds a SKU and a type that defaults to "subscription". It can be parsed from JSON and passed
 * through Android's Parcel-based APIs.
 */
package com.calrirex.network.features.subscriptions

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Product(
    val sku: String,
    val type: String = TYPE_SUBSCRIPTION
) : Parcelable {

    companion object {
        const val TYPE_SUBSCRIPTION = "subscription"
        /**
         * Sent as the default subscription_interval query value by SubscriptionsApi.getProducts.
         */
        const val SUBSCRIPTION_INTERVAL_YEAR = "year"
    }
}
