/*
 * Exposes a playback client's LiveData streams to the UI and adds a polled progress stream. From
 * construction onwards it samples the client's position and duration every 200 ms on the main
 * looper and posts a PlaybackProgress only when a sample differs from the last one. The loop runs
 * until onCleared removes the shared callback. Saved progress is read per user and media ID from
 * the DAO, and Factory builds the ViewModel from the same three dependencies.
 */
package com.nordetro.features.media.viewmodels

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.media3.common.MediaItem
import com.calrirex.media.data.PlaybackProgress
import com.calrirex.media.data.PlaybackState
import com.calrirex.media.providers.MediaPlaybackStateProvider
import com.nordetro.common.livedata.SingleEvent
import com.nordetro.common.viewmodels.BaseViewModel
import com.nordetro.features.authentication.SessionManager
import com.nordetro.features.media.clients.MediaPlaybackClient
import com.nordetro.features.media.data.MediaControlsState
import com.nordetro.features.media.data.MediaSessionState
import com.nordetro.features.media.data.db.MediaPlaybackStateDao

/**
 * ViewModel that controls the playback of media player.
 *
 * @property playbackState shows the current state of media playback for a user interface.
 * @property isPlayingAd whether we are playing back an in-stream ad.
 */
class MediaPlaybackViewModel(
  private val client: MediaPlaybackClient,
  private val sessionManager: SessionManager,
  private val mediaPlaybackStateDao: MediaPlaybackStateDao
) : BaseViewModel(), MediaPlaybackStateProvider {
  override val nowPlaying: LiveData<MediaItem> = client.nowPlaying
  override val playbackState: LiveData<PlaybackState> = client.playbackState
  val mediaSessionState: LiveData<SingleEvent<MediaSessionState>> = client.mediaSessionState
  val mediaControlsState: LiveData<MediaControlsState> = client.mediaControlsState
  val sleepTimeoutMs = client.sleepTimeoutMs
  val isPlayingAd = client.isPlayingAd
  val playbackSpeed = client.playbackSpeed
  val repeatCurrentMedia = client.repeatCurrentMedia
  val shuffle = client.shuffle
  val mute = client.mute
  private val playbackProgressInternal = MutableLiveData(PlaybackProgress.EMPTY)
  override val playbackProgress: LiveData<PlaybackProgress>
    get() = playbackProgressInternal
  /**
   * A null client ID becomes an empty string, so callers never see null.
   */
  override val currentMediaId: String
    get() = client.currentMediaId.orEmpty()

  private val handler = Handler(Looper.getMainLooper())
  /**
   * One Runnable instance is kept so that postDelayed and removeCallbacks refer to the same
   * object.
   */
  private val updatePlaybackProgressAction = Runnable { updatePlaybackProgress() }

  init {
    // Runs one sample synchronously, and that call schedules every later one.
    updatePlaybackProgress()
  }

  override fun onCleared() {
    // Ends the self-rescheduling loop; otherwise the main-looper handler would keep running and
    // referencing this ViewModel after it is cleared.
    handler.removeCallbacks(updatePlaybackProgressAction)
    super.onCleared()
  }

  override fun getLastPlaybackProgress(mediaId: String): LiveData<PlaybackProgress?> = liveData {
    // With no signed-in user the block returns without emitting, so observers receive no value at
    // all.
    val userId = sessionManager.currentUserIfAvailable?.id ?: return@liveData
    // A missing row maps to zero progress for the requested ID, e.g. media "a" with no row gives
    // PlaybackProgress("a", 0, 0).
    emitSource(mediaPlaybackStateDao.getMediaPlaybackStateAsLiveData(userId, mediaId).map {
      PlaybackProgress(
        mediaId = it?.mediaId ?: mediaId,
        playbackPositionMs = it?.playbackPositionMs ?: 0,
        mediaDurationMs = it?.mediaDurationMs ?: 0
      )
    })
  }

  // Publishes the current position when it changes, then reschedules itself on the main looper.
  private fun updatePlaybackProgress() {
    val mediaId = currentMediaId.orEmpty()
    val playbackPositionMs = client.currentPlaybackPositionMs
    val mediaDurationMs = client.currentMediaDurationMs
    // Samples where position exceeds duration are dropped, e.g. 5000 ms of 3000 ms; 3000 of 3000
    // is posted if it changed.
    if (isPlaybackProgressChanged(playbackPositionMs, mediaDurationMs) && playbackPositionMs <= mediaDurationMs) {
      playbackProgressInternal.postValue(
        PlaybackProgress(
          mediaId = mediaId,
          playbackPositionMs = playbackPositionMs,
          mediaDurationMs = mediaDurationMs
        )
      )
    }

    // Rescheduled whether or not a value was posted, so polling never stops on its own.
    handler.postDelayed(updatePlaybackProgressAction, PLAYBACK_PROGRESS_UPDATE_INTERVAL_MS)
  }

  private fun isPlaybackProgressChanged(playbackPositionMs: Long, mediaDurationMs: Long): Boolean {
    return playbackProgressInternal.value.let {
      // The media ID is not compared, so a new item with the same position and duration posts
      // nothing.
      it == null || it.playbackPositionMs != playbackPositionMs || it.mediaDurationMs != mediaDurationMs
    }
  }

  class Factory(
    private val client: MediaPlaybackClient,
    private val sessionManager: SessionManager,
    private val mediaPlaybackStateDao: MediaPlaybackStateDao
  ) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Ignores modelClass and always returns this ViewModel, cast unchecked to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      @Suppress("UNCHECKED_CAST")
      return MediaPlaybackViewModel(client, sessionManager, mediaPlaybackStateDao) as T
    }
  }

  companion object {
    private const val PLAYBACK_PROGRESS_UPDATE_INTERVAL_MS = 200L
  }
}
