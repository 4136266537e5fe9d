// Stand-in for com.sendbird.uikit.utils.IntentUtils (Sendbird UIKit, not to be had): intents to capture or pick an
// image.
package com.sendbird.uikit.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

object IntentUtils {

    @JvmStatic
    fun getCameraIntent(context: Context, uri: Uri): Intent =
        Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)

    @JvmStatic
    fun hasIntent(context: Context, intent: Intent): Boolean =
        context.packageManager.queryIntentActivities(intent, 0).isNotEmpty()

    @JvmStatic
    fun getImageGalleryIntent(): Intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
}
