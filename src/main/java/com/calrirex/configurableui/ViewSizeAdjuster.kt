/*
 * Binding adapters that size a view from layout attributes by rewriting its layout params.
 * setSizeConstraints sets the width first and the height second, falling back to the display size
 * when no parent size is given. The simpler adapters each write one layout-param field. The
 * ConstraintLayout ones do nothing when the params are of another type. Every adapter assigns
 * layoutParams back to the view so the change is laid out again.
 */
package com.calrirex.configurableui

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.databinding.BindingAdapter
import com.calrirex.configurations.px
import timber.log.Timber
import kotlin.math.roundToInt

/**
 * With requireAll false, any subset of these attributes can be bound, and the rest arrive as null.
 * The percentage attributes are fractions: 0.5 means half the parent.
 */
@BindingAdapter(value = [
    "widthAbsolute",
    "widthPercentage",
    "heightAbsolute",
    "heightPercentage",
    "aspectRatio",
    "widthParent",
    "heightParent"
], requireAll = false)
fun View.setSizeConstraints(
        widthAbsolute: Float? = null,
        widthPercentageDecimal: Float? = null,
        heightAbsolute: Float? = null,
        heightPercentageDecimal: Float? = null,
        aspectRatio: Float? = null,
        widthParent: Int? = null,
        heightParent: Int? = null
) {
    // A null parent width falls back to the screen width in pixels, so a 0.5 percentage on a 1080
    // px screen gives 540.
    setWidthConstraints(widthAbsolute, widthPercentageDecimal, widthParent ?: resources.displayMetrics.widthPixels)
    // Height gets the width inputs too, because the aspect-ratio case has to rebuild the width the
    // same way setWidthConstraints did.
    setHeightConstraints(widthAbsolute, widthPercentageDecimal, heightAbsolute, heightPercentageDecimal, aspectRatio, widthParent ?: resources.displayMetrics.widthPixels, heightParent ?: resources.displayMetrics.heightPixels)
}

/**
 * Only true changes anything; false leaves the current width as it is.
 */
@BindingAdapter("match_parent")
fun View.setMatchParent(isMatchParent: Boolean) {
    if (isMatchParent) {
        layoutParams = layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }
}

/**
 * The value is written unchanged, so a pixel size or a MATCH_PARENT or WRAP_CONTENT constant is
 * expected.
 */
@BindingAdapter("layout_width")
fun View.setLayoutWidth(width: Int) {
    layoutParams = layoutParams.apply {
        this.width = width
    }
}

@BindingAdapter("layout_height")
fun View.setLayoutHeight(height: Int) {
    layoutParams = layoutParams.apply {
        this.height = height
    }
}

/**
 * The Double becomes ConstraintLayout's ratio string, so 1.5 turns into "1.5".
 */
@BindingAdapter("layout_constraintDimensionRatio")
fun View.setLayoutConstraintDimensionRatio(dimensionRatio: Double) {
    layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
        (layoutParams as? ConstraintLayout.LayoutParams)?.dimensionRatio = dimensionRatio.toString()
    }
}

@BindingAdapter("layout_constraintWidth_percent")
fun View.setLayoutConstraintWidthPercent(widthPercentage: Float) {
    layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
        (layoutParams as? ConstraintLayout.LayoutParams)?.matchConstraintPercentWidth = widthPercentage
    }
}

@BindingAdapter("layout_constraintHeight_percent")
fun View.setLayoutConstraintHeightPercent(heightPercentage: Float) {
    layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
        (layoutParams as? ConstraintLayout.LayoutParams)?.matchConstraintPercentHeight = heightPercentage
    }
}

/**
 * The Float is rounded to whole pixels, so 120.6 becomes 121.
 */
@BindingAdapter("layout_constraintWidth_max")
fun View.setLayoutConstraintWidthMax(width: Float) {
    layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
        (layoutParams as? ConstraintLayout.LayoutParams)?.matchConstraintMaxWidth = width.roundToInt()
    }
}

@BindingAdapter("layout_constraintHeight_max")
fun View.setLayoutConstraintHeightMax(height: Float) {
    layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
        (layoutParams as? ConstraintLayout.LayoutParams)?.matchConstraintMaxHeight = height.roundToInt()
    }
}

/**
 * Priority runs absolute, then percentage, then the default. A value of zero or below counts as
 * unset and falls through to the next one.
 */
private fun View.setWidthConstraints(widthAbsolute: Float?, widthPercentageDecimal: Float?, widthParent: Int = resources.displayMetrics.widthPixels, widthDefault: Int = ViewGroup.LayoutParams.MATCH_PARENT) {
    Timber.v("setWidthConstraints(): absolute = %d; percentage = %f; parent = %d", widthAbsolute?.px, widthPercentageDecimal, widthParent)
    layoutParams = layoutParams.apply {
        width = if (widthAbsolute != null && widthAbsolute > 0) {
            widthAbsolute.px
        } else if (widthPercentageDecimal != null && widthPercentageDecimal > 0) {
            (widthParent * widthPercentageDecimal).roundToInt()
        } else {
            // With neither width given, the view fills its parent.
            widthDefault
        }
    }.apply {
        Timber.v("setWidthConstraints(): measuredWidth = ${width}")
    }
}

/**
 * Priority runs absolute height, then percentage of heightParent, then aspect ratio, then
 * WRAP_CONTENT. Zero or negative values count as unset.
 */
private fun View.setHeightConstraints(widthAbsolute: Float?, widthPercentageDecimal: Float?, heightAbsolute: Float?, heightPercentageDecimal: Float?, aspectRatio: Float?, widthParent: Int, heightParent: Int, heightDefault: Int = ViewGroup.LayoutParams.WRAP_CONTENT) {
    Timber.v("setHeightConstraints(): absolute = %d; percentage = %f; ratio = %f; parent = %d", heightAbsolute?.px, heightPercentageDecimal, aspectRatio, heightParent)
    if (heightAbsolute != null && heightAbsolute > 0) {
        layoutParams = layoutParams.apply {
            height = heightAbsolute.px
        }.apply {
            Timber.v("setHeightConstraints(): measuredHeight = ${height}")
        }
    } else if (heightPercentageDecimal != null && heightPercentageDecimal > 0) {
        layoutParams = layoutParams.apply {
            height = (heightParent * heightPercentageDecimal).roundToInt()
        }.apply {
            Timber.v("setHeightConstraints(): measuredHeight = ${height}")
        }
    } else if (aspectRatio != null && aspectRatio > 0) {
        // The height is derived from the width, which may only be known once the view is measured
        OneShotPreDrawListener.add(this) {
            // This uses the same order as setWidthConstraints, so the height follows the width
            // that was actually requested.
            val measuredWidth = if (widthAbsolute != null && widthAbsolute > 0) {
                widthAbsolute.px
            } else if (widthPercentageDecimal != null && widthPercentageDecimal > 0) {
                (widthParent * widthPercentageDecimal).roundToInt()
            } else {
                // With no explicit width, the view's measured width is used, which is only valid
                // after a measure pass.
                measuredWidth
            }
            layoutParams = layoutParams.apply {
                // The ratio is width over height, so a 1080 px width with a ratio of 1.5 gives a
                // height of 720.
                height = (measuredWidth / aspectRatio).roundToInt()
            }.apply {
                Timber.v("setHeightConstraints(): measuredWidth = ${measuredWidth}; measuredHeight = ${height}")
            }
        }
    } else {
        // With no height input, the view wraps its content.
        layoutParams = layoutParams.apply {
            height = heightDefault
        }.apply {
            Timber.v("setHeightConstraints(): measuredHeight = ${height}")
        }
    }
}
