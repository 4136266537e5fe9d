/*
 * Reads back the fields and extras that the converters wrote onto Media3 media items, and derives
 * navigation, playability and analytics values from them. Getters that read extras return null
 * when the metadata has no extras bundle.
 */
package com.nordetro.features.media.data

import android.net.Uri
import androidx.media3.common.MediaItem
import com.calrirex.analytics.data.extendWith
import com.calrirex.analytics.data.toMap
import com.calrirex.media.data.ContentType
import com.calrirex.media.data.MediaType

val MediaItem.seriesId: String? get() = mediaMetadata.extras?.getString("com.calrirex.media.metadata.SERIES_ID")
val MediaItem.previousMediaId: String? get() = mediaMetadata.extras?.getString("com.calrirex.media.metadata.PREVIOUS_MEDIA_ID")
val MediaItem.nextMediaId: String? get() = mediaMetadata.extras?.getString("com.calrirex.media.metadata.NEXT_MEDIA_ID")
/**
 * Null when the item has no local configuration, as with an item built without a URI.
 */
val MediaItem.mediaUri: Uri? get() = localConfiguration?.uri
val MediaItem.adTagUri: Uri? get() = localConfiguration?.adsConfiguration?.adTagUri
val MediaItem.mediaType: Int? get() = mediaMetadata.mediaType
/**
 * Bundle.getInt yields 0 for a missing key, so an extras bundle without the key decodes to the
 * first enum constant; an ordinal out of range throws.
 */
val MediaItem.mediaTypeCompat: MediaType? get() = mediaMetadata.extras?.getInt("com.calrirex.media.metadata.MEDIA_TYPE")?.let { MediaType.values()[it] }
val MediaItem.contentType: ContentType? get() = mediaMetadata.extras?.getInt("com.calrirex.media.metadata.CONTENT_TYPE")?.let { ContentType.values()[it] }
val MediaItem.title: String? get() = mediaMetadata.title?.toString()
val MediaItem.subtitle: String? get() = mediaMetadata.subtitle?.toString()
val MediaItem.seriesTitle: String? get() = mediaMetadata.extras?.getString("com.calrirex.media.metadata.SERIES_TITLE")

/**
 * Returns parameters for analytics events, extended with the item's stored event params.
 */
val MediaItem.eventParams: Map<String, Any?> get() {
    val baseParams = mapOf(
        "item_id" to mediaId,
        "title" to title,
        "series_id" to seriesId,
        "series_title" to seriesTitle,
        "item_type" to contentType?.value
    )
    val extraParams = mediaMetadata.extras?.getBundle("com.calrirex.media.metadata.EVENT_PARAMS")?.toMap()

    // The base keys are always present, even with null values; extendWith receives null when no
    // EVENT_PARAMS bundle was stored.
    return baseParams.extendWith(extraParams)
}

/**
 * Only dailies store this bundle, so content items return null.
 */
val MediaItem.requestData: Map<String, Any?>? get() {
    return mediaMetadata.extras?.getBundle("com.calrirex.media.metadata.REQUEST_DATA")?.toMap()
}

/**
 * Whether the item is not empty, is marked playable and has a media URI.
 */
val MediaItem.isPlayable: Boolean get() = !isEmpty && (mediaMetadata.isPlayable == true) && (mediaUri != null)

/**
 * Compares by equality with MediaItem.EMPTY, not by identity.
 */
val MediaItem.isEmpty: Boolean get() = this == MediaItem.EMPTY

/**
 * Whether the item has a next item.
 */
val MediaItem?.hasNext: Boolean get() = !this?.nextMediaId.isNullOrEmpty()

/**
 * Whether the item has a previous item.
 */
val MediaItem?.hasPrevious: Boolean get() = !this?.previousMediaId.isNullOrEmpty()

/**
 * Whether the item's series is playable.
 */
val MediaItem?.isSeriesPlayable: Boolean get() = (this?.mediaMetadata?.extras?.getBoolean("com.calrirex.media.metadata.SERIES_PLAYABLE") == true)
