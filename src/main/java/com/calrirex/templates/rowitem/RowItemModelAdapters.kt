/*
 * Maps network models to UI inputs: image entities become a URL list, and a Banner becomes a
 * BannerConfig. A null receiver yields null.
 */
package com.calrirex.templates.rowitem

import com.calrirex.configurableui.banner.BannerBackgroundConfig
import com.calrirex.configurableui.banner.BannerConfig
import com.calrirex.network.features.templates.EntityImage
import com.calrirex.network.model.response.Banner

/**
 * Entries whose imageUrl is null are dropped, and an empty list stays empty.
 */
internal fun List<EntityImage>?.toImageUrls(): List<String>? = this?.mapNotNull { it.imageUrl }

/**
 * Colors and text alignment come from the banner's styles, and its icon becomes the image URL.
 */
internal fun Banner?.toConfig() = this?.let {
    BannerConfig(
        backgroundConfig = BannerBackgroundConfig(
            colors = styles.backgroundColors
        ),
        imageUrl = icon,
        text = text,
        textAlign = styles.textAlign,
    )
}
