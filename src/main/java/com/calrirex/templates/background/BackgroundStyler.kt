/*
 * Data-binding adapters turn a template Background and Border into card stacking order, stroke,
 * image, Lottie animation, gradient color and a looping muted video layer. Each adapter hides its
 * view when its part of the background is missing and shows it otherwise, except the video view,
 * whose visibility follows player state. The video path creates one ExoPlayer per bound URL,
 * releasing any player already attached to the view first, reading through the shared media cache
 * and never playing audio.
 */
package com.calrirex.templates.background

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.GradientDrawable.Orientation.BL_TR
import android.graphics.drawable.GradientDrawable.Orientation.LEFT_RIGHT
import android.graphics.drawable.GradientDrawable.Orientation.TL_BR
import android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.card.MaterialCardView
import com.calrirex.configurableui.load
import com.calrirex.configurableui.parseColor
import com.calrirex.configurableui.parseColors
import com.calrirex.configurations.px
import com.calrirex.configurations.PrayTheme
import com.calrirex.configurations.bindings.setBorder as setCardViewBorder
import com.calrirex.configurations.data.toDrawable
import com.calrirex.configurations.getColorList
import com.calrirex.media.providers.CacheProvider
import com.calrirex.media.muted
import com.calrirex.network.features.templates.Background
import com.calrirex.network.features.templates.Border
import com.calrirex.network.features.templates.GradientDirection
import com.calrirex.network.toJsonString
import com.calrirex.templates.R

/**
 * Stacks the four background layers by ascending order value: each view is brought to front in
 * turn, so the largest value ends on top. For video 2, image 1, animation 3, colors 0 the calls
 * run colors, image, video, animation, leaving animation topmost. A null order keeps the existing
 * stacking.
 */
@BindingAdapter("order")
internal fun MaterialCardView.setOrder(order: Background.Styles.Order?) {
    if (order == null) {
        return
    }

    val videoView = findViewById<View>(R.id.video_view)
    val imageView = findViewById<View>(R.id.image_view)
    val animationView = findViewById<View>(R.id.animation_view)
    val backgroundColorsView = findViewById<View>(R.id.foreground_view)

    listOf(
        order.video to videoView,
        order.image to imageView,
        order.animation to animationView,
        order.backgroundColors to backgroundColorsView,
    )
        .sortedBy { (order, _) -> order }
        .map { (_, view) -> view }
        .forEach(View::bringToFront)
}

@BindingAdapter("border")
internal fun MaterialCardView.setBorder(border: Border?) {
    // No token means a raw border: width in px, 0 when border or width is missing, plus the parsed
    // color. The divider token leaves the stroke as it is, and any other token is styled by the
    // shared configuration adapter.
    when (val borderStyleToken = border?.borderStyleToken) {
        null -> {
            strokeWidth = border?.width?.px ?: 0
            strokeColor = border?.getBorderColor().parseColor()
        }

        "border_divider" -> {}
        else -> setCardViewBorder(
            token = borderStyleToken,
        )
    }
}

@BindingAdapter("background")
internal fun ImageView.setBackground(background: Background?) {
    // A null or empty URL hides the image instead of loading nothing into it.
    if (background?.imageUrl.isNullOrEmpty()) {
        visibility = View.GONE
        return
    }

    visibility = View.VISIBLE
    load(background?.imageUrl)
}

@BindingAdapter("background")
internal fun LottieAnimationView.setBackground(background: Background?) {
    // A background without an animation hides the view and skips playback.
    val animation = background?.animation ?: run {
        visibility = View.GONE
        return
    }

    visibility = View.VISIBLE
    val animationData = animation.data
    when {
        animationData?.isNotEmpty() == true -> {
            val animationJsonString = animationData.toJsonString()
            // The JSON string also serves as Lottie's cache key, so identical inline data reuses
            // the parsed composition.
            setAnimationFromJson(animationJsonString, animationJsonString)
        }

        getAnimationRawResourceId(animationUrl = animation.url) != 0 -> {
            val rawAnimationId = getAnimationRawResourceId(animationUrl = animation.url)
            setAnimation(rawAnimationId)
        }

        else -> setAnimationFromUrl(animation.url)
    }
    // 0 plays the animation once; INFINITE restarts it until stopped.
    repeatCount = if (animation.loop) LottieDrawable.INFINITE else 0
    playAnimation()
}

@BindingAdapter("background")
internal fun View.setBackground(background: Background?) {
    if (background == null) {
        visibility = View.GONE
        return
    }

    visibility = View.VISIBLE
    // Color tokens and parsed raw colors both go to the theme to resolve one list; a null result
    // leaves the view with no background drawable.
    val colors = PrayTheme.getColorList(
        background.styles.backgroundColorTokens,
        background.styles.backgroundColors.parseColors(),
    )
    val drawable = colors?.toDrawable(background.styles.gradientDrawableOrientation)
    this.background = drawable
}

@BindingAdapter("background")
internal fun PlayerView.setBackground(background: Background?) {
    // Returns early when isInVideo is true, leaving any current player and visibility as they are.
    if (background?.isInVideo == true) {
        return
    }

    val videoUrl = background?.videoUrl
    // With no URL the view is hidden and its player released and detached, so a player from an
    // earlier binding does not keep running.
    if (videoUrl.isNullOrEmpty()) {
        visibility = View.GONE
        player?.releasePlayer()
        player = null
        return
    }

    // Visibility is not set here; the player listener shows the view once buffering starts.
    setUpExoPlayer(
        playerView = this,
        videoUrl = videoUrl,
    )
}

