/*
 * Gives a nullable TimePicker a background drawable, built by passing its style's background color
 * tokens and parsed background colors to PrayTheme.getColorList.
 */
@file:JvmName("TimePickerExtensionsKt")

package com.calrirex.templates.timepicker

import android.graphics.drawable.Drawable
import com.calrirex.configurableui.parseColors
import com.calrirex.configurations.PrayTheme
import com.calrirex.configurations.data.toDrawable
import com.calrirex.configurations.getColorList
import com.calrirex.network.features.templates.TimePicker

val TimePicker?.backgroundDrawable: Drawable?
    get() {
        val backgroundColors = PrayTheme.getColorList(
            this?.styles?.backgroundColorTokens,
            this?.styles?.backgroundColors.parseColors()
        )
        // Null when no color list results.
        return backgroundColors?.toDrawable()
    }
