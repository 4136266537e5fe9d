/*
 * Exposes the close-camera image view and the CommonVideoPlayer of the activity_video_player_only
 * layout as final fields, with no bindable variables. Each static inflate or bind overload that
 * omits a component passes DataBindingUtil.getDefaultComponent() to its counterpart. That
 * counterpart creates the binding for that layout, or attaches one to an existing view.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordetro.R;
import com.nordetro.module.home.shared.commonvideoplayer.CommonVideoPlayer;

public abstract class VideoPlayerFeedDataBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeCamera;

  @NonNull
  public final CommonVideoPlayer myPlayer;

  /**
   * The subclass resolves both views from the inflated layout before this constructor runs, and
   * the fields stay fixed for the binding's life.
   */
  protected VideoPlayerFeedDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeCamera, CommonVideoPlayer myPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeCamera = closeCamera;
    this.myPlayer = myPlayer;
  }

  @NonNull
  public static VideoPlayerFeedDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static VideoPlayerFeedDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; otherwise root, if given, only
    // provides layout parameters for the new root view.
    return ViewDataBinding.<VideoPlayerFeedDataBinding>inflateInternal(inflater, R.layout.activity_video_player_only, root, attachToRoot, component);
  }

  @NonNull
  public static VideoPlayerFeedDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static VideoPlayerFeedDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<VideoPlayerFeedDataBinding>inflateInternal(inflater, R.layout.activity_video_player_only, null, false, component);
  }

  public static VideoPlayerFeedDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static VideoPlayerFeedDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of an inflated
    // activity_video_player_only layout.
    return (VideoPlayerFeedDataBinding)bind(component, view, R.layout.activity_video_player_only);
  }
}