/**
 * Returns 0 for a missing URL or a last path segment without an extension.
 */
private fun getAnimationRawResourceId(animationUrl: String?): Int {
    if (animationUrl.isNullOrEmpty()) {
        return 0
    }

    val urlFileName = Uri.parse(animationUrl).lastPathSegment
    if (urlFileName == null || !urlFileName.contains(".")) {
        return 0
    }
    // The file name is derived, but no raw resource id is resolved, so animations load from their URL
    val animationName = urlFileName.substring(0, urlFileName.lastIndexOf(".")).lowercase()
    return 0
}

/**
 * Matches the lowercased direction against each GradientDirection string; null styles, a null
 * direction or any other value give TOP_BOTTOM.
 */
private val Background.Styles?.gradientDrawableOrientation: GradientDrawable.Orientation
    get() = when (this?.gradientDirection?.lowercase()) {
        GradientDirection.LEFT_TO_RIGHT.directionString -> LEFT_RIGHT
        GradientDirection.TOP_TO_BOTTOM.directionString -> TOP_BOTTOM
        GradientDirection.TOP_LEFT_TO_BOTTOM_RIGHT.directionString -> TL_BR
        GradientDirection.BOTTOM_LEFT_TO_TOP_RIGHT.directionString -> BL_TR
        else -> TOP_BOTTOM
    }

private val Border?.gradientDrawableOrientation: GradientDrawable.Orientation
    get() = when (this?.gradientDirection?.lowercase()) {
        GradientDirection.LEFT_TO_RIGHT.directionString -> LEFT_RIGHT
        GradientDirection.TOP_TO_BOTTOM.directionString -> TOP_BOTTOM
        GradientDirection.TOP_LEFT_TO_BOTTOM_RIGHT.directionString -> TL_BR
        GradientDirection.BOTTOM_LEFT_TO_TOP_RIGHT.directionString -> BL_TR
        else -> TOP_BOTTOM
    }

private fun setUpExoPlayer(
    playerView: PlayerView,
    videoUrl: String,
) {
    // Shows the view only while buffering or ready and hides it when idle or ended, so a failed or
    // stopped load leaves no empty player surface.
    val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                ExoPlayer.STATE_IDLE, ExoPlayer.STATE_ENDED -> {
                    playerView.visibility = View.GONE
                }

                ExoPlayer.STATE_BUFFERING, ExoPlayer.STATE_READY -> {
                    playerView.visibility = View.VISIBLE
                }

                else -> Unit
            }
        }
    }

    // Releases the view's previous player before replacing it, since a released player cannot be
    // reused and an unreleased one would keep its resources.
    playerView.player?.releasePlayer()
    val exoPlayer = createExoPlayer(
        context = playerView.context,
    ).also { exoPlayer ->
        exoPlayer.addListener(playerListener)
        playerView.player = exoPlayer
    }
    exoPlayer.playVideo(videoUrl)
}

/**
 * Pauses, stops and clears items before release; afterwards the instance is unusable, so callers
 * drop or replace the reference.
 */
private fun Player.releasePlayer() {
    pause()
    stop()
    clearMediaItems()
    release()
}

private fun createExoPlayer(context: Context): ExoPlayer {
    // Buffers at least 30 s and at most 60 s, starts playback after 2.5 s and resumes after a
    // rebuffer once 5 s are loaded.
    val loadControl = DefaultLoadControl.Builder()
        .setBufferDurationsMs(
            30_000,
            60_000,
            2_500,
            5_000,
        )
        .build()

    // Reads go through the shared media cache with an HTTP upstream. Cross-protocol redirects are
    // allowed, so an http URL redirecting to https still loads, and a cache error bypasses the
    // cache instead of failing playback.
    val mediaSourceFactory = DefaultMediaSourceFactory(
        CacheDataSource.Factory()
            .setCache(CacheProvider.getInstance(context).mediaCache)
            .setUpstreamDataSourceFactory(
                DefaultDataSource.Factory(
                    context,
                    DefaultHttpDataSource.Factory().apply {
                        setAllowCrossProtocolRedirects(true)
                    },
                ),
            )
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR),
    )

    return ExoPlayer.Builder(context)
        .setLoadControl(loadControl)
        .setMediaSourceFactory(mediaSourceFactory)
        .setTrackSelector(DefaultTrackSelector(context))
        .build().apply {
            // The audio track type is disabled and the volume muted, and REPEAT_MODE_ALL loops the
            // single item endlessly.
            trackSelectionParameters = trackSelectionParameters.buildUpon()
                .setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, true)
                .build()
            muted = true
            repeatMode = Player.REPEAT_MODE_ALL
        }
}

private fun ExoPlayer.playVideo(videoUrl: String) {
    // The URL doubles as the media id.
    val mediaItem = MediaItem.Builder()
        .setMediaId(videoUrl)
        .setUri(videoUrl)
        .setMediaMetadata(
            MediaMetadata.Builder()
                .setIsPlayable(true)
                .build(),
        )
        .build()
    setMediaItem(mediaItem)
    // prepare starts loading, and playWhenReady makes playback begin as soon as enough is
    // buffered.
    prepare()
    playWhenReady = true
}
