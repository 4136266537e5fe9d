/*
 * Forwards to the stateName extension of the raw player state.
 */
package com.calrirex.media.data

import com.calrirex.media.stateName

val PlaybackState.stateName: String
    get() = playbackState.stateName
