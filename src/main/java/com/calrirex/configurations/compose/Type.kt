/*
 * Builds a Compose Material Typography on the Satoshi family, defining only subtitle1 and
 * subtitle2, so every other style keeps the Typography defaults.
 */
package com.calrirex.configurations.compose

import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.calrirex.configurations.R
import com.calrirex.configurations.Theme

object Type {

    /**
     * Binds three bundled font resources to the Normal, Medium and Bold weights.
     */
    val Satoshi = FontFamily(
        Font(R.font.satoshi_regular, FontWeight.Normal),
        Font(R.font.satoshi_medium, FontWeight.Medium),
        Font(R.font.satoshi_bold, FontWeight.Bold),
    )

    /**
     * Both text colors are taken from the dark palette, getColors(true), whatever the system
     * theme.
     */
    fun getTypography(theme: Theme) = Typography(
        subtitle1 = TextStyle(
            fontFamily = Satoshi,
            fontWeight = FontWeight.Bold,
            fontSize = 17.sp,
            lineHeight = 22.sp,
            color = Color(theme.getColors(true).textPrimary)
        ),
        subtitle2 = TextStyle(
            fontFamily = Satoshi,
            fontSize = 15.sp,
            lineHeight = 20.sp,
            color = Color(theme.getColors(true).textSecondary)
        ),
    )

}
