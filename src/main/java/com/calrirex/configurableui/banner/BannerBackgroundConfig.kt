/*
 * Gradient inputs for a banner background, as theme tokens or color strings.
 */
package com.calrirex.configurableui.banner

data class BannerBackgroundConfig(val colors: List<String>? = null, val tokens: List<String>? = null)
