/*
 * Wraps Compose content in a MaterialTheme whose palette and typography come from the given Theme.
 * The darkTheme flag picks the dark or light palette and also sets the status bar. The bar takes
 * the palette's primary color, with dark icons when the theme is light.
 */
package com.calrirex.configurations

import android.app.Activity
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import com.calrirex.configurations.compose.Colors
import com.calrirex.configurations.compose.Type

@Composable
fun PrayThemeCompose(
        theme: Theme,
        content: @Composable() () -> Unit
) {
    val colorScheme = if (theme.darkTheme) {
        Colors.getDarkColors(theme)
    } else {
        Colors.getLightColors(theme)
    }
    val view = LocalView.current
    // Edit-mode previews are skipped because their view context is not an Activity window.
    if (!view.isInEditMode) {
        // SideEffect runs after each successful composition, so the status bar follows theme
        // changes.
        SideEffect {
            // Requires the hosting view's context to be an Activity; any other context makes this
            // cast throw.
            val window = (view.context as Activity).window
            window.statusBarColor = colorScheme.primary.toArgb()
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = !theme.darkTheme
        }
    }

    MaterialTheme(
            colors = colorScheme,
            typography = Type.getTypography(theme),
            content = content
    )
}
