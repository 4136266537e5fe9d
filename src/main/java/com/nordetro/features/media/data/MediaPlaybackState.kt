/*
 * Keeps one saved playback position per user and media item, stored by Room in
 * media_playback_states and also passed as a Parcelable. The composite key (user_id, media_id)
 * makes a second row for the same pair a key conflict, and series_id is indexed for lookups by
 * series. writeToParcel and createFromParcel must keep the same field order and types, or each
 * field reads the wrong slot.
 */
package com.nordetro.features.media.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.TypeConverters
import com.calrirex.media.data.MediaType
import com.nordetro.features.media.data.db.MediaConverters
import org.threeten.bp.Instant

@Entity(tableName = "media_playback_states", primaryKeys = ["user_id", "media_id"], indices = [Index(value = ["series_id"])])
@TypeConverters(MediaConverters::class)
data class MediaPlaybackState(
    @ColumnInfo(name = "user_id") val userId: String,
    @ColumnInfo(name = "media_id") val mediaId: String,
    @ColumnInfo(name = "media_type", defaultValue = "0") val mediaType: MediaType,
    @ColumnInfo(name = "previous_media_id") val previousMediaId: String?,
    @ColumnInfo(name = "next_media_id") val nextMediaId: String?,
    @ColumnInfo(name = "series_id") val seriesId: String?,
    val title: String,
    @ColumnInfo(name = "playback_position_ms") val playbackPositionMs: Long,
    @ColumnInfo(name = "media_duration_ms") val mediaDurationMs: Long,
    @ColumnInfo(name = "created_at") val createdAt: Instant = Instant.now(),
    @ColumnInfo(name = "updated_at") val updatedAt: Instant = Instant.now()
) : Parcelable {

    /**
     * The parcel holds no file descriptors, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(mediaId)
        // The enum goes by name and is read back with MediaType.valueOf, which throws on a name
        // the enum lacks.
        parcel.writeString(mediaType.name)
        parcel.writeString(previousMediaId)
        parcel.writeString(nextMediaId)
        parcel.writeString(seriesId)
        parcel.writeString(title)
        parcel.writeLong(playbackPositionMs)
        parcel.writeLong(mediaDurationMs)
        // Instant is Serializable, so it is parcelled with writeSerializable and cast back to
        // Instant on read.
        parcel.writeSerializable(createdAt)
        parcel.writeSerializable(updatedAt)
    }

    companion object CREATOR : Parcelable.Creator<MediaPlaybackState> {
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
