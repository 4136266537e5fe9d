/*
 * Maps a Theme's palette onto Compose Material color sets: the light set reads
 * theme.getColors(false) and the dark set reads getColors(true), filling primary from prayPrimary,
 * both background and surface from bgPrimary, error from statusAttention and onPrimary from
 * textPrimary.
 */
package com.calrirex.configurations.compose

import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color
import com.calrirex.configurations.Theme

object Colors {

    /**
     * Slots not passed here, such as secondary or onBackground, keep the lightColors defaults.
     */
    fun getLightColors(theme: Theme) = lightColors(
        primary = Color(theme.getColors(false).prayPrimary),
        background = Color(theme.getColors(false).bgPrimary),
        surface = Color(theme.getColors(false).bgPrimary),
        error = Color(theme.getColors(false).statusAttention),
        onPrimary = Color(theme.getColors(false).textPrimary),
    )

    fun getDarkColors(theme: Theme) = darkColors(
        primary = Color(theme.getColors(true).prayPrimary),
        background = Color(theme.getColors(true).bgPrimary),
        surface = Color(theme.getColors(true).bgPrimary),
        error = Color(theme.getColors(true).statusAttention),
        onPrimary = Color(theme.getColors(true).textPrimary),
    )

}
