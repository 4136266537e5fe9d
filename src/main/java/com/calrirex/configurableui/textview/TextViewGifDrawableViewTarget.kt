/*
 * A Glide target for animated GIFs shown as a TextView icon, using the size and gravity fixed at
 * construction. If loading fails without an error drawable, the current icon stays. When cleared
 * without a placeholder, a transparent drawable is used instead.
 */
package com.calrirex.configurableui.textview

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.TextView
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

class TextViewGifDrawableViewTarget(
    view: TextView,
    private val iconSize: Int,
    private val iconGravity: Int
) : CustomViewTarget<TextView, GifDrawable>(view) {
    override fun onLoadFailed(errorDrawable: Drawable?) {
        errorDrawable?.let {
            view.setIconWithBounds(it, iconSize, iconGravity)
        }
    }

    override fun onResourceCleared(placeholder: Drawable?) {
        view.setIconWithBounds(placeholder ?: ColorDrawable(Color.TRANSPARENT), iconSize, iconGravity)
    }

    override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
        // The animation is started before it is set as the icon.
        resource.apply {
            start()
            view.setIconWithBounds(this, iconSize, iconGravity)
        }
    }
}
