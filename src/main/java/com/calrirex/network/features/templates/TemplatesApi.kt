package com.calrirex.network.features.templates

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Describes functionality related to fetching list of templates.
 */
interface TemplatesApi {

    /**
     * Query parameter names as sent to the server; changing them changes the request.
     */
    companion object {
        const val QUERY_KEY_TAB: String = "tab"
        const val QUERY_KEY_OLDEST: String = "oldest"
        const val QUERY_KEY_LIMIT: String = "limit"
    }

    /**
     * Fetch templates.
     * @param requestUrlPath Path associated with API.
     * @param category Tab/category of the requested templates.
     * @param lastItemId If not null, fetches only items that are older than item defined by it.
     * @param limit If not null, the limit of items to be fetched.
     */
    @GET
    fun getTemplates(
        @Url requestUrlPath: String,
        @Query(QUERY_KEY_TAB) category: String? = null,
        @Query(QUERY_KEY_OLDEST) lastItemId: String? = null,
        @Query(QUERY_KEY_LIMIT) limit: Int? = null
    ): Single<TemplatesResponse>
}
