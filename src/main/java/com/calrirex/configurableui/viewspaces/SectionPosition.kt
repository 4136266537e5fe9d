/*
 * Place of an item within its section: top, middle or bottom.
 */
package com.calrirex.configurableui.viewspaces

enum class SectionPosition {
    TOP, MIDDLE, BOTTOM
}
