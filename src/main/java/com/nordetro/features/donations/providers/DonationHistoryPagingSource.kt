package com.nordetro.features.donations.providers

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.calrirex.network.features.donations.DonationPayment
import com.calrirex.network.features.shared.Response
import timber.log.Timber

/**
 * The data source for paging library to access the donation history items.
 *
 * @param fundId The id of the fund of interest.
 * @param remoteDataSource The implementation of remote data source for donations and subscriptions.
 */
class DonationHistoryPagingSource(
    private val fundId: String?,
    private val remoteDataSource: DonationRemoteDataSource
) : PagingSource<String, DonationPayment>() {

    /**
     * Returning null makes a refresh restart from the first page, since pages are keyed only
     * forward by the last item id.
     */
    override fun getRefreshKey(state: PagingState<String, DonationPayment>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, DonationPayment> {
        return try {
            Timber.d("getDonationHistory(): fundId = %s; loadKey = %s", fundId, params.key)
            val response = getDonationHistory(fundId = fundId, loadKey = params.key)
            // The server's last item id becomes the next key; when it equals the key just used, no
            // progress was made and paging stops.
            LoadResult.Page(
                data = response.data,
                nextKey = if (params.key != response.lastItemId) response.lastItemId else null,
                prevKey = null
            )
        } catch (e: Throwable) {
            Timber.w(
                e, "Unable to load a new chunk of donation history data: fundId = %s; loadKey = %s",
                fundId, params.key
            )
            // Any failure, including a missing signed-in user, becomes an error result for the
            // paging library to show or retry.
            LoadResult.Error(e)
        }
    }

    private suspend fun getDonationHistory(fundId: String?, loadKey: String?): Response<DonationPayment> {
        return remoteDataSource.getDonationHistory(fundId = fundId, loadKey = loadKey)
    }
}
