package com.calrirex.network.features.menus

/**
 * A [MenuOption] that shows whether it is the chosen one.
 */
interface MenuOptionSelectable<T> : MenuOption<T> {
    /**
     * Mutable, so a menu can move the selection between options in place.
     */
    var isSelected: Boolean
}
