package com.nordetro.utils

import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.roundToInt

/**
 * Returns this same bitmap untouched when either side already fits, so only images larger than
 * maxImageSize on both sides are scaled down.
 */
fun Bitmap.resize(maxImageSize: Int, recycle: Boolean = false): Bitmap {
    check(width > 0)
    check(height > 0)

    if (width <= maxImageSize || height <= maxImageSize) {
        return this
    }

    val maxSize = maxImageSize.toFloat()
    // Takes the smaller ratio so the longer side becomes maxImageSize, e.g. 4000x3000 with max
    // 1000 gives ratio 0.25 and 1000x750.
    val ratio = (maxSize / width).coerceAtMost(maxSize / height)

    val newWidth = width * ratio
    val newHeight = height * ratio

    return Bitmap.createScaledBitmap(
        this,
        newWidth.roundToInt(),
        newHeight.roundToInt(),
        true
    ).also { if (recycle) this.recycle() }
}

fun Bitmap.rotate(orientation: Int): Bitmap {
    // Orientations other than the three rotations, such as flips, map to 0 and leave the bitmap as
    // is.
    val degree = when (orientation) {
        ExifInterface.ORIENTATION_NORMAL -> 0
        ExifInterface.ORIENTATION_ROTATE_90 -> 90
        ExifInterface.ORIENTATION_ROTATE_180 -> 180
        ExifInterface.ORIENTATION_ROTATE_270 -> 270
        else -> 0
    }

    return if (degree > 0) {
        // Any failure of the rotated copy falls back to the unrotated bitmap; the source is
        // recycled only after a copy was made.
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

@Throws(IOException::class)
fun Bitmap.writeTo(file: File, format: Bitmap.CompressFormat, quality: Int): Boolean {
    BufferedOutputStream(FileOutputStream(file)).use {
        return compress(format, quality, it)
    }
}
