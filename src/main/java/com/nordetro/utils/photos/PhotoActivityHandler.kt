package com.nordetro.utils.photos

import android.content.Intent
import android.net.Uri

/**
 * Interface that defines all necessary methods to process photos
 */
interface PhotoActivityHandler {

    /**
     * A path of a photo
     */
    var filePath: String

    /**
     * Uri pointed to the photo. Is required by the [chooseCamera] method
     */
    var uriCamera: Uri

    /**
     * Check that all permissions are granted
     */
    fun checkPhotoCameraPermissions()

    /**
     * @see [android.app.Activity.onActivityResult]
     */
    fun handlePhotoSelectionResult(requestCode: Int, resultCode: Int, data: Intent?)

    /**
     * Pick a photo
     */
    fun choosePhoto(analyticsEvent: String)

    /**
     * Take a photo
     */
    fun chooseCamera(analyticsEvent: String)

    /**
     * Releases the handler's resources
     */
    fun dispose()
}
