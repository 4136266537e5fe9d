/*
 * Stores MediaType in Room as its enum ordinal integer and turns that integer back into the enum.
 */
package com.nordetro.features.media.data.db

import androidx.room.TypeConverter

import com.calrirex.media.data.MediaType

/**
 * Room converters for [MediaType].
 */
object MediaConverters {

    @JvmStatic
    @TypeConverter
    fun fromMediaType(mediaType: MediaType): Int {
        return mediaType.ordinal
    }

    @JvmStatic
    @TypeConverter
    fun toMediaType(mediaTypeOrdinal: Int): MediaType {
        // An integer outside the enum's range throws, and reordering MediaType's constants changes
        // which type an already stored number maps to.
        return MediaType.values()[mediaTypeOrdinal]
    }
}
