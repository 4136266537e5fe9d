/*
 * Turns a decoded SVG into a PNG file for Glide's disk cache by rendering it to a bitmap the size
 * of its picture. Success is reported as true, and any exception is logged and becomes false.
 */
package com.calrirex.configurableui.glide.svg

import android.graphics.Bitmap
import android.graphics.Canvas
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.caverock.androidsvg.SVG
import timber.log.Timber
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * Writes an SVG resource to a [File] to be stored in a disk cache.
 */
class SvgEncoder : ResourceEncoder<SVG> {

    companion object {
        /**
         * PNG is lossless, so Bitmap.compress ignores this quality value.
         */
        private const val DEFAULT_IMAGE_QUALITY = 100
    }

    /**
     * TRANSFORMED caches the rendered result under its own key, apart from the source data.
     */
    override fun getEncodeStrategy(options: Options) = EncodeStrategy.TRANSFORMED

    override fun encode(data: Resource<SVG>, file: File, options: Options): Boolean {
        return try {
            val picture = data.get().renderToPicture()
            // ARGB_8888 keeps the alpha channel, so transparent parts of the SVG stay transparent
            // in the PNG.
            val bitmap = Bitmap.createBitmap(
                picture.width, picture.height, Bitmap.Config.ARGB_8888
            )
            with(Canvas(bitmap)) {
                drawPicture(picture)
            }

            BufferedOutputStream(FileOutputStream(file)).use {
                bitmap.compress(Bitmap.CompressFormat.PNG, DEFAULT_IMAGE_QUALITY, it)
            }

            // Frees the bitmap's pixel memory after the file is written, because the bitmap is not
            // used after encoding.
            bitmap.recycle()
            true
        } catch (e: Exception) {
            Timber.w(e, "Unable to encode SVG data: file = $file")
            false
        }
    }
}
