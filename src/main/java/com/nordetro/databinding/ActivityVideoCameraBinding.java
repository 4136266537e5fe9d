/*
 * Holds direct references to the views of the video camera layout: the texture view, timer text,
 * progress seek bar, top container and the close, flash, flip and video image views. inflate
 * builds the view tree and hands it to bind. bind looks up each required child by id and builds
 * the binding only when all eight are present. Nothing here listens for data; callers use the
 * public fields directly.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordetro.R;
import com.nordetro.module.home.post.videocapture.AutoFitTextureView;

public final class ActivityVideoCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SeekBar animateProgressBar;

  @NonNull
  public final AppCompatImageView closeCamera;

  @NonNull
  public final AppCompatImageView flashIcon;

  @NonNull
  public final AppCompatImageView flipCamera;

  @NonNull
  public final AutoFitTextureView texture;

  @NonNull
  public final TextView timerTv;

  @NonNull
  public final RelativeLayout topContainer;

  @NonNull
  public final AppCompatImageView video;

  private ActivityVideoCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull SeekBar animateProgressBar, @NonNull AppCompatImageView closeCamera,
      @NonNull AppCompatImageView flashIcon, @NonNull AppCompatImageView flipCamera,
      @NonNull AutoFitTextureView texture, @NonNull TextView timerTv,
      @NonNull RelativeLayout topContainer, @NonNull AppCompatImageView video) {
    this.rootView = rootView;
    this.animateProgressBar = animateProgressBar;
    this.closeCamera = closeCamera;
    this.flashIcon = flashIcon;
    this.flipCamera = flipCamera;
    this.texture = texture;
    this.timerTv = timerTv;
    this.topContainer = topContainer;
    this.video = video;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from one, and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are created for it. Attaching is done
    // separately below, so the same path works whether or not the caller wants the root added.
    View root = inflater.inflate(R.layout.activity_video_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCameraBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id that was not
    // found.
    int id;
    // Each lookup breaks out of this block on the first missing view and skips construction. Later
    // views are not checked, so only the first missing id in this order is reported.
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

      id = R.id.flash_icon;
      AppCompatImageView flashIcon = ViewBindings.findChildViewById(rootView, id);
      if (flashIcon == null) {
        break missingId;
      }

      id = R.id.flip_camera;
      AppCompatImageView flipCamera = ViewBindings.findChildViewById(rootView, id);
      if (flipCamera == null) {
        break missingId;
      }

      id = R.id.texture;
      AutoFitTextureView texture = ViewBindings.findChildViewById(rootView, id);
      if (texture == null) {
        break missingId;
      }

      id = R.id.timer_tv;
      TextView timerTv = ViewBindings.findChildViewById(rootView, id);
      if (timerTv == null) {
        break missingId;
      }

      id = R.id.top_container;
      RelativeLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.video;
      AppCompatImageView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      return new ActivityVideoCameraBinding((RelativeLayout) rootView, animateProgressBar,
          closeCamera, flashIcon, flipCamera, texture, timerTv, topContainer, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing view by its resource name, for example
    // com.nordetro:id/timer_tv if that child is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
