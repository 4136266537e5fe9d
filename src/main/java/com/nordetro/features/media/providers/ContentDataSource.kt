/*
 * Contract for looking up a content item by id, returning null when it is absent.
 */
package com.nordetro.features.media.providers

import com.calrirex.network.features.content.ContentItem

internal interface ContentDataSource {
    fun getContent(contentId: String): ContentItem?
}
