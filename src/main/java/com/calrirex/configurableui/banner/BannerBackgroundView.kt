/*
 * Draws a banner shape, one rounded corner and a V notch in its right edge, filled with a
 * horizontal gradient. Measurement turns the config's tokens, or its colors when tokens is null,
 * into colors and stops, and builds the gradient and the path together; drawing just applies them.
 * Both are rebuilt only when the measured size changes, so the config should be set before the
 * measure pass that brings a new size.
 */
package com.calrirex.configurableui.banner

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.calrirex.configurableui.R
import com.calrirex.configurableui.parseColor
import com.calrirex.configurations.PrayTheme
import com.calrirex.configurations.getColor

class BannerBackgroundView(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet) {
    private val paint = Paint()
    private var linearGradient: LinearGradient? = null
    val path = Path()
    private val mainRect = RectF()
    private val cornerRadius = resources.getDimension(R.dimen.banner_corner_radius)

    /**
     * Last measured size; onMeasure compares against it to decide whether to rebuild.
     */
    var widthSize = 0
    var heightSize = 0
    var config:BannerBackgroundConfig? = null

    constructor(context: Context) : this(context, null)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        if (widthSize != this.widthSize || heightSize != this.heightSize) {
            this.widthSize = widthSize
            this.heightSize = heightSize

            val colors = mutableListOf<Int>()
            var stops = mutableListOf<Float>()
            var stopDistance = 0.0f

            // Evenly spaced stops; the last entry always sits at 1
            config?.tokens?.let {
                it.forEachIndexed { index, token ->
                    if (index < it.size - 1) {
                        stops.add(stopDistance)
                        // A token with no theme color is parsed as a color, as the last token is.
                        colors.add(PrayTheme.getColor(token) ?: token.parseColor())
                        // With three tokens the step is 0.5, giving stops 0, 0.5 and 1.
                        stopDistance += 1f / (it.size - 1)
                    } else {
                        stops.add(1f)
                        colors.add(token.parseColor())
                    }
                }
            } ?: config?.colors?.let {
                it.forEachIndexed { index, color ->
                    if (index < it.size - 1) {
                        stops.add(stopDistance)
                        colors.add(color.parseColor())
                        stopDistance += 1f / (it.size - 1)
                    } else {
                        stops.add(1f)
                        colors.add(color.parseColor())
                    }
                }
            }

            // Nothing is built for an empty or missing list, though the new size is already
            // cached.
            if (colors.isEmpty()) return
            // A single color becomes a flat fill: stops start as [1] and become [0, 1] for the
            // duplicated color.
            if (colors.size == 1) {
                colors.add(colors[0])
                stops.add(0, 0f)
            }

            linearGradient = LinearGradient(0f, this.heightSize / 2f,
                    this.widthSize.toFloat(), this.heightSize / 2f, colors.toIntArray(), stops.toFloatArray(), Shader.TileMode.MIRROR)

            // Notch depth is a quarter of the height: width 200 and height 40 give 190, so the two
            // triangles fill x 190 to 200 above and below a notch whose tip is at (190, 20).
            val widthWithoutTriangle = this.widthSize - this.heightSize / 4f
            mainRect.set(0f, this.heightSize.toFloat(), widthWithoutTriangle, 0f)
            path.reset()

            val radius = floatArrayOf(cornerRadius, cornerRadius, 0f, 0f, 0f, 0f, 0f, 0f) // Left Rounded
            path.addRoundRect(mainRect, radius, Path.Direction.CW)

            path.moveTo(widthWithoutTriangle, this.heightSize / 2f) // right/top oblique
            path.lineTo(widthWithoutTriangle, 0f)
            path.lineTo(this.widthSize.toFloat(), 0f)
            path.lineTo(widthWithoutTriangle, this.heightSize / 2f)

            path.moveTo(widthWithoutTriangle, this.heightSize / 2f) // right/bottom oblique
            path.lineTo(widthWithoutTriangle, this.heightSize.toFloat())
            path.lineTo(this.widthSize.toFloat(), this.heightSize.toFloat())
            path.lineTo(widthWithoutTriangle, this.heightSize / 2f)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no gradient built yet the shader is null and the path fills with the paint's plain
        // color.
        paint.shader = linearGradient
        canvas.drawPath(path, paint)
    }

}
