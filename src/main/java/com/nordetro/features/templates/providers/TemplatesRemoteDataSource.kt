/*
 * Fetches template pages from the REST API and also loads a single template item. Both calls go
 * through fetchTemplates, which blocks until the API's single result arrives, so each public
 * method runs that wait on the IO dispatcher. pageSize, when set, is sent as the request limit for
 * paged fetches. The single-item path sends no category, cursor or limit. By default, templatesApi
 * is built from the context's session manager and an authenticator wrapping that same manager.
 */
package com.nordetro.features.templates.providers

import android.content.Context
import androidx.annotation.WorkerThread
import com.calrirex.network.features.templates.TemplateItem
import com.calrirex.network.features.templates.TemplatesApi
import com.calrirex.network.features.templates.TemplatesResponse
import com.nordetro.features.authentication.PrayAuthenticator
import com.nordetro.features.authentication.SessionManager
import com.nordetro.repository.RestApiProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

@WorkerThread
class TemplatesRemoteDataSource(
    context: Context,
    private val pageSize: Int? = null,
    private val templatesApi: TemplatesApi = RestApiProvider.getTemplatesApi(context,
        SessionManager.getInstance(context),
        PrayAuthenticator(SessionManager.getInstance(context))
    ),
) : TemplatesDataSource {

    override suspend fun getTemplates(
        requestUrlPath: String,
        category: String?,
        loadKey: String?
    ): TemplatesResponse? {
        // Errors from the blocking call are not caught here; they propagate to the caller, which
        // TemplatesPagingSource turns into LoadResult.Error.
        return withContext(Dispatchers.IO) {
            Timber.d(
                "getTemplates(): path = %s; category = %s; loadKey = %s; pageSize = %d",
                requestUrlPath,
                category,
                loadKey,
                pageSize,
            )
            val templates = fetchTemplates(
                requestUrlPath = requestUrlPath,
                category = category,
                loadKey = loadKey,
                pageSize = pageSize
            )
            templates?.let { Timber.v("getTemplates(): templates = $it") }
            templates
        }
    }

    suspend fun getTemplateItem(requestUrlPath: String): TemplateItem? {
        return withContext(Dispatchers.IO) {
            Timber.d("getTemplateItem(): path = $requestUrlPath")
            var templateItem: TemplateItem? = null
            // Unlike getTemplates, this method logs and swallows failures, so callers get null
            // both on error and when the response has no items.
            try {
                val item = fetchTemplates(
                    requestUrlPath = requestUrlPath,
                )
                    ?.templatesContent
                    ?.templateItems
                    ?.firstOrNull()
                item?.let {
                    Timber.v("getTemplateItem(): item = $it")
                    templateItem = it
                }
            } catch (throwable: Throwable) {
                Timber.w(throwable)
            }
            templateItem
        }
    }

    private fun fetchTemplates(
        requestUrlPath: String,
        category: String? = null,
        loadKey: String? = null,
        pageSize: Int? = null,
    ): TemplatesResponse? {
        // loadKey is sent as the lastItemId parameter and pageSize as limit, with nulls passed
        // through unchanged. blockingGet holds the current thread until the result arrives and
        // rethrows any error.
        return templatesApi.getTemplates(
            requestUrlPath = requestUrlPath,
            category = category,
            lastItemId = loadKey,
            limit = pageSize,
        )
            .blockingGet()
    }
}
