/*
 * Fetches a single content item from the network API, blocking the calling thread until the
 * response arrives and turning any failure into a null result.
 */
package com.nordetro.features.media.providers

import android.content.Context
import com.calrirex.network.features.content.ContentApi
import com.calrirex.network.features.content.ContentItem
import com.nordetro.features.authentication.PrayAuthenticator
import com.nordetro.features.authentication.SessionManager
import com.nordetro.repository.RestApiProvider
import timber.log.Timber

internal class ContentRemoteDataSource(
    context: Context,
    private val contentApi: ContentApi = RestApiProvider.getContentApi(
        context,
        SessionManager.getInstance(context),
        PrayAuthenticator(SessionManager.getInstance(context))
    )
) : ContentDataSource {
    override fun getContent(contentId: String): ContentItem? {
        Timber.d("getContent(): contentId = $contentId")
        // Every throwable is caught and logged, so a network error and an id with no data both
        // come back as null.
        return try {
            fetchContentItem(contentId)?.also { content ->
                Timber.v("getContent(): content = $content")
            }
        } catch (throwable: Throwable) {
            Timber.w(throwable, "Unable to get content: contentId = $contentId")
            null
        }
    }

    /**
     * Takes the first element of the response data list, so an empty list yields null.
     */
    private fun fetchContentItem(contentId: String): ContentItem? = contentApi.getContentItem(
        contentId = contentId
    ).blockingGet().data.firstOrNull()
}
