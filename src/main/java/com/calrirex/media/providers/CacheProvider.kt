/*
 * Creates one shared Media3 SimpleCache in the media cache directory, which evicts
 * least-recently-used data once it passes 512 MiB.
 */
package com.calrirex.media.providers

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import com.calrirex.configurations.providers.DirProvider

class CacheProvider(context: Context) {


    val mediaCache: SimpleCache

    init {
        mediaCache = SimpleCache(DirProvider.getInstance(context).mediaCacheDir,
                LeastRecentlyUsedCacheEvictor(MEDIA_CACHE_MAX_SIZE_BYTES),
                StandaloneDatabaseProvider(context))
    }

    companion object {
        const val MEDIA_CACHE_MAX_SIZE_BYTES = 512 * 1024 * 1024L

        @Volatile
        private var instance: CacheProvider? = null

        @JvmStatic
        fun getInstance(context: Context): CacheProvider {
            // The volatile read skips the lock once the instance is set, and the second check
            // inside synchronized keeps two threads from each building a cache.
            return instance ?: synchronized(this) {
                // The application context keeps the singleton from holding an Activity.
                instance ?: CacheProvider(context.applicationContext).also {
                    instance = it
                }
            }
        }
    }
}
