/*
 * A Glide target that loads a Bitmap into a MaterialButton's icon, wrapping it in a BitmapDrawable
 * and sizing it to iconSize in height through setIconWithBounds.
 */
package com.calrirex.configurableui.buttons

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.button.MaterialButton

class MaterialButtonBitmapViewTarget(
    view: MaterialButton,
    private val iconSize: Int,
) : CustomViewTarget<MaterialButton, Bitmap>(view) {

    /**
     * Error and placeholder drawables are shown only when Glide supplies one; a null leaves the
     * current icon in place.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        errorDrawable?.let { view.setIconWithBounds(it, iconSize) }
    }

    override fun onResourceCleared(placeholder: Drawable?) {
        placeholder?.let { view.setIconWithBounds(it, iconSize) }
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val drawable = BitmapDrawable(view.resources, resource)
        view.setIconWithBounds(drawable, iconSize)
    }
}
