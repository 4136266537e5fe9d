/*
 * Splits the gap between lineHeight and fontSize evenly into padding and baseline distances.
 */
package com.calrirex.configurations.data

val TextStyle.paddingTop: Int
    get() = (lineHeight - fontSize) / 2

val TextStyle.paddingBottom: Int
    get() = (lineHeight - fontSize) / 2

/**
 * Odd gaps round down below, so lineHeight 25 and fontSize 18 give 3 below and 22 here.
 */
val TextStyle.firstBaselineToTopHeight: Int
    get() = lineHeight - lastBaselineToBottomHeight

val TextStyle.lastBaselineToBottomHeight: Int
    get() = (lineHeight - fontSize) / 2

val TextStyle.lineSpacingMultiplier: Float
    get() = lineHeight.toFloat() / fontSize
