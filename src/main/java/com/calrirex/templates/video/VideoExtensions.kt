package com.calrirex.templates.video

import com.calrirex.network.features.templates.Background
import com.calrirex.network.features.templates.Video

/**
 * Marks a copy of the background as shown inside a video, so its own player view stays unset, and
 * leaves the Video's own background unchanged; a null Video or background gives null.
 */
val Video?.videoBackground: Background?
    get() = this?.background?.copy(isInVideo = true)
