/*
 * Builds the share view off-screen. It inflates a layout, fills in the quote, reference and
 * background drawable, then measures and lays out the view as a square. Finally it shortens the
 * quote to the lines that fit, wrapping the kept text in an ellipsis string resource.
 */
@file:JvmName("ShareImageProcessorKt")

package com.nordetro.features.share

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.calrirex.configurableui.ImageLoader
import com.nordetro.R
import com.nordetro.common.ui.layoutInflater
import kotlin.math.max
import kotlin.math.roundToInt
import timber.log.Timber

private fun Context.inflate(layoutRes: Int): View =
    layoutInflater.inflate(layoutRes, null, false)

internal fun createShareView(context: Context, quote: String?, reference: String?, imageUrl: String?): View =
    context.inflate(R.layout.share_image_view).apply {
        val displayMetrics = resources.displayMetrics
        val measureSpec = displayMetrics.makeMeasureSpec()
        val quoteView: TextView = findViewById(R.id.quoteView)
        val referenceView: TextView = findViewById(R.id.referenceView)
        val backgroundImageView: ImageView = findViewById(R.id.backgroundView)

        quoteView.text = quote
        referenceView.text = reference
        backgroundImageView.setImageDrawable(ImageLoader.getDrawableFromUrl(context, imageUrl))

        // Measuring and laying out here gives the quote view its measured height, line count and
        // text layout, which `setMaxLinesToEllipsize` reads.
        measure(measureSpec, measureSpec)
        layout(0, 0, measuredWidth, measuredHeight)
        quoteView.setMaxLinesToEllipsize()
    }

/**
 * Uses the longer screen side exactly for both dimensions. For example, 1080x2340 pixels yields a
 * 2340x2340 view.
 */
private fun DisplayMetrics.makeMeasureSpec(): Int =
    View.MeasureSpec.makeMeasureSpec(
        if (widthPixels > heightPixels) widthPixels else heightPixels,
        View.MeasureSpec.EXACTLY
    )

private fun TextView.setMaxLinesToEllipsize() {
    try {
        // Example: height 500, padding 20 top and bottom, and line height 60 give 460 / 60 ≈ 7.67,
        // which rounds to 8 visible lines.
        val visibleLines = ((measuredHeight - paddingTop - paddingBottom) / lineHeight.toFloat()).roundToInt()
        if (visibleLines < lineCount) {
            val visibleText =
                text.subSequence(layout.getLineStart(0), layout.getLineVisibleEnd(max(0, visibleLines - 1))).toString()
            Timber.d(
                "setMaxLinesToEllipsize(): visibleLines = %d; totalLines = %d; visibleText = %s",
                visibleLines,
                lineCount,
                visibleText
            )
            setLines(visibleLines)
            this.text = context.resources.getString(R.string.ellipsized_text, visibleText)
        }
    } catch (e: Throwable) {
        Timber.w(e, "Unable to set max lines to ellipsize")
    }
}
