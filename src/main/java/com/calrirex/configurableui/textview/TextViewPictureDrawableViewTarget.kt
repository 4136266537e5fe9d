/*
 * A Glide target that shows a loaded PictureDrawable as a TextView icon, using the size and
 * gravity fixed at construction. Unlike the bitmap and GIF targets, clearing without a placeholder
 * leaves the current icon in place.
 */
package com.calrirex.configurableui.textview

import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.widget.TextView
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

class TextViewPictureDrawableViewTarget(
    view: TextView,
    private val iconSize: Int,
    private val iconGravity: Int
) : CustomViewTarget<TextView, PictureDrawable>(view) {

    override fun onLoadFailed(errorDrawable: Drawable?) {
        errorDrawable?.let {
            view.setIconWithBounds(it, iconSize, iconGravity)
        }
    }

    override fun onResourceCleared(placeholder: Drawable?) {
        placeholder?.let {
            view.setIconWithBounds(it, iconSize, iconGravity)
        }
    }

    override fun onResourceReady(
        resource: PictureDrawable,
        transition: Transition<in PictureDrawable>?
    ) {
        view.setIconWithBounds(resource, iconSize, iconGravity)
    }
}
