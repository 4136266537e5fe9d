/*
 * Contract for a suspending lookup of a content item by id, returning null when it is unavailable.
 */
package com.nordetro.features.media.repositories

import com.calrirex.network.features.content.ContentItem
import com.nordetro.common.repositories.BaseRepository

internal interface ContentRepository : BaseRepository {
    suspend fun getContent(contentId: String): ContentItem?
}
