package com.calrirex.configurableui.glide.svg

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.caverock.androidsvg.PreserveAspectRatio
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import timber.log.Timber
import java.io.IOException
import java.io.InputStream

/**
 * Decodes an SVG internal representation from an [InputStream].
 */
class SvgDecoder : ResourceDecoder<InputStream, SVG> {
    /**
     * Every stream is claimed; a stream that is not SVG fails in decode instead.
     */
    override fun handles(source: InputStream, options: Options) = true

    @Throws(IOException::class)
    override fun decode(source: InputStream, width: Int, height: Int, options: Options): Resource<SVG> {
        try {
            val svg = SVG.getFromInputStream(source)

            // Without a viewBox, build one from the document's width and height.
            if (svg.documentViewBox == null) {
                with(svg) {
                    setDocumentViewBox(0f, 0f, documentWidth, documentHeight)
                }
            }

            // Stretch the content to fill the document size.
            with(svg) {
                documentPreserveAspectRatio = PreserveAspectRatio.STRETCH
            }

            // Keep the document's aspect ratio; the actual size is taken
            // from the requested width or height.
            val aspectRatio = svg.documentAspectRatio
            // Height wins when both are given. Int.MIN_VALUE means Glide's original size, so the
            // SVG keeps its own size when neither is set.
            when {
                height != Int.MIN_VALUE -> {
                    // With aspect ratio 2 and height 100, the width becomes 200.
                    svg.documentWidth = height * aspectRatio
                    svg.documentHeight = height.toFloat()
                }
                width != Int.MIN_VALUE -> {
                    svg.documentWidth = width.toFloat()
                    svg.documentHeight = width / aspectRatio
                }
            }

            Timber.d(
                "Decoded SVG: viewBox = %s; width = %.1f; height = %.1f; aspectRatio = %.1f",
                svg.documentViewBox, svg.documentWidth, svg.documentHeight, aspectRatio
            )

            return SimpleResource(svg)
        } catch (e: SVGParseException) {
            // Rethrown as IOException so Glide treats the parse error as a failed load.
            throw IOException("Cannot load SVG from a stream", e)
        }
    }
}
