package com.nordetro.features.media.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.nordetro.features.media.data.MediaPlaybackState

import org.threeten.bp.Instant

/**
 * [Dao] for [MediaPlaybackState] entities.
 */
@Dao
interface MediaPlaybackStateDao {

    /**
     * IGNORE makes a conflicting insert return -1 instead of replacing the row;
     * insertOrUpdateMediaPlaybackState relies on that.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertMediaPlaybackState(mediaPlaybackState: MediaPlaybackState): Long

    /**
     * Expects at most one row per user and media pair; otherwise Room returns only the first.
     */
    @Query("SELECT * FROM media_playback_states WHERE user_id = :userId AND media_id = :mediaId")
    suspend fun getMediaPlaybackState(userId: String, mediaId: String): MediaPlaybackState?

    @Query("SELECT * FROM media_playback_states WHERE user_id = :userId AND series_id = :seriesId ORDER BY updated_at DESC LIMIT 1")
    suspend fun getLastMediaPlaybackStateInSeries(userId: String, seriesId: String): MediaPlaybackState?

    /**
     * Returns all the [MediaPlaybackState] of the user, most recently updated first.
     */
    @Query("SELECT * FROM media_playback_states WHERE user_id = :userId ORDER BY updated_at DESC")
    suspend fun getMediaPlaybackStates(userId: String): List<MediaPlaybackState>

    /**
     * Returns a list of all the [MediaPlaybackState] associated with the user and series.
     */
    @Query("SELECT * FROM media_playback_states WHERE user_id = :userId AND series_id = :seriesId ORDER BY updated_at DESC")
    suspend fun getMediaPlaybackStatesInSeries(userId: String, seriesId: String): List<MediaPlaybackState>

    /**
     * Scoped to the user, so another user's state for the same media is kept.
     */
    @Query("DELETE FROM media_playback_states WHERE user_id = :userId AND media_id = :mediaId")
    suspend fun deleteMediaPlaybackState(userId: String, mediaId: String)

    /**
     * Clears every playback state of the user, across all series.
     */
    @Query("DELETE FROM media_playback_states WHERE user_id = :userId")
    suspend fun deleteMediaPlaybackStates(userId: String)

    /**
     * Emits null while no row exists and emits again whenever the table changes.
     */
    @Query("SELECT * FROM media_playback_states WHERE user_id = :userId AND media_id = :mediaId")
    fun getMediaPlaybackStateAsLiveData(userId: String, mediaId: String): LiveData<MediaPlaybackState?>

    /**
     * Only these columns change; the series and media type stay as first inserted.
     */
    @Query("UPDATE media_playback_states SET previous_media_id = :previousMediaId, next_media_id = :nextMediaId, playback_position_ms = :playbackPositionMs, updated_at = :updatedAt WHERE user_id = :userId AND media_id = :mediaId")
    suspend fun updateMediaPlaybackState(userId: String, mediaId: String, previousMediaId: String?, nextMediaId: String?, playbackPositionMs: Long, updatedAt: Instant)

    /**
     * Copies the mutable fields of the entity into the column update, matched by user and media
     * ids.
     */
    suspend fun updateMediaPlaybackState(mediaPlaybackState: MediaPlaybackState) = updateMediaPlaybackState(
        userId = mediaPlaybackState.userId,
        mediaId = mediaPlaybackState.mediaId,
        previousMediaId = mediaPlaybackState.previousMediaId,
        nextMediaId = mediaPlaybackState.nextMediaId,
        playbackPositionMs = mediaPlaybackState.playbackPositionMs,
        updatedAt = mediaPlaybackState.updatedAt,
    )

    /**
     * Inserts the provided [mediaPlaybackState] or updates it if there's an existing media state for the given media.
     */
    suspend fun insertOrUpdateMediaPlaybackState(mediaPlaybackState: MediaPlaybackState) {
        // A conflicting existing row makes this return -1 without writing.
        val insertResult = insertMediaPlaybackState(mediaPlaybackState)
        if (insertResult == -1L) { // Means that row for media playback state was not inserted because the [mediaId] needs to be updated instead
            // Falls back to updating the existing row so the newest position and links are kept.
            updateMediaPlaybackState(mediaPlaybackState)
        }
    }

}
