/*
 * A Glide target that shows a loaded bitmap as a TextView icon, passing each outcome to
 * setIconWithBounds with the size and gravity fixed at construction. If loading fails without an
 * error drawable, the current icon stays. When cleared without a placeholder, a transparent
 * drawable takes its place.
 */
package com.calrirex.configurableui.textview

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.TextView
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

class TextViewBitmapViewTarget(
    view: TextView,
    private val iconSize: Int,
    private val iconGravity: Int
) : CustomViewTarget<TextView, Bitmap>(view) {

    override fun onLoadFailed(errorDrawable: Drawable?) {
        errorDrawable?.let {
            view.setIconWithBounds(it, iconSize, iconGravity)
        }
    }

    override fun onResourceCleared(placeholder: Drawable?) {
        view.setIconWithBounds(placeholder ?: ColorDrawable(Color.TRANSPARENT), iconSize, iconGravity)
    }

    override fun onResourceReady(
        resource: Bitmap,
            transition: Transition<in Bitmap>?
    ) {
        // Wrapping the bitmap with the view's resources gives the drawable that view's display
        // density.
        BitmapDrawable(view.resources, resource).apply {
            view.setIconWithBounds(this, iconSize, iconGravity)
        }
    }

}
