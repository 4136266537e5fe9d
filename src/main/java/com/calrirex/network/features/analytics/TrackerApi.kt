/*
 * Retrofit API that POSTs a batch of tracking events to the relative track route as an RxJava
 * Single.
 */
package com.calrirex.network.features.analytics

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface TrackerApi {

    @POST(ROUTE_TRACK)
    fun trackEvent(@Body request: TrackingEventRequest): Single<Any>

    companion object {

        const val ROUTE_TRACK = "track"
    }
}
