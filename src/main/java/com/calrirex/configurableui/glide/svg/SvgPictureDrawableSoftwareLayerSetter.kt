/*
 * Glide request listener that puts the target view on a software layer when a PictureDrawable is
 * ready and clears the layer when loading fails. Only ViewTarget and CustomViewTarget expose a
 * view, so other targets are left untouched.
 */
package com.calrirex.configurableui.glide.svg

import android.graphics.drawable.PictureDrawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.ViewTarget

/**
 * Puts the target view on a software layer once a picture drawable is ready,
 * and clears the layer type when loading fails.
 */
internal class SvgPictureDrawableSoftwareLayerSetter : RequestListener<PictureDrawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<PictureDrawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Resetting to LAYER_TYPE_NONE removes a software layer left by an earlier successful
        // load.
        when (target) {
            is ViewTarget<*, *> -> target.view.setLayerType(View.LAYER_TYPE_NONE, null)
            is CustomViewTarget<*, *> -> target.view.setLayerType(View.LAYER_TYPE_NONE, null)
        }
        // Returning false lets Glide carry on with its usual handling, such as showing the error
        // drawable.
        return false
    }

    override fun onResourceReady(
        resource: PictureDrawable,
        model: Any,
        target: Target<PictureDrawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // PictureDrawable draws through Canvas.drawPicture, which a hardware-accelerated canvas
        // may not support.
        when (target) {
            is ViewTarget<*, *> -> target.view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            is CustomViewTarget<*, *> -> target.view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        // Returning false lets Glide still set the drawable on the target.
        return false
    }
}
