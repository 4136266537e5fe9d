/*
 * A Glide target that shows an animated GIF as a MaterialButton's icon, sized to iconSize in
 * height through setIconWithBounds.
 */
package com.calrirex.configurableui.buttons

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.button.MaterialButton

class MaterialButtonGifDrawableViewTarget(
    view: MaterialButton,
    private val iconSize: Int,
) : CustomViewTarget<MaterialButton, GifDrawable>(view) {

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // A null error or placeholder drawable leaves the current icon unchanged.
        errorDrawable?.let { view.setIconWithBounds(it, iconSize) }
    }

    override fun onResourceCleared(placeholder: Drawable?) {
        placeholder?.let { view.setIconWithBounds(it, iconSize) }
    }

    override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
        // A GifDrawable does not animate until it is started, so it is started before being set as
        // the icon.
        resource.start()
        view.setIconWithBounds(resource, iconSize)
    }
}
