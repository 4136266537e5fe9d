package com.calrirex.configurableui.buttons

import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.button.MaterialButton

/**
 * A Glide target that shows a PictureDrawable, such as a decoded vector image, as a
 * MaterialButton's icon, sized to iconSize in height.
 */
class MaterialButtonPictureDrawableViewTarget(
    view: MaterialButton,
    private val iconSize: Int,
) : CustomViewTarget<MaterialButton, PictureDrawable>(view) {

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // A null error or placeholder drawable leaves the current icon unchanged.
        errorDrawable?.let { view.setIconWithBounds(it, iconSize) }
    }

    override fun onResourceCleared(placeholder: Drawable?) {
        placeholder?.let { view.setIconWithBounds(it, iconSize) }
    }

    override fun onResourceReady(resource: PictureDrawable, transition: Transition<in PictureDrawable>?) {
        view.setIconWithBounds(resource, iconSize)
    }
}
