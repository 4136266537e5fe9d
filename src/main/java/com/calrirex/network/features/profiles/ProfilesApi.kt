/*
 * Retrofit endpoint that GETs users/{user_id}/profile, putting userId into the path and emitting
 * the result as a Single of Response<UserProfile>.
 */
package com.calrirex.network.features.profiles

import com.calrirex.network.features.shared.Response
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface ProfilesApi {

    companion object {
        const val PATH_KEY_USER_ID = "user_id"
        const val ROUTE_PROFILE = "users/{$PATH_KEY_USER_ID}/profile"
    }

    @GET(ROUTE_PROFILE)
    fun getUserProfile(@Path(PATH_KEY_USER_ID) userId: String): Single<Response<UserProfile>>
}
