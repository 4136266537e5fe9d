/*
 * Produces image files for sharing, working on the IO dispatcher. One path downloads a bitmap from
 * a URL. The other renders a quote and reference over a background image. Both save the bitmap
 * under a file name from `ImageUtils.createImageFile`, optionally resized and at the given
 * quality. If a file with that name already exists, it is returned without fetching or rendering
 * again. Any failure is logged and yields null. `toContentUri` then turns such a file into a
 * content URI that other apps can be given.
 */
package com.nordetro.features.share

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.core.view.drawToBitmap
import com.calrirex.configurableui.ImageLoader
import com.nordetro.utils.ImageUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

object ShareImageProcessor {

    /**
     * Must match the authority of a FileProvider declared in the app manifest, or `getUriForFile`
     * fails.
     */
    private const val FILE_PROVIDER_AUTHORITY = "com.nordetro.fileprovider"

    @JvmStatic
    suspend fun loadImage(
        context: Context,
        imageUrl: String,
        fileName: String = imageUrl.hashCode().toString(),
        resizeImage: Boolean = false,
        imageQuality: Int = 60
    ): File? = withContext(Dispatchers.IO) {
        return@withContext try {
            val file = ImageUtils.createImageFile(fileName)
            // An existing file is returned as is; its content is not checked.
            if (file.exists().not()) {
                val bitmap = ImageLoader.getBitmapFromUrl(context, imageUrl)
                if (resizeImage) {
                    ImageUtils.resizeAndSaveImage(bitmap, file, quality = imageQuality)
                } else {
                    ImageUtils.saveImage(bitmap, file, quality = imageQuality)
                }
            }

            file
        } catch (e: Throwable) {
            Timber.w(e, "Unable to load image: imageUrl = $imageUrl")
            null
        }
    }

    @JvmStatic
    suspend fun createImage(
        context: Context,
        quote: String?,
        reference: String?,
        imageUrl: String?,
        fileName: String = listOf(quote, reference, imageUrl).hashCode().toString(),
        resizeImage: Boolean = false,
        imageQuality: Int = 60
    ): File? = withContext(Dispatchers.IO) {
        // The default file name hashes quote, reference and imageUrl together, so each combination
        // maps to its own cached file.
        return@withContext try {
            val file = ImageUtils.createImageFile(fileName)
            if (file.exists().not()) {
                // `createShareView` has already measured and laid out the view, which
                // `drawToBitmap` requires, so the bitmap takes the view's square size.
                val bitmap = createShareView(context, quote, reference, imageUrl).drawToBitmap()
                if (resizeImage) {
                    ImageUtils.resizeAndSaveImage(bitmap, file, quality = imageQuality)
                } else {
                    ImageUtils.saveImage(bitmap, file, quality = imageQuality)
                }
            }

            file
        } catch (e: Throwable) {
            Timber.w(e, "Unable to create image")
            null
        }
    }

    @JvmStatic
    fun File.toContentUri(context: Context): Uri? = try {
        // `getUriForFile` throws `IllegalArgumentException` when the file is outside the paths
        // configured for this authority. That case yields null instead.
        FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, this)
    } catch (e: IllegalArgumentException) {
        Timber.w(e, "Unable to get URI for file: $this")
        null
    }
}
