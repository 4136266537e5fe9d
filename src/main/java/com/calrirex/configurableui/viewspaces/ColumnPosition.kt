/*
 * Column an item occupies within a grid row.
 */
package com.calrirex.configurableui.viewspaces

enum class ColumnPosition {
    LEFT, MIDDLE, RIGHT
}
