/*
 * Adds a Glide request type that yields PictureDrawable results, with a listener that sets the
 * target view's layer type.
 */
package com.calrirex.configurableui.glide.svg

import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

const val SVG_FILE_EXTENSION = ".svg"

fun RequestManager.asPictureDrawable(): RequestBuilder<PictureDrawable> =
    this.`as`(PictureDrawable::class.java)
        .listener(SvgPictureDrawableSoftwareLayerSetter())
