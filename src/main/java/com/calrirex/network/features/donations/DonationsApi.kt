package com.calrirex.network.features.donations

import com.calrirex.network.features.shared.Response
import io.reactivex.Single
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface DonationsApi {

    companion object {
        /**
         * Path keys must match the {placeholders} in the routes below.
         */
        const val PATH_KEY_USER_ID = "user_id"
        const val PATH_KEY_FUND_ID = "fund_id"

        /**
         * The same wire name as the path key, but sent as a query param on the payments route.
         */
        const val QUERY_KEY_FUND_ID = "fund_id"
        const val QUERY_KEY_OLDEST = "oldest"
        const val QUERY_KEY_LIMIT = "limit"

        /**
         * Routes have no leading slash, so they resolve relative to the path of the Retrofit base
         * url.
         */
        const val ROUTE_DONATION_PAYMENTS = "users/{$PATH_KEY_USER_ID}/donations"
        const val ROUTE_DONATION_SUBSCRIPTIONS = "users/{$PATH_KEY_USER_ID}/recurring-donations"
        const val ROUTE_DONATION_SUBSCRIPTION =
            "users/{$PATH_KEY_USER_ID}/recurring-donations/{$PATH_KEY_FUND_ID}"
    }

    /**
     * One page of the user's payments, all funds or only [fundId]'s; [loadKey] is the last item
     * identifier of the page before.
     */
    @GET(ROUTE_DONATION_PAYMENTS)
    fun getDonationPayments(
        @Path(PATH_KEY_USER_ID) userId: String,
        @Query(QUERY_KEY_FUND_ID) fundId: String? = null,
        @Query(QUERY_KEY_OLDEST) loadKey: String? = null,
        @Query(QUERY_KEY_LIMIT) pageSize: Int? = null
    ): Single<Response<DonationPayment>>

    /**
     * Paged like getDonationPayments, with loadKey as the last identifier of the page before.
     * Retrofit leaves null query args out of the url.
     */
    @GET(ROUTE_DONATION_SUBSCRIPTIONS)
    fun getDonationSubscriptions(
        @Path(PATH_KEY_USER_ID) userId: String,
        @Query(QUERY_KEY_OLDEST) loadKey: String? = null,
        @Query(QUERY_KEY_LIMIT) pageSize: Int? = null
    ): Single<Response<DonationSubscription>>

    /**
     * Shares its route with cancelDonationSubscription; GET reads the subscription and DELETE
     * cancels it.
     */
    @GET(ROUTE_DONATION_SUBSCRIPTION)
    fun getDonationSubscriptionDetails(
        @Path(PATH_KEY_USER_ID) userId: String,
        @Path(PATH_KEY_FUND_ID) fundId: String
    ): Single<Response<DonationSubscription>>

    /**
     * Stops the recurring donation to [fundId]; the response holds the cancelled subscription.
     */
    @DELETE(ROUTE_DONATION_SUBSCRIPTION)
    fun cancelDonationSubscription(
        @Path(PATH_KEY_USER_ID) userId: String,
        @Path(PATH_KEY_FUND_ID) fundId: String
    ): Single<Response<DonationSubscription>>
}
