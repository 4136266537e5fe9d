/*
 * Implements the styling steps that setButtonConfig applies to a PrayMaterialButton from a
 * ButtonConfig: height, width, padding, corner shape, icon size, gravity and padding, and text
 * gravity. Width and height are deferred with doOnPreDraw, so they run just before the next draw,
 * when the parent's width is known, and both re-apply pulses after changing the layout params.
 * Spacings and sizes come from PrayTheme tokens. Two private helpers turn borderRadius into a
 * corner size and check whether the button is fully transparent.
 */
@file:JvmName("ButtonStylerKt")

package com.calrirex.configurableui.buttons

import android.view.Gravity
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.doOnPreDraw
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.RelativeCornerSize
import com.calrirex.configurableui.viewspaces.getPixelsForSpaceSize
import com.calrirex.configurations.PrayTheme
import com.calrirex.configurations.data.isTransparent
import com.calrirex.configurations.data.toShapeAppearanceModel
import com.calrirex.configurations.getHeight
import com.calrirex.network.features.templates.Button
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Returns null when there is no borderRadius, so setButtonCornerSize keeps the button's existing
 * shape.
 */
private fun ButtonConfig.getCornerSize(): CornerSize? {
    if (borderRadius == null) {
        return null
    }

    val size = borderRadius.toFloat()

    // A positive height makes the radius relative, e.g. radius 24 on height 48 gives 0.5; min
    // keeps the fraction at 1 or less.
    return if ((buttonHeight ?: 0) > 0) {
        // The positive-height check above guarantees that buttonHeight is non-null here.
        RelativeCornerSize(min(size / buttonHeight!!, 1f))
    } else {
        // With no height, or a height of zero or less, the radius is used as an absolute size,
        // e.g. 24 stays 24.
        AbsoluteCornerSize(size)
    }
}

// Transparent when both the background and the border have a transparent (or no) default color
private fun ButtonConfig.getTransparent(): Boolean {
    // Reads the background tint's default color; a missing tint counts as transparent.
    val border = backgroundStyles?.backgroundTintList?.defaultColor?.isTransparent ?: true
    val borderColor = borders?.borderColorStateList?.defaultColor?.isTransparent ?: true
    return border && borderColor
}

/**
 * Only resizes buttons that have text or are circular; other buttons keep their width.
 */
internal fun PrayMaterialButton.setButtonWidth(
    config: ButtonConfig,
) {
    if (text.isNotEmpty() || config.circular) {
        doOnPreDraw {
            val percentage = config.buttonWidthPercentage ?: 0f
            // Group spacing as a fraction of screen width, e.g. 16 + 16 px on a 1080 px screen
            // gives about 0.03.
            val horizontalSpacing =
                (getPixelsForSpaceSize(Button.GROUP_SPACING_DEFAULT.left)
                        + getPixelsForSpaceSize(Button.GROUP_SPACING_DEFAULT.right))
                    .toFloat() / context.resources.displayMetrics.widthPixels

            // When the grandparent is a RecyclerView, its share of the screen width caps the
            // percentage; otherwise the cap is the full screen minus the spacing.
            val guidelineWrapping = parent.parent
            val maxPercentageAllowed = (if (guidelineWrapping is RecyclerView) {
                guidelineWrapping.width.toFloat() / context.resources.displayMetrics.widthPixels
            } else {
                1f
            }) - horizontalSpacing
            // E.g. a percentage of 0.98 against a cap of 1 − 0.03 = 0.97 exceeds the cap, so the
            // button fills its parent instead.
            val shouldOccupyWrapWidth = percentage > maxPercentageAllowed

            // The cases are checked in order: a circular button with a height becomes as wide as
            // it is tall, an over-cap percentage becomes MATCH_PARENT, a positive percentage
            // becomes pixels (0.5 × 1080 = 540), and otherwise the width stays unchanged.
            val buttonWidth = when {
                config.circular && config.buttonHeight != null -> config.buttonHeight
                shouldOccupyWrapWidth -> ViewGroup.LayoutParams.MATCH_PARENT
                percentage > 0 -> (percentage * context.resources.displayMetrics.widthPixels).roundToInt()
                else -> layoutParams.width
            }

            updateLayoutParams {
                this.width = buttonWidth

                // Pulses are re-applied so they match the new size.
                setPulses(config.pulses)
            }
        }
    }
}

