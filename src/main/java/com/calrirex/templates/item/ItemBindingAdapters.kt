/*
 * Styles an item card's image and its corner text labels from an Item model through data binding.
 * Each value is taken from a PrayTheme token first and then from the model's raw value, with a
 * theme default last. Border width and a per-state border colour go onto the image's stroke, and
 * setLayoutConstraints places the image inside its ConstraintLayout parent. For labels, setLabel
 * resolves colour, text style and minimum height, then sets the icon, background and padding
 * before it sets the text.
 */
package com.calrirex.templates.item

import android.graphics.Color
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.BindingAdapter
import com.google.android.material.imageview.ShapeableImageView
import com.calrirex.configurableui.loadIcon
import com.calrirex.configurableui.parseColor
import com.calrirex.configurableui.setBackgroundStyles
import com.calrirex.configurations.PrayTheme
import com.calrirex.configurations.getBorderSize
import com.calrirex.configurations.getColor
import com.calrirex.configurations.getHeight
import com.calrirex.configurations.getTextStyle
import com.calrirex.configurations.bindings.setIcon
import com.calrirex.configurations.bindings.setTextStyle
import com.calrirex.network.features.templates.Item
import com.calrirex.templates.R
import kotlin.math.roundToInt

/**
 * The image is first pinned to both parent edges, which centres it horizontally. "left" then
 * clears the end anchor and "right" clears the start anchor. Null or any other value leaves it
 * centred.
 */
@BindingAdapter("position", "constraintLayout")
internal fun ShapeableImageView.setLayoutConstraints(
    position: String?,
    parent: ConstraintLayout
) {
    // Cloning the parent keeps every other child's constraints, so applyTo changes only the
    // image's horizontal anchoring.
    ConstraintSet().also { constraints ->
        constraints.clone(parent)

        constraints.connect(R.id.item_image, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        constraints.connect(R.id.item_image, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

        when (position) {
            "left" -> constraints.clear(R.id.item_image, ConstraintSet.END)
            "right" -> constraints.clear(R.id.item_image, ConstraintSet.START)
        }

        constraints.applyTo(parent)
    }
}

@BindingAdapter("borderStyles")
fun ShapeableImageView.setBorderStyles(borderStyles: Item.BorderStyles?) {
    // Null styles leave the current stroke width and colour unchanged.
    if (borderStyles != null) {
        // The token wins over the numeric width, which is rounded first (1.6 becomes 2). If
        // neither resolves, the existing strokeWidth is kept.
        strokeWidth = PrayTheme.getBorderSize(
            token = borderStyles.default?.borderStyleToken,
            fallback = borderStyles.default?.width?.roundToInt()
        )?.toFloat() ?: strokeWidth

        strokeColor = borderStyles.getBorderColorStateList()
    }
}

@BindingAdapter("model")
fun TextView.setLabel(labelModel: Item.Label?) {
    if (labelModel != null) {
        // This value is applied as the text colour, not as a background. It is the token colour if
        // that resolves, otherwise the parsed textColor, with white when parsing fails.
        val backgroundColor = PrayTheme.getColor(labelModel.styles.colorToken) ?:
            labelModel.styles.textColor.parseColor(Color.WHITE)

        // captionSmall is the style used when fontStyleToken does not resolve.
        val textStyle = PrayTheme.getTextStyle(
            token = labelModel.styles.fontStyleToken,
            fallback = PrayTheme.textStyles.captionSmall
        )!!

        val minimumHeight = PrayTheme.getHeight(token = labelModel.styles.heightToken)
        // When the height token does not resolve, the view keeps whatever minimum height it
        // already had.
        if (minimumHeight != null) {
            this.minimumHeight = minimumHeight
        }

        setIcon(labelModel)
        setTextColor(backgroundColor)
        setTextStyle(textStyle)
        setBackgroundStyles(labelModel.styles.toViewBackgroundStyles())

        // With text and an icon, the start padding is tiny and the end is small. Text alone gets
        // small on both sides, and an icon alone or an empty label gets tiny on both. Top and
        // bottom are always tiny.
        val (startPadding, endPadding) = when {
            labelModel.hasText() && labelModel.hasIcon() -> PrayTheme.dimensions.spacing.tiny to
                    PrayTheme.dimensions.spacing.small
            labelModel.hasText() -> PrayTheme.dimensions.spacing.small to
                    PrayTheme.dimensions.spacing.small
            else -> PrayTheme.dimensions.spacing.tiny to
                    PrayTheme.dimensions.spacing.tiny
        }
        setPaddingRelative(
            startPadding, PrayTheme.dimensions.spacing.tiny,
            endPadding, PrayTheme.dimensions.spacing.tiny,
        )

        text = labelModel.text
    }
}

/**
 * The icon size comes from iconHeightToken and defaults to iconMedium.
 */
private fun TextView.setIcon(labelModel: Item.Label) {
    val iconSize = PrayTheme.getHeight(
        token = labelModel.styles.iconHeightToken,
        fallback = PrayTheme.dimensions.heights.iconMedium
    )!!

    // A theme icon token takes priority and returns early, so the raw icon value is loaded only
    // when iconToken is null.
    labelModel.iconToken?.let { iconToken ->
        setIcon(iconToken, iconSize)
        return
    }

    loadIcon(labelModel.icon, iconSize)
}

/**
 * Any non-empty text counts, including whitespace.
 */
private fun Item.Label.hasText() = text.isNullOrEmpty() == false

/**
 * Either icon source counts as having an icon.
 */
private fun Item.Label.hasIcon() = !icon.isNullOrEmpty() || !iconToken.isNullOrEmpty()
