/*
 * Derives type, price, period and offer data from a Play Billing ProductDetails, handling SUBS
 * products and all other types differently. For subscriptions, pricingPhaseList takes the first
 * offer's phases, and from it come pricingPhaseBase (the last phase), pricingPhaseFreeTrial (the
 * first zero-price phase) and pricingPhaseIntroductory. The price getters then read the base
 * phase. Other product types read oneTimePurchaseOfferDetails instead.
 */
package com.nordetro.features.subscriptions.data

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.calrirex.analytics.round

val ProductDetails.isSubscription: Boolean
  get() = BillingClient.ProductType.SUBS == productType

val ProductDetails.isOneTimePurchase: Boolean
  get() = BillingClient.ProductType.INAPP == productType

val ProductDetails.hasFreeTrial: Boolean
  get() = pricingPhaseFreeTrial != null

/**
 * Converts micros to currency units, then applies the imported round helper with 2; for example
 * 4_990_000 micros gives 4.99.
 */
val ProductDetails.priceAmount: Double
  get() = priceAmountMicros.div(1_000_000.0).round(2)

/**
 * Any type other than SUBS is read as a one-time purchase; the !! throws if the matching offer
 * details or base phase is absent.
 */
val ProductDetails.priceAmountMicros: Long
  get() =
    if(productType != BillingClient.ProductType.SUBS)
      oneTimePurchaseOfferDetails!!.priceAmountMicros
    else
      pricingPhaseBase!!.priceAmountMicros

val ProductDetails.priceCurrencyCode: String
  get() =
    if(productType != BillingClient.ProductType.SUBS)
      oneTimePurchaseOfferDetails!!.priceCurrencyCode
    else
      pricingPhaseBase!!.priceCurrencyCode

val ProductDetails.formattedPrice: String
  get() =
    if(productType != BillingClient.ProductType.SUBS)
      oneTimePurchaseOfferDetails!!.formattedPrice
    else
      pricingPhaseBase!!.formattedPrice

val ProductDetails.offerToken: String?
  get() =
    if (BillingClient.ProductType.SUBS == productType)
      subscriptionOfferDetails?.firstOrNull()?.offerToken
    else null

// Token of the offer that contains the cheapest pricing phase.
val ProductDetails.leastPricedOfferToken: String?
  get() =
    if (BillingClient.ProductType.SUBS == productType) {
      // Starting at Long.MAX_VALUE lets the first phase always win, and strict < keeps the earlier
      // offer on ties. Offers A [0, 9_990_000] and B [4_990_000] yield A's token.
      var leastPrice = Long.MAX_VALUE
      var token: String? = null
      subscriptionOfferDetails?.forEach { offerDetails: ProductDetails.SubscriptionOfferDetails ->
        offerDetails.pricingPhases.pricingPhaseList.forEach { phase ->
          if (phase.priceAmountMicros < leastPrice) {
            leastPrice = phase.priceAmountMicros
            token = offerDetails.offerToken
          }
        }
      }
      token
    } else null

val ProductDetails.billingPeriod: String?
  get() = pricingPhaseBase?.billingPeriod

val ProductDetails.freeTrialPeriod: String?
  get() = pricingPhaseFreeTrial?.billingPeriod

/**
 * For SUBS, subscriptionOfferDetails must be non-null and non-empty, since !! and first() throw
 * otherwise.
 */
val ProductDetails.pricingPhaseList: List<ProductDetails.PricingPhase>?
  get() =
    if(productType != BillingClient.ProductType.SUBS)
      null
    else
      subscriptionOfferDetails!!.first().pricingPhases.pricingPhaseList

val ProductDetails.pricingPhaseBase: ProductDetails.PricingPhase?
  get() = pricingPhaseList?.lastOrNull()

val ProductDetails.pricingPhaseIntroductory: ProductDetails.PricingPhase?
  get() {
    val base = pricingPhaseBase
    // Returns the first paid phase that is not the base phase, so a single-phase offer yields
    // null; phases [0, 2_990_000, 9_990_000] give the 2_990_000 phase.
    return pricingPhaseList?.firstOrNull { phase -> (phase.priceAmountMicros > 0L) && (phase != base) }
  }

val ProductDetails.pricingPhaseFreeTrial: ProductDetails.PricingPhase?
  get() = pricingPhaseList?.firstOrNull { (it.priceAmountMicros == 0L) }
