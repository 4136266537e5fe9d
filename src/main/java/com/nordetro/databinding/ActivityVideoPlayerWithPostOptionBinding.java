/*
 * Holds references to the views of the video player layout with a post option: the media3 player
 * view, a seek bar, a close image and a post button. inflate creates the view tree and passes it
 * to bind, which checks that all four children exist before building the binding.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordetro.R;

public final class ActivityVideoPlayerWithPostOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SeekBar animateProgressBar;

  @NonNull
  public final AppCompatImageView closeCamera;

  @NonNull
  public final Button postVideo;

  @NonNull
  public final PlayerView videoPlayer;

  private ActivityVideoPlayerWithPostOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull SeekBar animateProgressBar, @NonNull AppCompatImageView closeCamera,
      @NonNull Button postVideo, @NonNull PlayerView videoPlayer) {
    this.rootView = rootView;
    this.animateProgressBar = animateProgressBar;
    this.closeCamera = closeCamera;
    this.postVideo = postVideo;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerWithPostOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerWithPostOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but attaches the root by hand, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_player_with_post_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerWithPostOptionBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in field order. The first missing one ends the block with id still set
    // to its identifier, and the rest are not looked up.
    missingId: {
      id = R.id.animate_progress_bar;
      SeekBar animateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (animateProgressBar == null) {
        break missingId;
      }

      id = R.id.close_camera;
      AppCompatImageView closeCamera = ViewBindings.findChildViewById(rootView, id);
      if (closeCamera == null) {
        break missingId;
      }

      id = R.id.post_video;
      Button postVideo = ViewBindings.findChildViewById(rootView, id);
      if (postVideo == null) {
        break missingId;
      }

      id = R.id.video_player;
      PlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new ActivityVideoPlayerWithPostOptionBinding((RelativeLayout) rootView,
          animateProgressBar, closeCamera, postVideo, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a layout that lacks one of the four views fails as
    // soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
