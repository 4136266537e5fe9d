/*
 * Holds, as immutable data classes, one button's settings: text, icons, pulses and borders for
 * default, pressed and tapped states, plus size, alignment, shape and background values. Only text
 * and circular are non-null; every other setting may be absent.
 */
package com.calrirex.configurableui.buttons

import android.content.res.ColorStateList
import com.google.android.material.shape.ShapeAppearanceModel
import com.calrirex.network.features.templates.Border
import com.calrirex.network.features.templates.Pulse

/**
 * As a data class, equals and hashCode compare every constructor field, including the nested state
 * groups.
 */
data class ButtonConfig(
        val id: String?,
        val text: Text,
        val icons: Icons?,
        val iconHeightToken: String?,
        val accessoryIcons: Icons?,
        val pulses: Pulses?,
        val borders: Borders?,
        val borderRadius: Int?,
        val buttonWidthPercentage: Float?,
        val buttonHeight: Int?,
        val circular: Boolean,
        val position: String?,
        val textAlign: String?,
        val imageAlign: String?,
        val backgroundStyles: ButtonBackgroundStyles?,
        val shapeAppearanceModel: ShapeAppearanceModel?,
        val heightToken: String?
) {

    /**
     * Borders and Pulses add a tapped-pressed variant that Text and Icons lack;
     * borderColorStateList sits beside the per-state Border values.
     */
    data class Borders(
            val defaultBorder: Border?,
            val pressedBorder: Border?,
            val tappedBorder: Border?,
            val tappedPressedBorder: Border?,
            val borderColorStateList: ColorStateList?
    )

    data class Text(
            val defaultText: String?,
            val pressedText: String?,
            val tappedText: String?
    )

    data class Pulses(
            val defaultPulses: List<Pulse>?,
            val pressedPulses: List<Pulse>?,
            val tappedPulses: List<Pulse>?,
            val tappedPressedPulses: List<Pulse>?
    )

    data class Icons(
            val defaultIcon: Icon?,
            val pressedIcon: Icon?,
            val tappedIcon: Icon?
    ) {
        /**
         * Both sources are nullable, so an Icon may carry a resource id, a url, both or neither.
         */
        data class Icon(
                val resourceId: Int?,
                val url: String?
        )
    }
}
