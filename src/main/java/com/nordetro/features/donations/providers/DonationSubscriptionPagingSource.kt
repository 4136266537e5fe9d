/*
 * Supplies the Paging library with pages of donation subscriptions from DonationRemoteDataSource.
 * Each key is the id of the last item loaded, and paging only moves forward.
 */
package com.nordetro.features.donations.providers

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.calrirex.network.features.donations.DonationSubscription
import com.calrirex.network.features.shared.Response
import timber.log.Timber

/**
 * The data source for paging library to access the donation subscription items.
 *
 * @param remoteDataSource The implementation of remote data source for donations and subscriptions.
 */
class DonationSubscriptionPagingSource(
    private val remoteDataSource: DonationRemoteDataSource
) : PagingSource<String, DonationSubscription>() {

    /**
     * Returning null makes a refresh restart from the first page, which is loaded with a null key.
     */
    override fun getRefreshKey(state: PagingState<String, DonationSubscription>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, DonationSubscription> {
        return try {
            Timber.d("getDonationSubscriptions(): loadKey = ${params.key}")
            val response = getDonationSubscriptions(loadKey = params.key)
            // The next key is the response's lastItemId. If it equals the key just used, nextKey
            // becomes null and the list ends; for example, key "x" answered with lastItemId "x"
            // stops paging. A null prevKey disables loading backwards.
            LoadResult.Page(
                data = response.data,
                nextKey = if (params.key != response.lastItemId) response.lastItemId else null,
                prevKey = null
            )
        } catch (e: Throwable) {
            // The error is not rethrown; LoadResult.Error hands the failure to Paging instead.
            Timber.w(e, "Unable to load a new chunk of donation subscriptions data: loadKey = %s",
                params.key)
            LoadResult.Error(e)
        }
    }

    // Private methods

    private suspend fun getDonationSubscriptions(loadKey: String?): Response<DonationSubscription> {
        return remoteDataSource.getDonationSubscriptions(loadKey = loadKey)
    }
}
