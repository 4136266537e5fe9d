package com.nordetro.features.media.data

import android.os.Parcel
import android.os.Parcelable
import com.calrirex.media.data.MediaType
import org.threeten.bp.Instant

data class MediaPlaybackState(
    val userId: String,
    val mediaId: String,
    val mediaType: MediaType,
    val previousMediaId: String?,
    val nextMediaId: String?,
    val seriesId: String?,
    val title: String,
    val playbackPositionMs: Long,
    val mediaDurationMs: Long,
    val createdAt: Instant = Instant.now(),
    val updatedAt: Instant = Instant.now()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the read order in createFromParcel exactly; adding a field means
     * changing both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(mediaId)
        // Written by name, so it survives enum reordering, but renaming a constant makes valueOf
        // throw on read.
        parcel.writeString(mediaType.name)
        parcel.writeString(previousMediaId)
        parcel.writeString(nextMediaId)
        parcel.writeString(seriesId)
        parcel.writeString(title)
        parcel.writeLong(playbackPositionMs)
        parcel.writeLong(mediaDurationMs)
        // Instants travel as Serializable, which relies on the threetenbp Instant being
        // Serializable.
        parcel.writeSerializable(createdAt)
        parcel.writeSerializable(updatedAt)
    }

    companion object CREATOR : Parcelable.Creator<MediaPlaybackState> {
        /**
         * The !! reads throw if a non-null field was written as null; only the three neighbouring
         * ids may be null.
         */
        override fun createFromParcel(parcel: Parcel): MediaPlaybackState {
            return MediaPlaybackState(
                userId = parcel.readString()!!,
                mediaId = parcel.readString()!!,
                mediaType = MediaType.valueOf(parcel.readString()!!),
                previousMediaId = parcel.readString(),
                nextMediaId = parcel.readString(),
                seriesId = parcel.readString(),
                title = parcel.readString()!!,
                playbackPositionMs = parcel.readLong(),
                mediaDurationMs = parcel.readLong(),
                createdAt = parcel.readSerializable() as Instant,
                updatedAt = parcel.readSerializable() as Instant
            )
        }

        override fun newArray(size: Int): Array<MediaPlaybackState?> {
            return arrayOfNulls(size)
        }
    }
}
