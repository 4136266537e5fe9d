/*
 * Retrofit endpoint that POSTs a map of keys to string lists as the body of user_keys, completing
 * without a response body.
 */
package com.calrirex.network.features.onboarding

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface UserKeysApi {

    companion object {
        const val ROUTE_USER_KEYS = "user_keys"
    }

    @POST(ROUTE_USER_KEYS)
    fun updateUserKeys(@Body userKeys: Map<String, List<String>>): Completable
}
