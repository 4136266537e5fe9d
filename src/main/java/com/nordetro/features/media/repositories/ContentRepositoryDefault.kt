/*
 * Resolves content items cache-first. The local singleton store is checked before the remote
 * source, and remote hits are saved locally. The requested item then gets its previous and next
 * neighbours attached through the same lookup.
 */
package com.nordetro.features.media.repositories

import android.content.Context
import com.calrirex.network.features.content.ContentItem
import com.nordetro.features.media.providers.ContentLocalDataSource
import com.nordetro.features.media.providers.ContentRemoteDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ContentRepositoryDefault(
    context: Context,
    initialContent: ContentItem? = null,
    private val localDataSource: ContentLocalDataSource = ContentLocalDataSource,
    private val remoteDataSource: ContentRemoteDataSource = ContentRemoteDataSource(context)
) : ContentRepository {

    /**
     * Seeding the cache lets a first request for the initial item's id skip the network.
     */
    init {
        initialContent?.let(::saveLocally)
    }

    /**
     * Runs on the IO dispatcher because the remote source blocks its thread.
     */
    override suspend fun getContent(contentId: String): ContentItem? = withContext(Dispatchers.IO) {
        (getLocalContent(contentId) ?: getRemoteContentAndSave(contentId))?.apply {
            // Neighbours are loaded one level deep. This call sets no links on them, and a failed
            // lookup leaves the link null.
            previous = previousId?.let {
                getLocalContent(it) ?: getRemoteContentAndSave(it)
            }

            next = nextId?.let {
                getLocalContent(it) ?: getRemoteContentAndSave(it)
            }
        }
    }

    /**
     * The store is a shared object, so clearing it empties the cache for every other holder too.
     */
    override fun dispose() {
        super.dispose()
        localDataSource.clear()
    }

    private fun saveLocally(content: ContentItem) {
        localDataSource.saveContent(content)
    }

    private fun getLocalContent(contentId: String): ContentItem? = localDataSource.getContent(contentId)

    private fun getRemoteContent(contentId: String): ContentItem? = remoteDataSource.getContent(contentId)

    private fun getRemoteContentAndSave(contentId: String): ContentItem? =
        getRemoteContent(contentId)?.also(::saveLocally)
}
