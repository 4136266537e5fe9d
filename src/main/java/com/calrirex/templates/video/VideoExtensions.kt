package com.calrirex.templates.video

import com.calrirex.network.features.templates.Background
import com.calrirex.network.features.templates.Video

/**
 * Forces autoplay on a copy of the background and leaves the Video's own background unchanged; a
 * null Video or background gives null.
 */
val Video?.videoBackground: Background?
    get() = this?.background?.copy(autoplay = true)
