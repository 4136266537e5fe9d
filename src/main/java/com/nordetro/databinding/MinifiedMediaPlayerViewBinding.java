/*
 * Exposes the views of the minified_media_player_view layout as typed fields, so callers reach the
 * album art, title texts, buttons and progress indicators without looking them up. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that one layout resource, and the bind
 * overloads wrap a view that was already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so instances come from the
 * subclass the data binding runtime maps to this layout, and the constructor only stores the views
 * it is handed.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.nordetro.R;

/**
 * Declares no bindable variables, so this type only holds view references for the layout.
 */
@SuppressWarnings("unchecked")
public abstract class MinifiedMediaPlayerViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView albumArtImageView;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final Barrier mediaContentBarrier;

  @NonNull
  public final MaterialButton playPauseButton;

  @NonNull
  public final MaterialCardView playerContainer;

  @NonNull
  public final FrameLayout playerViewContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Arguments are stored in the order they are declared, and the subclass casts each view out of
   * its bindings array in this same order.
   */
  protected MinifiedMediaPlayerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView albumArtImageView, MaterialButton closeButton, ProgressBar loadingView,
      Barrier mediaContentBarrier, MaterialButton playPauseButton,
      MaterialCardView playerContainer, FrameLayout playerViewContainer, ProgressBar progressBar,
      TextView subtitleView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumArtImageView = albumArtImageView;
    this.closeButton = closeButton;
    this.loadingView = loadingView;
    this.mediaContentBarrier = mediaContentBarrier;
    this.playPauseButton = playPauseButton;
    this.playerContainer = playerContainer;
    this.playerViewContainer = playerViewContainer;
    this.progressBar = progressBar;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  /**
   * Attaches the inflated layout under root only when attachToRoot is true, and uses the default
   * binding component.
   */
  @NonNull
  public static MinifiedMediaPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the component is passed unchanged to inflateInternal, which returns the
   * binding typed by the generic argument.
   */
  @Deprecated
  @NonNull
  public static MinifiedMediaPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MinifiedMediaPlayerViewBinding>inflateInternal(inflater, R.layout.minified_media_player_view, root, attachToRoot, component);
  }

  @NonNull
  public static MinifiedMediaPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MinifiedMediaPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the returned root view is detached and the
    // caller must add it somewhere.
    return ViewDataBinding.<MinifiedMediaPlayerViewBinding>inflateInternal(inflater, R.layout.minified_media_player_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static MinifiedMediaPlayerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MinifiedMediaPlayerViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from minified_media_player_view, because the
    // layout id decides which binding class ViewDataBinding.bind creates.
    return (MinifiedMediaPlayerViewBinding)bind(component, view, R.layout.minified_media_player_view);
  }
}
