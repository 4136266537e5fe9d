/*
 * Keeps content items in an in-process map keyed by item id, shared by every user of this
 * singleton until it is cleared.
 */
package com.nordetro.features.media.providers

import com.calrirex.network.features.content.ContentItem
import timber.log.Timber

internal object ContentLocalDataSource : ContentDataSource {
    private val contentStorage = mutableMapOf<String, ContentItem>()

    override fun getContent(contentId: String): ContentItem? = contentStorage[contentId]?.also { content ->
        Timber.v("getContent(): content = $content")
    }

    fun saveContent(content: ContentItem) {
        // A later item with the same id replaces the earlier one.
        contentStorage[content.id] = content
    }

    fun clear() {
        contentStorage.clear()
    }
}
