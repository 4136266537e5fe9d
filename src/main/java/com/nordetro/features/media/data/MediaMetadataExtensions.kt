/*
 * Reads app-specific values out of a MediaMetadata's extras Bundle, each under its own namespaced
 * key. Every getter returns null when extras is absent, except isSeriesPlayable, which returns
 * false. Enum values are stored as ordinal ints and mapped back by indexing values(). Nested
 * bundles come back as maps through toMap.
 */
package com.nordetro.features.media.data

import androidx.media3.common.MediaMetadata
import com.calrirex.analytics.data.toMap
import com.calrirex.media.data.ContentType
import com.calrirex.media.data.MediaType
import com.calrirex.media.data.VideoOrientation

/**
 * Whoever fills extras must use these exact keys and the types the getters read: String, Boolean,
 * Int ordinal or Bundle.
 */
const val MEDIA_METADATA_KEY_PREVIOUS_MEDIA_ID = "com.calrirex.media.metadata.PREVIOUS_MEDIA_ID"
const val MEDIA_METADATA_KEY_NEXT_MEDIA_ID = "com.calrirex.media.metadata.NEXT_MEDIA_ID"
const val MEDIA_METADATA_KEY_SERIES_ID = "com.calrirex.media.metadata.SERIES_ID"
const val MEDIA_METADATA_KEY_SERIES_TITLE = "com.calrirex.media.metadata.SERIES_TITLE"
const val MEDIA_METADATA_KEY_SERIES_PLAYABLE = "com.calrirex.media.metadata.SERIES_PLAYABLE"
const val MEDIA_METADATA_KEY_MEDIA_TYPE = "com.calrirex.media.metadata.MEDIA_TYPE"
const val MEDIA_METADATA_KEY_CONTENT_TYPE = "com.calrirex.media.metadata.CONTENT_TYPE"
const val MEDIA_METADATA_KEY_VIDEO_ORIENTATION = "com.calrirex.media.metadata.VIDEO_ORIENTATION"
const val MEDIA_METADATA_KEY_EVENT_PARAMS = "com.calrirex.media.metadata.EVENT_PARAMS"
const val MEDIA_METADATA_KEY_REQUEST_DATA = "com.calrirex.media.metadata.REQUEST_DATA"

val MediaMetadata.previousMediaId: String?
    get() = extras?.getString(MEDIA_METADATA_KEY_PREVIOUS_MEDIA_ID)

val MediaMetadata.nextMediaId: String?
    get() = extras?.getString(MEDIA_METADATA_KEY_NEXT_MEDIA_ID)

val MediaMetadata.seriesId: String?
    get() = extras?.getString(MEDIA_METADATA_KEY_SERIES_ID)

val MediaMetadata.seriesTitle: String?
    get() = extras?.getString(MEDIA_METADATA_KEY_SERIES_TITLE)

/**
 * Bundle.getBoolean already yields false for a missing key, so the result is false both when
 * extras is null and when the key is absent.
 */
val MediaMetadata.isSeriesPlayable: Boolean
    get() = extras?.getBoolean(MEDIA_METADATA_KEY_SERIES_PLAYABLE) ?: false

/**
 * Bundle.getInt yields 0 for a missing key, so extras without this key give the first MediaType
 * constant rather than null. A stored 2 gives values()[2], and an ordinal outside the enum's range
 * throws.
 */
val MediaMetadata.mediaTypeCompat: MediaType?
    get() = extras?.getInt(MEDIA_METADATA_KEY_MEDIA_TYPE)?.let { MediaType.values()[it] }

val MediaMetadata.contentType: ContentType?
    get() = extras?.getInt(MEDIA_METADATA_KEY_CONTENT_TYPE)?.let { ContentType.values()[it] }

val MediaMetadata.videoOrientation: VideoOrientation?
    get() = extras?.getInt(MEDIA_METADATA_KEY_VIDEO_ORIENTATION)?.let { VideoOrientation.values()[it] }

/**
 * Null when extras is null or the key holds no Bundle.
 */
val MediaMetadata.eventParams: Map<String, Any?>?
    get() = extras?.getBundle(MEDIA_METADATA_KEY_EVENT_PARAMS)?.toMap()

val MediaMetadata.requestData: Map<String, Any?>?
    get() = extras?.getBundle(MEDIA_METADATA_KEY_REQUEST_DATA)?.toMap()
