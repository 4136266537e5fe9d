/*
 * Supplies a scale factor for text sizes to whoever needs it.
 */
package com.calrirex.configurableui.textview

interface TextSizeMultiplierProvider {
    val textSizeMultiplier: Float
}
