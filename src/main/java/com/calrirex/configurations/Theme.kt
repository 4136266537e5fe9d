/*
 * Defines the theme contract, where one darkTheme flag decides the theme name and which colors and
 * icons are returned. Subclasses supply the mode-specific color set and icon map through two
 * functions taking that flag. Borders, opacities, shapes, dimensions and text styles do not depend
 * on the mode.
 */
package com.calrirex.configurations

import com.calrirex.configurations.data.Borders
import com.calrirex.configurations.data.Colors
import com.calrirex.configurations.data.Dimensions
import com.calrirex.configurations.data.Icon
import com.calrirex.configurations.data.Opacities
import com.calrirex.configurations.data.Shapes
import com.calrirex.configurations.data.TextStyles

abstract class Theme {
    companion object {

        const val LIGHT_THEME_NAME = "light"
        const val DARK_THEME_NAME = "dark"
    }

    abstract var darkTheme: Boolean

    /**
     * Gives "dark" or "light" from the current flag, read again on each access.
     */
    val name: String
        get() = if (darkTheme) DARK_THEME_NAME else LIGHT_THEME_NAME

    /**
     * Calls getColors on every read with the current flag, so switching darkTheme changes what
     * later reads return.
     */
    val colors: Colors
        get() = getColors(darkTheme)

    val icons: Map<String, Icon>
        get() = getIcons(darkTheme)

    abstract fun getColors(darkTheme: Boolean): Colors
    abstract fun getIcons(darkTheme: Boolean): Map<String, Icon>

    abstract val borders: Borders
    abstract val opacities: Opacities
    abstract val shapes: Shapes
    abstract val dimensions: Dimensions
    abstract val textStyles: TextStyles
}
