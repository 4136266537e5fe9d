/*
 * Fetches one page of templates for a URL path, an optional category and a paging key, possibly
 * returning null.
 */
package com.nordetro.features.templates.providers

import com.calrirex.network.features.templates.TemplatesResponse

internal interface TemplatesDataSource {
    suspend fun getTemplates(
        requestUrlPath: String,
        category: String?,
        loadKey: String?
    ): TemplatesResponse?
}
