/*
 * Declares one Retrofit GET that fetches a user's streak from users/{user_id}/streaks-v2, filtered
 * by the type and id query parameters, and returns it as an RxJava Single of Response<Streak>.
 */
package com.calrirex.network.features.streaks

import com.calrirex.network.features.shared.Response
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface StreaksApi {

    companion object {
        const val PATH_KEY_USER_ID = "user_id"

        const val QUERY_KEY_TYPE = "type"
        const val QUERY_KEY_ID = "id"

        const val ROUTE_STREAKS = "users/{$PATH_KEY_USER_ID}/streaks-v2"
    }

    @GET(ROUTE_STREAKS)
    fun getStreak(
        @Path(PATH_KEY_USER_ID) userId: String,
        @Query(QUERY_KEY_TYPE) type: String,
        @Query(QUERY_KEY_ID) id: String
    ): Single<Response<Streak>>

}
