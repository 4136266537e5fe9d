/*
 * Default background style, which gives a theme overlay fill, no border, and fully rounded
 * corners.
 */
package com.calrirex.configurableui

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import com.calrirex.configurations.PrayTheme

data class ViewBackgroundStyles(
    @ColorInt val backgroundColor: Int = PrayTheme.colors.overlayBgPrimary,
    @ColorInt val borderColor: Int = Color.TRANSPARENT,
    @Dimension val borderWidthDp: Int = 0,
    val fullRoundedCorners: Boolean = true
)
