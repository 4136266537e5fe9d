/*
 * Leaves text sizes unscaled by always returning a multiplier of one.
 */
package com.calrirex.configurableui.textview

class TextSizeMultiplierProviderDefault : TextSizeMultiplierProvider {
    override val textSizeMultiplier = 1f
}
