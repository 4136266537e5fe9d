/*
 * Helpers that downscale, rotate and compress images into files in the app's image cache
 * directory. Each resizeAndSaveImage overload returns the target file unchanged if it already
 * exists and is readable. Otherwise it decodes the image, passes it through Bitmap.resize and then
 * Bitmap.rotate, and writes it with saveImage. The Bitmap extension functions at the end of the
 * file do the actual scaling, rotation and writing.
 */
package com.nordetro.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import com.calrirex.configurations.providers.DirProvider
import com.nordetro.base.BaseApplication
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream
import android.graphics.Matrix
import java.io.BufferedOutputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.roundToInt

object ImageUtils {

    const val DEFAULT_IMAGE_QUALITY_PERCENT = 60

    private const val MAX_IMAGE_SIZE_PX = 1000

    /**
     * The default name is the current epoch milliseconds, so two calls within the same millisecond
     * give the same path.
     */
    @JvmStatic
    @JvmOverloads
    fun createImageFile(
        fileName: String = System.currentTimeMillis().toString(),
        parent: File = DirProvider.getInstance(BaseApplication.getInstance()).imagesCacheDir
    ) = File(parent, "img_$fileName.jpg")

    @JvmStatic
    @JvmOverloads
    fun createImageFile(
        uri: Uri,
        parent: File = DirProvider.getInstance(BaseApplication.getInstance()).imagesCacheDir
    ) = createImageFile(uri.lastPathSegment ?: System.currentTimeMillis().toString(), parent)

    @JvmStatic
    @JvmOverloads
    fun resizeImage(
        `is`: InputStream,
        maxImageSize: Int = MAX_IMAGE_SIZE_PX,
        orientation: Int = 0
    ) = `is`.let {
        // Yields null when the stream cannot be decoded into a bitmap.
        BitmapFactory.decodeStream(it)
            ?.resize(maxImageSize = maxImageSize)
            ?.rotate(orientation = orientation)
    }

    @JvmStatic
    @JvmOverloads
    fun resizeImage(
        bitmap: Bitmap?,
        maxImageSize: Int = MAX_IMAGE_SIZE_PX,
        orientation: Int = 0
    ) = bitmap?.resize(maxImageSize = maxImageSize)?.rotate(orientation = orientation)

    /**
     * Returns the file even when bitmap is null and nothing was written. Unless recycle is false,
     * it recycles the bitmap in finally, even if writing throws.
     */
    @JvmStatic
    @JvmOverloads
    fun saveImage(
        bitmap: Bitmap?,
        file: File = createImageFile(),
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
        quality: Int = DEFAULT_IMAGE_QUALITY_PERCENT,
        recycle: Boolean = true
    ) = try {
        bitmap?.writeTo(file = file, format = format, quality = quality)
        file
    } finally {
        if (recycle) bitmap?.recycle()
    }

    @JvmStatic
    @JvmOverloads
    fun resizeAndSaveImage(
        context: Context,
        uri: Uri,
        file: File = createImageFile(uri),
        maxImageSize: Int = MAX_IMAGE_SIZE_PX,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
        quality: Int = DEFAULT_IMAGE_QUALITY_PERCENT
    ) = if (!file.exists() || !file.canRead()) {
        // The stream is read once for the EXIF orientation and reopened for decoding
        val orientation = context.contentResolver.openInputStream(uri)?.use {
            ExifInterface(it).getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED
            )
        } ?: ExifInterface.ORIENTATION_UNDEFINED
        // A null stream from the resolver becomes a FileNotFoundException. The orientation from
        // the EXIF read is passed on to the stream overload.
        context.contentResolver.openInputStream(uri)?.use {
            resizeAndSaveImage(it, file, maxImageSize, orientation, format, quality)
        } ?: throw FileNotFoundException()
    } else {
        file
    }

    @JvmStatic
    @JvmOverloads
    fun resizeAndSaveImage(
        `is`: InputStream,
        file: File = createImageFile(),
        maxImageSize: Int = MAX_IMAGE_SIZE_PX,
        orientation: Int = 0,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
        quality: Int = DEFAULT_IMAGE_QUALITY_PERCENT
    ) = if (!file.exists() || !file.canRead()) {
        // Reached only when the file is absent or unreadable. A null decode flows through to
        // saveImage, which then returns the file without writing it.
        `is`.let {
            resizeImage(it, maxImageSize = maxImageSize, orientation = orientation)
                .let {
                    saveImage(
                        bitmap = it,
                        file = file,
                        format = format,
                        quality = quality
                    )
                }
        }
    } else {
        file
    }

    @JvmStatic
    @JvmOverloads
    fun resizeAndSaveImage(
        bitmap: Bitmap?,
        file: File = createImageFile(),
        maxImageSize: Int = MAX_IMAGE_SIZE_PX,
        orientation: Int = 0,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
        quality: Int = DEFAULT_IMAGE_QUALITY_PERCENT
    ) = if (!file.exists() || !file.canRead()) {
        resizeImage(
            bitmap = bitmap,
            maxImageSize = maxImageSize,
            orientation = orientation
        ).let {
            saveImage(
                bitmap = it,
                file = file,
                format = format,
                quality = quality
            )
        }
    } else {
        file
    }

}

/**
 * Scales so that the longer side equals maxImageSize and the aspect ratio is kept. For example,
 * 4000x3000 with a max of 1000 gives ratio min(0.25, 0.333) = 0.25, so the result is 1000x750.
 */
fun Bitmap.resize(maxImageSize: Int, recycle: Boolean = false): Bitmap {
    check(width > 0)
    check(height > 0)

    // Returns the bitmap itself when either side is at most maxImageSize, so 3000x800 with a max
    // of 1000 stays 3000x800.
    if (width <= maxImageSize || height <= maxImageSize) {
        return this
    }

    val maxSize = maxImageSize.toFloat()
    val ratio = (maxSize / width).coerceAtMost(maxSize / height)

    val newWidth = width * ratio
    val newHeight = height * ratio

    // The source is recycled only when recycle is true, and the calls in ImageUtils leave it
    // false.
    return Bitmap.createScaledBitmap(
        this,
        newWidth.roundToInt(),
        newHeight.roundToInt(),
        true
    ).also { if (recycle) this.recycle() }
}

fun Bitmap.rotate(orientation: Int): Bitmap {
    // Only the four plain EXIF rotation codes map to degrees. Flipped, transposed and undefined
    // codes give 0 and leave the bitmap unchanged.
    val degree = when (orientation) {
        ExifInterface.ORIENTATION_NORMAL -> 0
        ExifInterface.ORIENTATION_ROTATE_90 -> 90
        ExifInterface.ORIENTATION_ROTATE_180 -> 180
        ExifInterface.ORIENTATION_ROTATE_270 -> 270
        else -> 0
    }

    return if (degree > 0) {
        // On success the source bitmap is recycled and the rotated copy is returned. If creation
        // throws, the original is returned unrecycled.
        kotlin.runCatching {
            val m = Matrix()
            m.postRotate(degree.toFloat())
            Bitmap.createBitmap(
                this, 0, 0, width, height, m, true
            ).also { recycle() }
        }.getOrDefault(this)
    } else {
        this
    }
}

/**
 * Overwrites the file and returns the result of compress. The stream is closed by use even when
 * compress fails or throws.
 */
@Throws(IOException::class)
fun Bitmap.writeTo(file: File, format: Bitmap.CompressFormat, quality: Int): Boolean {
    BufferedOutputStream(FileOutputStream(file)).use {
        return compress(format, quality, it)
    }
}
