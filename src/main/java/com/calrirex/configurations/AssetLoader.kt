/*
 * Loads an image from the app's assets and returns it as a Drawable, choosing the decoder by the
 * path's extension. GIFs become animated drawables that are already started, SVGs are rendered
 * once into a static bitmap, and anything else goes to the platform decoder. A null path, or a
 * failure that is caught, is logged and gives null, so callers must handle a missing image.
 */
package com.calrirex.configurations

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.redwarp.gif.android.GifDrawable
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import java.io.IOException
import timber.log.Timber

object AssetLoader {
    private const val SVG_FILE_EXTENSION = ".svg"
    private const val GIF_FILE_EXTENSION = ".gif"
    private const val ASSETS_ROOT = "images"

    /**
     * The path is appended directly to the "images" prefix with no separator added, so it must
     * start with one: "/logo.png" opens "images/logo.png".
     */
    fun getDrawable(context: Context, path: String?): Drawable? {
        path?.let {
            try {
                context.assets.open(ASSETS_ROOT + path).use { stream ->
                    return if (isGif(path)) {
                        // Decoding the GIF yields a result that becomes null on failure instead of
                        // throwing; start() begins the animation before the drawable is handed
                        // back.
                        return GifDrawable.from(stream).getOrNull()?.apply {
                            start()
                        }
                    } else if (isSvg(path)) {
                        // Converting SVG to a bitmap
                        val picture = SVG.getFromInputStream(stream).renderToPicture();
                        // The bitmap takes the rendered picture's exact size, so a 100x50 picture
                        // gives a 100x50 ARGB bitmap and the SVG is no longer vector-scalable once
                        // drawn.
                        val image = Bitmap.createBitmap(picture.width, picture.height, Bitmap.Config.ARGB_8888);
                        val canvas = Canvas(image);
                        canvas.drawPicture(picture);
                        val drawable = BitmapDrawable(context.resources, image);
                        drawable
                    } else {
                        Drawable.createFromStream(stream, null)
                    }
                }
            } catch (exception: IOException) {
                // IOException, SVG parse failures and rejected bitmap sizes are caught; other
                // failures while decoding propagate to the caller.
                Timber.d("Unable to find drawable: $path")
            } catch (exception: SVGParseException) {
                Timber.d("Unable to decode drawable: $path")
            } catch (exception: IllegalArgumentException) {
                Timber.d("Unable to decode drawable: $path")
            }
        }
        // Reached when the path is null or when one of the caught exceptions ended the attempt.
        return null
    }

    /**
     * The check ignores case, so "Anim.GIF" is treated as a GIF.
     */
    private fun isGif(path: String): Boolean = path.lowercase().endsWith(GIF_FILE_EXTENSION)

    private fun isSvg(path: String): Boolean = path.lowercase().endsWith(SVG_FILE_EXTENSION)
}