internal fun PrayMaterialButton.setButtonHeight(
    config: ButtonConfig,
) {
    // A null height or a height of zero or less leaves the layout height as it is.
    val buttonHeight = config.buttonHeight ?: 0
    if (buttonHeight > 0) {
        doOnPreDraw {
            updateLayoutParams {
                this.height = buttonHeight

                setPulses(config.pulses)
            }
        }
    }
}

internal fun PrayMaterialButton.setButtonPaddings(
    config: ButtonConfig,
) {
    // Circular buttons get no horizontal padding, transparent ones get minuscule padding, and all
    // others get medium padding; vertical padding is always 0.
    val horizontalSpacing = when {
        config.circular -> PrayTheme.dimensions.spacing.none
        config.getTransparent() -> PrayTheme.dimensions.spacing.minuscule
        else -> PrayTheme.dimensions.spacing.medium
    }
    setPaddingRelative(
        horizontalSpacing,
        0,
        horizontalSpacing,
        0,
    )
}

internal fun PrayMaterialButton.setButtonCornerSize(
    config: ButtonConfig,
) {
    // An explicit shape model from the config takes priority over the circular flag and over
    // borderRadius.
    val shapeAppearanceModel = config.shapeAppearanceModel

    if (shapeAppearanceModel != null) {
        setShapeAppearanceModel(shapeAppearanceModel)
        return
    }

    if (config.circular) {
        setShapeAppearanceModel(PrayTheme.shapes.fullRounded.toShapeAppearanceModel())
    } else {
        // The corner size is applied to all corners of the current shape; with no borderRadius the
        // shape is left as is.
        config.getCornerSize()?.let { cornerSize ->
            setShapeAppearanceModel(
                this.shapeAppearanceModel.toBuilder().setAllCornerSizes(cornerSize).build()
            )
        }
    }
}

internal fun PrayMaterialButton.setIconSize(
    config: ButtonConfig,
) {
    // Does nothing without a token; a token that has no theme height falls back to the text's
    // lineHeight.
    config.iconHeightToken?.let {
        PrayTheme.getHeight(it)?.let { iconSize ->
            setIconSize(iconSize)
        } ?: setIconSize(lineHeight)
    }
}

internal fun PrayMaterialButton.setIconGravity(
    config: ButtonConfig,
) {
    val iconGravity = if (config.imageAlign != null) {
        // Matching ignores case, and any unrecognised value falls back to ICON_GRAVITY_START.
        when (config.imageAlign.lowercase()) {
            "left" -> MaterialButton.ICON_GRAVITY_TEXT_START
            "right" -> MaterialButton.ICON_GRAVITY_TEXT_END
            "top" -> MaterialButton.ICON_GRAVITY_TEXT_TOP
            "top_edge" -> MaterialButton.ICON_GRAVITY_TOP
            "right_edge" -> MaterialButton.ICON_GRAVITY_END
            else -> MaterialButton.ICON_GRAVITY_START
        }
    } else if (config.circular) {
        // With no imageAlign, circular buttons keep the icon next to the text rather than at the
        // button's edge.
        MaterialButton.ICON_GRAVITY_TEXT_START
    } else {
        MaterialButton.ICON_GRAVITY_START
    }

    setIconGravity(iconGravity)
}

internal fun PrayMaterialButton.setIconPaddings(
    config: ButtonConfig,
) {
    // Buttons without text get no icon padding; the "custom_selector_default" height token gets
    // medium padding, and all others get small padding.
    val paddingTokens = if (config.text.defaultText.isNullOrBlank()) {
        PrayTheme.dimensions.spacing.none
    } else if (config.heightToken == "custom_selector_default") {
        PrayTheme.dimensions.spacing.medium
    } else {
        PrayTheme.dimensions.spacing.small
    }

    iconPadding = paddingTokens
}

internal fun PrayMaterialButton.setTextGravity(
    config: ButtonConfig,
) {
    val gravity = if (config.textAlign != null) {
        // Matching ignores case: "left" and "right" align to the start or end while staying
        // vertically centred, and every other value centres the text.
        when (config.textAlign.lowercase()) {
            "left" -> Gravity.START or Gravity.CENTER_VERTICAL
            "right" -> Gravity.END or Gravity.CENTER_VERTICAL
            else -> Gravity.CENTER
        }
    } else {
        Gravity.CENTER
    }

    setGravity(gravity)
}
