// Stand-in for com.sendbird.uikit.utils.FileUtils (Sendbird UIKit, not to be had): files for picked and captured
// images.
package com.sendbird.uikit.utils

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

object FileUtils {

    /** Copies the content at [uri] into a file of the app's cache and returns it. */
    @JvmStatic
    fun uriToFile(context: Context, uri: Uri): File {
        val file = File.createTempFile("sb_upload_", ".jpg", context.cacheDir)
        context.contentResolver.openInputStream(uri).use { input ->
            requireNotNull(input) { "Unable to open $uri" }
            file.outputStream().use { input.copyTo(it) }
        }
        return file
    }

    /** A new, empty image file in the app's cache, as a content uri a camera app may write to; null on failure. */
    @JvmStatic
    fun createImageFileUri(context: Context): Uri? = runCatching {
        val dir = File(context.cacheDir, "sb_images").apply { mkdirs() }
        val file = File.createTempFile("sb_camera_", ".jpg", dir)
        FileProvider.getUriForFile(context, context.packageName + ".sendbird.provider", file)
    }.getOrNull()
}
