/*
 * Resolves an Icon to a Drawable through AppCompatResources using only its resourceId, so url
 * plays no part.
 */
package com.calrirex.configurations.data

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

fun Icon.toDrawable(context: Context): Drawable? {
    return AppCompatResources.getDrawable(context, resourceId)
}
