/*
 * Pages donation payments and subscriptions from one remote data source, and passes subscription
 * details and cancellation straight to it. History is a LiveData that emits nothing until
 * loadDonationHistory posts a fund id. Each id that arrives swaps in a fresh pager for that fund
 * through switchMap. Subscriptions come from one pager built on first request, whose flow is
 * handed to every caller.
 */
package com.nordetro.features.donations.repositories

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.paging.InvalidatingPagingSourceFactory
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData

import com.calrirex.network.features.donations.DonationPayment
import com.calrirex.network.features.donations.DonationSubscription
import com.nordetro.features.donations.providers.DonationHistoryPagingSource
import com.nordetro.features.donations.providers.DonationRemoteDataSource
import com.nordetro.features.donations.providers.DonationSubscriptionPagingSource

import kotlinx.coroutines.flow.Flow

class DonationRepositoryDefault(
    context: Context,
    private val remoteDataSource: DonationRemoteDataSource = DonationRemoteDataSource(context, PAGE_SIZE)
) : DonationRepository {

    companion object {
        /**
         * PAGE_SIZE is also passed to the default remote data source, so changing it changes that
         * source as well as the pager config.
         */
        private const val PAGE_SIZE = 50
        private const val PREFETCH_DISTANCE = 10
        private const val INITIAL_LOAD_SIZE = 100

        /**
         * With these numbers the first load asks for 100 items, which is two pages of 50. Another
         * page is requested once scrolling comes within 10 items of the loaded end. With
         * placeholders off, the list holds only loaded items.
         */
        private val DEFAULT_PAGING_CONFIG = PagingConfig(
            pageSize = PAGE_SIZE,
            prefetchDistance = PREFETCH_DISTANCE,
            enablePlaceholders = false,
            initialLoadSize = INITIAL_LOAD_SIZE
        )
    }

    /**
     * Stays unset until loadDonationHistory is called; a null value selects every fund.
     */
    private val fundIdInternal = MutableLiveData<String?>()

    override fun getDonationHistory(): LiveData<PagingData<DonationPayment>> {
        return donationHistory
    }

    override fun getDonationSubscriptions(): Flow<PagingData<DonationSubscription>> {
        return donationSubscriptionsFlow
    }

    /**
     * Passes through the data source's result, null when the details could not be had.
     */
    override suspend fun getDonationSubscriptionDetails(fundId: String): DonationSubscription? {
        return remoteDataSource.getDonationSubscriptionDetails(fundId)
    }

    override suspend fun cancelDonationSubscription(fundId: String) {
        remoteDataSource.cancelDonationSubscription(fundId)
    }

    override fun loadDonationHistory(fundId: String?) {
        // postValue can be called from any thread. If several ids are posted before the main
        // thread runs, only the latest one is delivered.
        fundIdInternal.postValue(fundId)
    }

    private fun createDonationHistoryPager(
        fundId: String?,
        pagingConfig: PagingConfig = DEFAULT_PAGING_CONFIG
    ): Pager<String, DonationPayment> {
        // The factory builds a new paging source on each invalidation. The captured fundId keeps
        // refreshes on the same fund.
        return Pager(
            config = pagingConfig,
            pagingSourceFactory = InvalidatingPagingSourceFactory { createDonationHistoryPagingSource(fundId) }
        )
    }

    private fun createDonationSubscriptionPager(
        pagingConfig: PagingConfig = DEFAULT_PAGING_CONFIG
    ): Pager<String, DonationSubscription> {
        return Pager(
            config = pagingConfig,
            pagingSourceFactory = InvalidatingPagingSourceFactory { createDonationSubscriptionPagingSource() }
        )
    }

    // A new pager is created every time a different fund id is posted
    private val donationHistory: LiveData<PagingData<DonationPayment>> = liveData {
        // switchMap drops the previous fund's pager LiveData when a new id arrives, so only the
        // current fund's pages are emitted.
        val result = fundIdInternal.switchMap { fundId ->
            createDonationHistoryPager(fundId).liveData
        }

        emitSource(result)
    }

    /**
     * lazy builds the pager only once, on first access.
     */
    private val donationSubscriptionsFlow: Flow<PagingData<DonationSubscription>> by lazy {
        createDonationSubscriptionPager().flow
    }

    private fun createDonationHistoryPagingSource(fundId: String?): DonationHistoryPagingSource {
        return DonationHistoryPagingSource(fundId, remoteDataSource)
    }

    private fun createDonationSubscriptionPagingSource(): DonationSubscriptionPagingSource {
        return DonationSubscriptionPagingSource(remoteDataSource)
    }
}
