/*
 * Caches typefaces by font resource id in one concurrent map that both lookups share. The blocking
 * lookup and the callback lookup both store a font on success, so a later request for the same id
 * skips loading. Failures are logged and never cached, so they are tried again on the next call.
 */
package com.calrirex.configurations

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import java.util.concurrent.ConcurrentHashMap
import timber.log.Timber

/**
 * Manages a resource cache to avoid unnecessary (and expensive) retrievals and allocations.
 */
object FontManager {
    /**
     * Internal, so other code in this module can read or clear the cache directly.
     */
    internal val cachedFonts = ConcurrentHashMap<Int, Typeface>()

    /**
     * Returns the cached typeface, or else loads it synchronously; gives null when the resource is
     * missing or loading yields nothing.
     */
    fun getFont(context: Context, @FontRes resourceId: Int): Typeface? {
        var typeface: Typeface?
        typeface = cachedFonts[resourceId]
        if (null == typeface) {
            try {
                typeface = ResourcesCompat.getFont(context, resourceId)
                if (typeface != null) {
                    cachedFonts[resourceId] = typeface
                }
            } catch (exception: Resources.NotFoundException) {
                Timber.w(exception, "Font resource ID #0x%s could not be retrieved", Integer.toHexString(resourceId))
            }
        }
        return typeface
    }

    /**
     * A cached font is passed to the caller's callback at once inside this call; otherwise the
     * wrapper receives the asynchronous result.
     */
    fun getFont(context: Context, @FontRes resourceId: Int, fontCallback: ResourcesCompat.FontCallback) {
        val fontCallbackWrapper: ResourcesCompat.FontCallback = object : ResourcesCompat.FontCallback() {
            override fun onFontRetrieved(typeface: Typeface) {
                // The font is cached before it is forwarded, so code run by the caller's callback
                // already finds it in the cache.
                cachedFonts[resourceId] = typeface
                fontCallback.onFontRetrieved(typeface)
            }

            override fun onFontRetrievalFailed(reason: Int) {
                Timber.w("Font resource ID #0x%s could not be retrieved: %d", Integer.toHexString(resourceId), reason)
                fontCallback.onFontRetrievalFailed(reason)
            }
        }
        val typeface: Typeface? = cachedFonts[resourceId]
        if (null != typeface) {
            fontCallback.onFontRetrieved(typeface)
        } else {
            try {
                // A null handler is passed, so the library chooses which thread delivers the
                // callback.
                ResourcesCompat.getFont(context, resourceId, fontCallbackWrapper, null)
            } catch (exception: Resources.NotFoundException) {
                // 1: font not found
                fontCallbackWrapper.onFontRetrievalFailed(1)
            }
        }
    }
}
