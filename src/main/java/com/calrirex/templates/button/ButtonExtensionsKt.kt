/*
 * Turns a button's configured styles into Material view attributes: color state lists for text,
 * background and border, plus a corner size and a shape model looked up by corner radius token.
 * Each state's color is resolved through PrayTheme from a token, with the raw color string parsed
 * against a fallback. The fallbacks chain: an unset pressed, tapped or disabled state gets the
 * default color as its fallback, and the tapped-pressed state gets the pressed color. The tapped
 * states become the checked states of the resulting list.
 */
package com.calrirex.templates.button

import android.content.res.ColorStateList
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.calrirex.configurableui.ColorStateListFactory
import com.calrirex.configurableui.parseColor
import com.calrirex.configurations.PrayTheme
import com.calrirex.configurations.getBorderColor
import com.calrirex.configurations.getColor
import com.calrirex.configurations.getShape
import com.calrirex.configurations.data.toShapeAppearanceModel
import com.calrirex.configurations.data.withOpacity
import com.calrirex.network.features.templates.Button

internal val Button.Styles.textColorStateList: ColorStateList
    get() {
        // The default state is required and falls back to the theme's secondary text color.
        // Opacity is applied after the color is resolved, and the non-null assertion throws if
        // getColor yields null.
        val default = PrayTheme.getColor(
            this.default.textColorToken,
            this.default.textColor.parseColor(PrayTheme.colors.textSecondary)
        )?.withOpacity(opacity = this.default.opacity)!!

        val pressed = PrayTheme.getColor(
            this.pressed?.textColorToken,
            this.pressed?.textColor.parseColor(default)
        )?.withOpacity(opacity = this.pressed?.opacity)!!

        val tapped = PrayTheme.getColor(
            this.tapped?.textColorToken,
            this.tapped?.textColor.parseColor(default)
        )?.withOpacity(opacity = this.tapped?.opacity)!!

        // The tapped-pressed state is given the resolved pressed color as its fallback instead of
        // the default.
        val tappedPressed = PrayTheme.getColor(
            this.tappedPressed?.textColorToken,
            this.tappedPressed?.textColor.parseColor(pressed)
        )?.withOpacity(opacity = this.tappedPressed?.opacity)!!

        val disabled = PrayTheme.getColor(
            this.disabled?.textColorToken,
            this.disabled?.textColor.parseColor(default)
        )?.withOpacity(opacity = this.disabled?.opacity)!!

        return ColorStateListFactory.createColorStateList(
            defaultColor = default,
            pressedColor = pressed,
            checkedColor = tapped,
            checkedPressedColor = tappedPressed,
            disabledColor = disabled
        )
    }

internal val Button.Styles.backgroundColorStateList: ColorStateList
    get() {
        // Uses the same resolution order as the text colors, but the default falls back to the
        // theme's transparent overlay background. The default style is read directly here, while
        // the border default below is read with a safe call.
        val default = PrayTheme.getColor(
            this.default.backgroundColorToken,
            this.default.backgroundColor.parseColor(PrayTheme.colors.overlayBgTransparent)
        )?.withOpacity(opacity = this.default.opacity)!!

        val pressed = PrayTheme.getColor(
            this.pressed?.backgroundColorToken,
            this.pressed?.backgroundColor.parseColor(default)
        )?.withOpacity(opacity = this.pressed?.opacity)!!

        val tapped = PrayTheme.getColor(
            this.tapped?.backgroundColorToken,
            this.tapped?.backgroundColor.parseColor(default)
        )?.withOpacity(opacity = this.tapped?.opacity)!!

        val tappedPressed = PrayTheme.getColor(
            this.tappedPressed?.backgroundColorToken,
            this.tappedPressed?.backgroundColor.parseColor(pressed)
        )?.withOpacity(opacity = this.tappedPressed?.opacity)!!

        val disabled = PrayTheme.getColor(
            this.disabled?.backgroundColorToken,
            this.disabled?.backgroundColor.parseColor(default)
        )?.withOpacity(opacity = this.disabled?.opacity)!!

        return ColorStateListFactory.createColorStateList(
            defaultColor = default,
            pressedColor = pressed,
            checkedColor = tapped,
            checkedPressedColor = tappedPressed,
            disabledColor = disabled
        )
    }

/**
 * Returns null when getShape finds no theme shape for the corner radius token, so callers must
 * handle a null result; the same holds for shapeAppearanceModel.
 */
internal val Button.Styles.cornerSize: CornerSize?
    get() {
        return PrayTheme.getShape(
            this.cornerRadiusToken
        )?.cornerSize
    }

internal val Button.Styles.shapeAppearanceModel: ShapeAppearanceModel?
    get() {
        return PrayTheme.getShape(
            this.cornerRadiusToken
        )?.toShapeAppearanceModel()
    }

/**
 * Border colors come from getBorderColor on each state's style, with the border style token
 * resolved through PrayTheme. Unlike the text and background lists, no opacity is applied here.
 * Even the default state is optional and falls back to the transparent overlay color.
 */
internal val Button.BorderStyles.borderColorStateList: ColorStateList
    get() {
        val default = PrayTheme.getBorderColor(
            this.default?.borderStyleToken,
            this.default?.getBorderColor().parseColor(PrayTheme.colors.overlayBgTransparent)
        )!!

        val pressed = PrayTheme.getBorderColor(
            this.pressed?.borderStyleToken,
            this.pressed?.getBorderColor().parseColor(default)
        )!!

        val tapped = PrayTheme.getBorderColor(
            this.tapped?.borderStyleToken,
            this.tapped?.getBorderColor().parseColor(default)
        )!!

        val tappedPressed = PrayTheme.getBorderColor(
            this.tappedPressed?.borderStyleToken,
            this.tappedPressed?.getBorderColor().parseColor(pressed)
        )!!

        val disabled = PrayTheme.getBorderColor(
            this.disabled?.borderStyleToken,
            this.disabled?.getBorderColor().parseColor(default)
        )!!

        return ColorStateListFactory.createColorStateList(
            defaultColor = default,
            pressedColor = pressed,
            checkedColor = tapped,
            checkedPressedColor = tappedPressed,
            disabledColor = disabled
        )
    }
