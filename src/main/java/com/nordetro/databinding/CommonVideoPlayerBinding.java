/*
 * Declares the binding contract for the item_video_player_view layout: a final reference to its
 * media3 PlayerView and one bindable variable of type CommonVideoPlayer. setViewModel is abstract
 * and implemented by the concrete subclass. Every inflate overload ends in
 * ViewDataBinding.inflateInternal for item_video_player_view, and every bind overload ends in
 * ViewDataBinding.bind for the same layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The player view is exposed for callers to wire to a
 * player directly.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.nordetro.R;
import com.nordetro.module.home.shared.commonvideoplayer.CommonVideoPlayer;

public abstract class CommonVideoPlayerBinding extends ViewDataBinding {
  /**
   * The only view exposed by this binding; whatever drives playback must attach itself to it.
   */
  @NonNull
  public final PlayerView playerView;

  /**
   * Read back through getViewModel; the concrete binding stores it without updating any view.
   */
  @Bindable
  protected CommonVideoPlayer mViewModel;

  protected CommonVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerView playerView) {
    // The player view is assigned after the superclass is built, before the subclass schedules its
    // first bind.
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
  }

  public abstract void setViewModel(@Nullable CommonVideoPlayer viewModel);

  @Nullable
  public CommonVideoPlayer getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CommonVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so the inflated layout gets the same binding component as other
    // layouts.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot lets the caller receive a binding whose root is already
    // added.
    return ViewDataBinding.<CommonVideoPlayerBinding>inflateInternal(inflater, R.layout.item_video_player_view, root, attachToRoot, component);
  }

  @NonNull
  public static CommonVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component form without a parent returns an unattached root.
    return ViewDataBinding.<CommonVideoPlayerBinding>inflateInternal(inflater, R.layout.item_video_player_view, null, false, component);
  }

  public static CommonVideoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonVideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from item_video_player_view, since that layout id
    // selects the binding class.
    return (CommonVideoPlayerBinding)bind(component, view, R.layout.item_video_player_view);
  }
}
