/*
 * Implements DonationDataSource by calling DonationsApi on behalf of the signed-in user. Each
 * suspend method switches to Dispatchers.IO and waits there for the API result with blockingGet.
 * The user id comes from SessionManager on every call. The optional pageSize is passed unchanged
 * to both paged requests. When not supplied, the session manager is built from the context, and
 * the API is built by RestApiProvider with that session manager and a PrayAuthenticator wrapping
 * it.
 */
package com.nordetro.features.donations.providers

import android.content.Context
import com.calrirex.network.features.donations.DonationPayment
import com.calrirex.network.features.donations.DonationSubscription
import com.calrirex.network.features.donations.DonationsApi
import com.calrirex.network.features.shared.Response
import com.nordetro.features.authentication.PrayAuthenticator
import com.nordetro.features.authentication.SessionManager
import com.nordetro.repository.RestApiProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Donation feature's data source implementation.
 */
class DonationRemoteDataSource(
    context: Context,
    internal val pageSize: Int? = null,
    private val sessionManager: SessionManager =
        SessionManager.getInstance(context),
    internal val donationsApi: DonationsApi =
        RestApiProvider.getDonationsApi(
            context,
            sessionManager,
            PrayAuthenticator(sessionManager)
        )
) : DonationDataSource {

    override suspend fun getDonationHistory(
        fundId: String?,
        loadKey: String?
    ): Response<DonationPayment> {
        // The fetch below blocks its thread until the response arrives, so it runs on the IO
        // dispatcher rather than on the caller's.
        return withContext(Dispatchers.IO) {
            Timber.d(
                "getDonationHistory(): fundId = %s; loadKey = %s; pageSize = %d",
                fundId, loadKey, pageSize
            )
            // A missing user or an API error is thrown to the caller here;
            // DonationHistoryPagingSource catches it and turns it into a LoadResult.Error.
            val payments = fetchDonationPayments(
                userId = getUserId(), fundId = fundId, loadKey = loadKey, pageSize = pageSize
            )
            Timber.v("getDonationHistory(): payments = $payments")
            payments
        }
    }

    /**
     * Follows the same flow as getDonationHistory but without a fund filter, and errors likewise
     * reach the caller.
     */
    override suspend fun getDonationSubscriptions(loadKey: String?): Response<DonationSubscription> {
        return withContext(Dispatchers.IO) {
            Timber.d("getDonationSubscriptions(): loadKey = %s; pageSize = %d", loadKey, pageSize)
            val subscriptions = fetchDonationSubscriptions(
                userId = getUserId(), loadKey = loadKey, pageSize = pageSize
            )
            Timber.v("getDonationSubscriptions(): subscriptions = $subscriptions")
            subscriptions
        }
    }

    /**
     * Unlike the other methods, this one swallows failures: any throwable, including a missing
     * user, is logged and null is returned. Null is also returned when the response holds no
     * subscription.
     */
    override suspend fun getDonationSubscriptionDetails(fundId: String): DonationSubscription? {
        return withContext(Dispatchers.IO) {
            var subscriptionDetails: DonationSubscription? = null
            try {
                Timber.d("getDonationSubscriptionDetails(): fundId = $fundId")
                val details = fetchDonationSubscriptionsDetails(getUserId(), fundId)
                if (details != null) {
                    Timber.v("getDonationSubscriptionDetails(): subscription = $details")
                    subscriptionDetails = details
                }
            } catch (e: Throwable) {
                Timber.w(e, "Unable to get donation subscription details")
            }
            subscriptionDetails
        }
    }

    override suspend fun cancelDonationSubscription(fundId: String) {
        withContext(Dispatchers.IO) {
            Timber.d("cancelDonationSubscription(): fundId = $fundId")
            // Waits until the cancel request completes; an error is thrown to the caller rather
            // than caught here.
            donationsApi.cancelDonationSubscription(getUserId(), fundId).blockingGet()
        }
    }

    /**
     * Throws a NullPointerException when there is no current user or the user's id is null.
     */
    internal fun getUserId(): String {
        return sessionManager.currentUserIfAvailable?.id!!
    }

    /**
     * Synchronous call that blocks the current thread; the suspend methods invoke it only inside
     * Dispatchers.IO.
     */
    internal fun fetchDonationPayments(
        userId: String,
        fundId: String?,
        loadKey: String?,
        pageSize: Int?
    ): Response<DonationPayment> = donationsApi.getDonationPayments(
        userId,
        fundId,
        loadKey,
        pageSize
    ).blockingGet()

    internal fun fetchDonationSubscriptions(
        userId: String,
        loadKey: String?,
        pageSize: Int?
    ): Response<DonationSubscription> = donationsApi.getDonationSubscriptions(userId, loadKey, pageSize).blockingGet()

    /**
     * Get the details of the donation subscription related to the given fund Id.
     */
    internal fun fetchDonationSubscriptionsDetails(
        userId: String,
        fundId: String
    ): DonationSubscription? {
        // Only the first subscription in the response data is kept, and an empty list yields null.
        return donationsApi.getDonationSubscriptionDetails(userId, fundId)
            .blockingGet()
            .data.firstOrNull()
    }
}
