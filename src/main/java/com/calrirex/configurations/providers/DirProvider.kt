package com.calrirex.configurations.providers

import android.content.Context
import java.io.File

/**
 * Single source for application directories:
 * - cacheDir (external if available, otherwise internal)
 * - filesDir (external if available, otherwise internal)
 * - obbDir
 * - predefined subdirectories for images, media, okhttp and temporary files
 *
 * Subdirectories are created on first access if missing.
 */
class DirProvider(context: Context) {

    // Base directories
    val cacheDir by lazy {
        // externalCacheDir is null when external storage is unavailable. In that case the internal
        // cache is used, so the location can differ between runs.
        context.externalCacheDir ?: context.cacheDir
    }

    val filesDir by lazy {
        context.getExternalFilesDir(null) ?: context.filesDir
    }

    val obbDir by lazy {
        context.obbDir
    }

    // Predefined sub-directories
    val imagesCacheDir by lazy {
        File(cacheDir, IMAGES_DIR).apply {
            if (!exists()) {
                // The result of mkdirs() is ignored. The returned File may still not exist if
                // creation fails.
                mkdirs()
            }
        }
    }

    val mediaCacheDir by lazy {
        File(cacheDir, MEDIA_DIR).apply {
            if (!exists()) {
                mkdirs()
            }
        }
    }

    val tmpDir by lazy {
        File(cacheDir, TMP_DIR).apply {
            if (!exists()) {
                mkdirs()
            }
        }
    }

    val okHttpCacheDir by lazy {
        File(cacheDir, OKHTTP_DIR).apply {
            if (!exists()) {
                mkdirs()
            }
        }
    }

    /**
     * Nested under mediaCacheDir, so reading this first also creates the media directory.
     */
    val okHttpMediaCacheDir by lazy {
        File(mediaCacheDir, OKHTTP_DIR).apply {
            if (!exists()) {
                mkdirs()
            }
        }
    }

    companion object {
        private const val IMAGES_DIR = "images"
        private const val MEDIA_DIR = "media"
        private const val TMP_DIR = "tmp"
        private const val OKHTTP_DIR = "okhttp"

        @Volatile
        private var instance: DirProvider? = null

        fun getInstance(context: Context): DirProvider {
            return instance ?: synchronized(this) {
                instance ?: DirProvider(context.applicationContext).also {
                    instance = it
                }
            }
        }
    }
}
