/*
 * Everything a banner view shows: background, icon token or image URL, text and alignment.
 */
package com.calrirex.configurableui.banner

data class BannerConfig(val backgroundConfig: BannerBackgroundConfig? = null, val imageUrl: String? = null,
                        val iconToken: String? = null, val text: String? = null, val textAlign: String? = null)
