package com.calrirex.network.features.share

import com.calrirex.network.features.shared.Response

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Routes are relative, so they resolve against the Retrofit base URL.
 */
interface ShareApi {

    companion object {
        const val PATH_ARG_KEY_ID = "id"

        // Path: users/{id}/share
        const val ROUTE_SHARE = "users/{$PATH_ARG_KEY_ID}/share"

        // Path: share/link
        const val ROUTE_SHARE_LINK = "share/link"
    }

    /**
     * Create a share
     *
     * @param   userId      The ID of the user id
     * @param   request     The request that will be sent
     *
     * @return  A [Single] containing the response body
     */
    @POST(ROUTE_SHARE)
    fun share(
            @Path(PATH_ARG_KEY_ID) userId: String,
            @Body request: ShareRequest
    ): Single<Any>

    /**
     * Get a new share link
     *
     * @param   body        The request
     *
     * @return  A [Single] containing a [Response] of [ShareLinkDetails]
     */
    @POST(ROUTE_SHARE_LINK)
    fun getShareLink(
            @Body body: ShareLinkRequest
    ): Single<Response<ShareLinkDetails>>
}
