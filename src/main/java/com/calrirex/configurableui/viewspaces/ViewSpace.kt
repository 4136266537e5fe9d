/*
 * Pairs a group's outer Space with its resolved inter-item gap in pixels.
 */
package com.calrirex.configurableui.viewspaces

import com.calrirex.network.features.templates.Space

data class ViewSpace(
        val space: Space,
        val interItemSpaceSizePx: Int,
)
