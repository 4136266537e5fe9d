/*
 * Fetches a bitmap from a URL through ImageLoader for the notification's large icon.
 */
package com.nordetro.features.reminders.workers

import android.content.Context
import android.graphics.Bitmap
import com.calrirex.configurableui.ImageLoader

internal fun loadBitmap(url: String, context: Context): Bitmap? =
    ImageLoader.getBitmapFromUrl(context, url)
