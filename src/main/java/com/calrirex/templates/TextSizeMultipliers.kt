/*
 * Scale factors for text size, where 1 leaves size unchanged.
 */
package com.calrirex.templates

const val TEXT_SIZE_MULTIPLIER_DEFAULT = 1f
const val TEXT_SIZE_MULTIPLIER_SMALL = 0.8f
const val TEXT_SIZE_MULTIPLIER_LARGE = 1.2f
