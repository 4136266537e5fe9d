/*
 * Declares Retrofit GET endpoints for a daily item, looked up by its own id or by a user id, and
 * for that item's author at an address the caller supplies; each call returns an RxJava Single
 * that emits one wrapped Response.
 */
package com.calrirex.network.features.dailies

import com.calrirex.network.features.shared.Response
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Url

internal interface DailyApi {
    @GET(DailyApi.ROUTE_DAILY_BY_ID)
    fun getDailyById(
            @Path(DailyApi.PATH_KEY_DAILY_ID) dailyId: String,
            @QueryMap queryMap: Map<String, String>
    ): Single<Response<DailyFullScreen>>

    @GET(DailyApi.ROUTE_DAILY_BY_USER_ID)
    fun getDailyByUserId(
            @Path(DailyApi.PATH_KEY_USER_ID) userId: String,
            @QueryMap queryMap: Map<String, String>
    ): Single<Response<DailyFullScreen>>

    @GET
    fun getDailyAuthor(
            @Url url: String
    ): Single<Response<DailyAuthor>>

    companion object {
        // With a user id of 42 this route expands to users/42/daily-items.
        const val ROUTE_DAILY_BY_USER_ID = "users/{${DailyApi.PATH_KEY_USER_ID}}/daily-items"
        const val ROUTE_DAILY_BY_ID = "daily-items/{${DailyApi.PATH_KEY_DAILY_ID}}"

        const val PATH_KEY_USER_ID = "user_id"
        const val PATH_KEY_DAILY_ID = "daily_id"
    }
}
