/*
 * Bundles the font, size, weight and text display flags of one text style.
 */
package com.calrirex.configurations.data

data class TextStyle(
    val fontFamily: Int,
    val fontSize: Int,
    val lineHeight: Int,
    val fontWeight: Int,
    val underline: Boolean,
    val uppercase: Boolean,
    val includeFontPadding: Boolean,
)
