/*
 * Two GET endpoints keyed by a user id, each returning a Response-wrapped body, with the id
 * filling the {user_id} path segment.
 */
package com.calrirex.network.features.inbox

import com.calrirex.network.features.shared.Response
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface InboxApi {
    @GET("users/{user_id}/inbox")
    fun getInboxConfiguration(
        @Path("user_id") id: String
    ): Single<Response<InboxConfiguration>>

    @GET("users/{user_id}/badge-counts")
    fun getUnreadBadgeCounts(
        @Path("user_id") id: String
    ): Single<Response<UnreadBadgeCounts>>

    /**
     * These strings repeat the annotation paths but are not referenced by them, so a route change
     * must be made in both places.
     */
    companion object {
        const val PATH_KEY_USER_ID = "user_id"
        const val ROUTE_INBOX_CONFIG = "users/{$PATH_KEY_USER_ID}/inbox"
        const val ROUTE_UNREAD_BADGE_COUNTS = "users/{$PATH_KEY_USER_ID}/badge-counts"
    }
}
