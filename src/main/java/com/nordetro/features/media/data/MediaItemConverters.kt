/*
 * Builds Media3 media items from content items and dailies. Each converter sets the id, cache key
 * and URI, then attaches metadata whose extras carry neighbour ids, series data, enum ordinals and
 * analytics bundles. The getters in MediaItemExtensions read those extras back by the same keys,
 * so keys and value types must stay in step on both sides.
 */
package com.nordetro.features.media.data

import android.os.Bundle
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import com.calrirex.analytics.data.toBundle
import com.calrirex.network.features.content.ContentItem
import com.calrirex.network.features.dailies.DailyFullScreen

fun ContentItem.toMediaItem() = MediaItem.Builder().run {
    setMediaId(id)
    // Keying the cache by id means an item with the same id reuses cached data even if its URL
    // changes.
    setCustomCacheKey(id)
    // A non-null video URL wins; with only an audio URL set, for example, the item points at the
    // audio.
    setUri(videoUrl ?: audioUrl)
    setAdsConfiguration(adsConfiguration)
    setMediaMetadata(toMediaMetadata())
    build()
}

private fun ContentItem.toMediaMetadata() = MediaMetadata.Builder().run {
    setTitle(title)
    setDisplayTitle(title)
    setSubtitle(subtitle)
    setDescription(description)
    setArtist(subtitle)
    setArtworkUri(imageUrl?.toUri())
    setMediaType(mediaType)
    setIsPlayable(isPlayable)
    setAlbumTitle(seriesTitle)
    setExtras(metadataExtras)
    build()
}

fun DailyFullScreen.toMediaItem() = MediaItem.Builder().run {
    setMediaId(id)
    setCustomCacheKey(id)
    setUri(audioUrl)
    setMediaMetadata(toMediaMetadata())
    build()
}

private fun DailyFullScreen.toMediaMetadata() = MediaMetadata.Builder().run {
    setTitle(body?.text)
    setDisplayTitle(body?.text)
    setSubtitle(reference?.text)
    setDescription(reference?.text)
    setArtist(reference?.text)
    setArtworkUri(background?.imageUrl?.toUri())
    setMediaType(mediaType)
    setIsPlayable(isPlayable)
    setExtras(metadataExtras)
    build()
}

/**
 * A null or empty ad URL gives no ads configuration; otherwise the same URL string serves as both
 * the ad tag and the ads id.
 */
private val ContentItem.adsConfiguration: MediaItem.AdsConfiguration? get() = videoAdUrl.takeIf { !it.isNullOrEmpty() }?.let {
    MediaItem.AdsConfiguration.Builder(it.toUri())
        .setAdsId(it)
        .build()
}

/**
 * Enum values are stored by ordinal, so reordering MediaType or ContentType changes what the
 * readers decode.
 */
private val ContentItem.metadataExtras: Bundle get() = bundleOf(
    "com.calrirex.media.metadata.PREVIOUS_MEDIA_ID" to previousId,
    "com.calrirex.media.metadata.NEXT_MEDIA_ID" to nextId,
    "com.calrirex.media.metadata.SERIES_ID" to seriesId,
    "com.calrirex.media.metadata.SERIES_TITLE" to seriesTitle,
    "com.calrirex.media.metadata.SERIES_PLAYABLE" to userHasAccessToSeries,
    "com.calrirex.media.metadata.MEDIA_TYPE" to mediaTypeCompat.ordinal,
    "com.calrirex.media.metadata.CONTENT_TYPE" to contentType.ordinal,
    "com.calrirex.media.metadata.EVENT_PARAMS" to metricsProperties?.toBundle()
)

/**
 * Dailies carry no previous id and always mark the series playable, so hasPrevious is false and
 * isSeriesPlayable is true for them; only dailies store request data.
 */
private val DailyFullScreen.metadataExtras: Bundle get() = bundleOf(
    "com.calrirex.media.metadata.NEXT_MEDIA_ID" to nextDailyParams?.id,
    "com.calrirex.media.metadata.SERIES_PLAYABLE" to true,
    "com.calrirex.media.metadata.MEDIA_TYPE" to mediaTypeCompat.ordinal,
    "com.calrirex.media.metadata.CONTENT_TYPE" to contentType.ordinal,
    "com.calrirex.media.metadata.EVENT_PARAMS" to metricsProperties?.toBundle(),
    "com.calrirex.media.metadata.REQUEST_DATA" to nextDailyParams?.requestData?.toBundle()
)

private val DailyFullScreen.adsConfiguration: MediaItem.AdsConfiguration? get() = null
