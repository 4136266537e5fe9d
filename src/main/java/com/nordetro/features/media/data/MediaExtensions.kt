/*
 * Derives playback flags and type values for content items and dailies, which the media item
 * converters write into Media3 metadata and its extras.
 */
package com.nordetro.features.media.data

import com.calrirex.media.data.ContentType
import com.calrirex.media.data.MediaType
import com.calrirex.network.features.content.ContentItem
import com.calrirex.network.features.dailies.DailyFullScreen

/**
 * Access alone is not enough: an item whose video and audio URLs are both null or empty is not
 * playable.
 */
val ContentItem.isPlayable: Boolean get() = userHasAccess && (!videoUrl.isNullOrEmpty() || !audioUrl.isNullOrEmpty())

// Media type codes passed to MediaMetadata.Builder.setMediaType
val ContentItem.mediaType: Int get() = if (!videoUrl.isNullOrEmpty()) 6 else 3
val ContentItem.mediaTypeCompat: MediaType get() = if (!videoUrl.isNullOrEmpty()) MediaType.VIDEO else MediaType.AUDIO
val ContentItem.contentType: ContentType get() = ContentType.CONTENT

val DailyFullScreen.isPlayable: Boolean get() = !audioUrl.isNullOrEmpty()

val DailyFullScreen.mediaType: Int get() = 2
val DailyFullScreen.mediaTypeCompat: MediaType get() = MediaType.AUDIO
val DailyFullScreen.contentType: ContentType get() = ContentType.DAILY
