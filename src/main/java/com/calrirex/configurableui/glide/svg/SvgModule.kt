package com.calrirex.configurableui.glide.svg

import android.content.Context
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.LibraryGlideModule
import com.caverock.androidsvg.SVG
import java.io.InputStream

/**
 * Registers the SVG decoder, disk-cache encoder and drawable transcoder, so that
 * [asPictureDrawable] requests can load `.svg` urls.
 */
@GlideModule
class SvgModule : LibraryGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // append puts these behind Glide's built-in components. register links SVG to
        // PictureDrawable, so the transcoder below is used for those requests.
        registry
            .append(InputStream::class.java, SVG::class.java, SvgDecoder())
            .append(SVG::class.java, SvgEncoder())
            .register(SVG::class.java, PictureDrawable::class.java, SvgDrawableTranscoder())
    }
}
