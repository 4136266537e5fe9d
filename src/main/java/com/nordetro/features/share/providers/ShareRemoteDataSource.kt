/*
 * Fetches a share link from the remote share API and turns it into a SharableData.Contact.
 * getSharableData moves onto the IO dispatcher, calls the blocking fetchShareLink there, logs the
 * details and builds the contact from them. By default the API is built from the context with a
 * session manager and authenticator, and the constructor can replace it.
 */
package com.nordetro.features.share.providers

import android.content.Context

import com.calrirex.network.features.share.ShareApi
import com.calrirex.network.features.share.ShareLinkDetails
import com.calrirex.network.features.share.ShareLinkRequest
import com.calrirex.network.toJsonString
import com.nordetro.deeplinks.data.SharableData
import com.nordetro.features.authentication.PrayAuthenticator
import com.nordetro.features.authentication.SessionManager
import com.nordetro.repository.RestApiProvider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

class ShareRemoteDataSource(
    private val context: Context,
    private val shareApi: ShareApi = RestApiProvider.getShareApi(context,
        SessionManager.getInstance(context), PrayAuthenticator(SessionManager.getInstance(context)))
) : ShareDataSource {
    override suspend fun getSharableData(objectType: String): SharableData.Contact {
        return withContext(Dispatchers.IO) {
            // Throws if the response's data list is empty, because first() is used; no error is
            // caught here, so it reaches the caller.
            val details = fetchShareLink(objectType)
            Timber.d("getSharableData(): details = $details")
            // Only fallbackUrl, metricsPropertiesRaw and type are filled; the three positional
            // slots stay null, and metricsPropertiesRaw is null when the response has no
            // metricsProperties.
            SharableData.Contact(
                null,
                fallbackUrl = details.url,
                null,
                metricsPropertiesRaw = details.metricsProperties?.toJsonString(),
                null,
                type = objectType
            )
        }
    }

    // Blocking call; only invoked from the IO dispatcher above.
    private fun fetchShareLink(objectType: String): ShareLinkDetails =
        shareApi.getShareLink(ShareLinkRequest(null, objectType))
            .blockingGet().data.first()
}
