package com.nordetro.module.home.shared.commonvideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import com.nordetro.databinding.CommonVideoPlayerBinding;
import com.nordetro.views.players.CommonPlayerLifeCycleObserver;

/**
 * A view that plays one video URL in the player layout (item_video_player_view). The player is
 * handed to CommonPlayerLifeCycleObserver, which pauses and releases it with the screen.
 */
public class CommonVideoPlayer extends FrameLayout {

    private final CommonVideoPlayerBinding binding;
    private ExoPlayer player;

    public CommonVideoPlayer(Context context) {
        this(context, null);
    }

    public CommonVideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = CommonVideoPlayerBinding.inflate(LayoutInflater.from(context), this, true);
        // The layout binds to this view itself.
        binding.setViewModel(this);
    }

    public void initializeMediaUrl(String mediaUrl) {
        // One player per view, created with the first URL; later calls reuse it and swap the
        // media.
        if (player == null) {
            player = new ExoPlayer.Builder(getContext()).build();
            binding.playerView.setPlayer(player);
            // Registered only once, when the player is created.
            CommonPlayerLifeCycleObserver.getInstance().setPlayer(player);
        }
        // Replaces any current item. Playback starts as soon as preparing finishes.
        player.setMediaItem(MediaItem.fromUri(mediaUrl));
        player.prepare();
        player.setPlayWhenReady(true);
    }
}
