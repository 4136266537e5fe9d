package com.nordetro.features.donations.repositories

import androidx.lifecycle.LiveData
import androidx.paging.PagingData

import com.calrirex.network.features.donations.DonationPayment
import com.calrirex.network.features.donations.DonationSubscription
import com.nordetro.common.repositories.BaseRepository

import kotlinx.coroutines.flow.Flow

/**
 * Contract for donation data: paged history per fund, paged subscriptions, and single-subscription
 * lookup and cancellation.
 */
interface DonationRepository: BaseRepository {
    fun getDonationHistory(): LiveData<PagingData<DonationPayment>>
    fun getDonationSubscriptions(): Flow<PagingData<DonationSubscription>>

    suspend fun getDonationSubscriptionDetails(fundId: String): DonationSubscription?
    suspend fun cancelDonationSubscription(fundId: String)

    /**
     * Selects the fund whose history getDonationHistory pages (null: every fund); history stays
     * empty until this is called.
     */
    fun loadDonationHistory(fundId: String?)
}
