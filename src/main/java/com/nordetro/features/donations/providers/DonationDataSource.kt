package com.nordetro.features.donations.providers

import com.calrirex.network.features.donations.DonationPayment
import com.calrirex.network.features.donations.DonationSubscription
import com.calrirex.network.features.shared.Response

/**
 * Data source interface for all donation related services.
 */
interface DonationDataSource {

    /**
     * Get the list of given donations.
     *
     * @param loadKey The last loaded position of donations.
     * @return The donation history list.
     */
    suspend fun getDonationHistory(
        fundId: String?,
        loadKey: String?
    ): Response<DonationPayment>

    /**
     * Get the list of donation subscriptions.
     *
     * @param loadKey The last loaded position of subscriptions
     * @return The donations list.
     */
    suspend fun getDonationSubscriptions(loadKey: String?): Response<DonationSubscription>

    /**
     * Get the details of the given donation subscription.
     *
     * @param fundId The id of the fund of interest.
     * @return The donation subscription details or null.
     */
    suspend fun getDonationSubscriptionDetails(fundId: String): DonationSubscription?

    /**
     * Cancel the given donation subscription.
     *
     * @param fundId The id of the donation fund which should be canceled.
     */
    suspend fun cancelDonationSubscription(fundId: String)
}
