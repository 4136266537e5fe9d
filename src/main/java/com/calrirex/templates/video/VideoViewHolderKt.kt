/*
 * Builds a Media3 MediaItem from a Video template's background and loads it into, or clears it
 * from, an ExoPlayer. prepareVideo sets the item at a start position and prepares it paused.
 * clearMedia undoes that by pausing, stopping and removing all items.
 */
@file:JvmName("VideoViewHolderKt")

package com.calrirex.templates.video

import android.net.Uri

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.exoplayer.ExoPlayer

import com.calrirex.analytics.data.toBundle
import com.calrirex.network.features.templates.Video

private fun Video.toMediaItem(): MediaItem {
  val videoUrl = background?.videoUrl
  val videoAdUrl = background?.videoAdUrl

  return when {
    // A null or empty video URL gives the empty item, with no metadata or ad tag.
    videoUrl.isNullOrEmpty() -> MediaItem.EMPTY

    else -> MediaItem.Builder()
      .apply {
        setMediaId(videoUrl)
        setUri(videoUrl)
        setMediaMetadata(
          MediaMetadata.Builder()
            .setIsPlayable(true)
            .setExtras(metricsProperties?.toBundle())
            .build(),
        )

        // The ad configuration is added only when an ad tag URL is present.
        if (!videoAdUrl.isNullOrEmpty()) {
          setAdsConfiguration(MediaItem.AdsConfiguration.Builder(Uri.parse(videoAdUrl)).build())
        }
      }
      .build()
  }
}

internal fun ExoPlayer.prepareVideo(
  video: Video,
  startPlaybackPositionMs: Long,
) {
  setMediaItem(video.toMediaItem(), startPlaybackPositionMs)
  prepare()
  playWhenReady = false
}

internal fun ExoPlayer.clearMedia() {
  pause()
  stop()
  clearMediaItems()
}
