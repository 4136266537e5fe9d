package com.calrirex.configurableui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * Full-screen image that fits its image to the view and lets it be pinched (1x to [MAX_SCALE]),
 * dragged while zoomed, and double-tapped back to fit.
 */
class ZoomableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    // False while the ImageView constructor runs (it may already set a drawable from attrs).
    private var ready = false
    /**
     * baseMatrix fits the image to the view, and zoomMatrix holds the user's zoom and pan on top
     * of it. drawMatrix is base followed by zoom, and it is the matrix given to the view.
     */
    private val baseMatrix = Matrix()
    private val zoomMatrix = Matrix()
    private val drawMatrix = Matrix()

    /**
     * Only x is read: zoomMatrix is only ever scaled equally in x and y, so this is the zoom
     * factor, with 1 meaning fit.
     */
    val currentScale: Float
        get() = FloatArray(9).also { zoomMatrix.getValues(it) }[Matrix.MSCALE_X]

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Clamps the product, then divides back. E.g. at 3.5x with a pinch of 1.5, the target
            // 5.25 becomes 4, so factor is 4 / 3.5 ≈ 1.14.
            val factor = (currentScale * detector.scaleFactor).coerceIn(1f, MAX_SCALE) / currentScale
            zoomMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            applyMatrix()
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // At fit scale there is nothing to drag, so the event is left unconsumed.
            if (currentScale <= 1f) return false
            zoomMatrix.postTranslate(-distanceX, -distanceY)
            applyMatrix()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            zoomMatrix.reset()
            applyMatrix()
            return true
        }
    })

    init {
        // The image matrix takes effect only with ScaleType.MATRIX. ready is set here, after every
        // field above exists.
        scaleType = ScaleType.MATRIX
        ready = true
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // Called from the ImageView constructor before the matrices exist; onSizeChanged fits the
        // image later.
        if (!ready) return
        // A new image starts at fit, not at the zoom of the previous one.
        zoomMatrix.reset()
        fitImage()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The zoom is kept; only the fit to the new size changes.
        fitImage()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Both detectors see every event; returning true keeps the rest of the gesture coming to
        // this view.
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return true
    }

    /** Base matrix: the image centred and scaled to fit inside the view. */
    private fun fitImage() {
        val d = drawable ?: return
        // There is nothing to fit before layout, or for a drawable with no intrinsic size.
        if (width == 0 || height == 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        baseMatrix.setRectToRect(
            RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            Matrix.ScaleToFit.CENTER
        )
        applyMatrix()
    }

    /** Keeps a zoomed image over the view's edges (no empty margin while dragging) and draws it. */
    private fun applyMatrix() {
        val d = drawable
        if (d != null) {
            drawMatrix.set(baseMatrix)
            drawMatrix.postConcat(zoomMatrix)
            val rect = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
            drawMatrix.mapRect(rect)
            // An image narrower than the view is centred; a wider one has any gap at an edge
            // pulled back. E.g. with a view 1000 wide and an image 800 wide, dx = 100 - left.
            val dx = when {
                rect.width() <= width -> (width - rect.width()) / 2 - rect.left
                rect.left > 0 -> -rect.left
                rect.right < width -> width - rect.right
                else -> 0f
            }
            val dy = when {
                rect.height() <= height -> (height - rect.height()) / 2 - rect.top
                rect.top > 0 -> -rect.top
                rect.bottom < height -> height - rect.bottom
                else -> 0f
            }
            // The correction also goes into zoomMatrix, so the next gesture starts from the
            // clamped position.
            zoomMatrix.postTranslate(dx, dy)
            drawMatrix.postTranslate(dx, dy)
        }
        imageMatrix = drawMatrix
    }

    companion object {
        /**
         * Upper zoom limit relative to fit; the lower limit is 1.
         */
        const val MAX_SCALE = 4f
    }
}
