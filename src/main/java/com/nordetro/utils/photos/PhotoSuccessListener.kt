package com.nordetro.utils.photos

import android.net.Uri

/**
 * Callback for [android.app.Activity]s that call [PhotoActivityHandler]
 */
interface PhotoSuccessListener {
    /**
     * Receives both the photo uri and its file path.
     */
    fun onPhotoDownloaded(uri: Uri, file: String)
    fun onPhotoSetSuccessfully(filePath: String)
}
