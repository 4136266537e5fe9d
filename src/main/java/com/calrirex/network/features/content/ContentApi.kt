/*
 * Declares a Retrofit endpoint that fetches one content item by id, putting contentId into the
 * {content_id} route segment and emitting one wrapped response.
 */
package com.calrirex.network.features.content

import com.calrirex.network.features.shared.Response
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface ContentApi {
	@GET(ROUTE_CONTENT)
	fun getContentItem(@Path(PATH_KEY_CONTENT_ID) contentId: String): Single<Response<ContentItem>>

	companion object {
		const val ROUTE_CONTENT = "content/{content_id}"

		const val PATH_KEY_CONTENT_ID = "content_id"
	}
}
