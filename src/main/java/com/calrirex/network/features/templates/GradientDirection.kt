/*
 * Lists gradient directions, each paired with its lowercase snake_case string form.
 */
package com.calrirex.network.features.templates

enum class GradientDirection(
    val directionString: String
) {
    LEFT_TO_RIGHT("left_to_right"),
    TOP_TO_BOTTOM("top_to_bottom"),
    TOP_LEFT_TO_BOTTOM_RIGHT("top_left_to_bottom_right"),
    BOTTOM_LEFT_TO_TOP_RIGHT("bottom_left_to_top_right");
}
