/*
 * Data-binding adapters for buttons: "backgroundStyles" applies only the tint list from
 * ButtonBackgroundStyles to any Button, and "config" runs every styling step of a ButtonConfig on
 * a PrayMaterialButton in a fixed order.
 */
package com.calrirex.configurableui.buttons

import android.widget.Button
import androidx.databinding.BindingAdapter
import kotlin.jvm.JvmStatic

@Suppress("unused")
object ButtonStyler {

    @BindingAdapter("backgroundStyles")
    @JvmStatic
    fun Button.setBackground(
        backgroundStyles: ButtonBackgroundStyles?,
    ) {
        // A null styles object leaves the button's current background untouched.
        backgroundStyles ?: return

        // The border color and border width are not applied by this adapter.
        backgroundTintList = backgroundStyles.backgroundTintList
    }

    @BindingAdapter("config")
    @JvmStatic
    fun PrayMaterialButton.setButtonConfig(
        config: ButtonConfig,
    ) {
        setBackground(config.backgroundStyles)
        setButtonHeight(config)
        setButtonPaddings(config)
        setAccessoryIcons(config.accessoryIcons)
        setIconSize(config)
        setIconGravity(config)
        setIconPaddings(config)
        setTextGravity(config)
        setText(config.text)
        // Runs after setText because setButtonWidth reads the button's current text to decide
        // whether to resize it.
        setButtonWidth(config)
        setButtonCornerSize(config)
        setIcons(config.icons)
        setPulses(config.pulses)
        setBorders(config.borders)
    }
}
