/*
 * Holds the views of the background layout — a card container, an image, a Lottie animation, a
 * video player and a foreground view — and the three values bound into them: a Background model, a
 * Border and a rounded-corners flag. Subclasses supply the setters; the getters return the stored
 * fields, which are null until set. Inflate and bind overloads without a component use
 * DataBindingUtil's default one. All of them resolve the binding through ViewDataBinding against
 * R.layout.background.
 */
package com.calrirex.templates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.calrirex.network.features.templates.Background;
import com.calrirex.network.features.templates.Border;
import com.calrirex.templates.R;

public abstract class BackgroundBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MaterialCardView backgroundContainer;

  @NonNull
  public final View foregroundView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final PlayerView videoView;

  /**
   * Set by setModel in the subclass; the same model drives every child view's background.
   */
  @Bindable
  protected Background mModel;

  /**
   * Set by setBorder in the subclass; only the card container uses it.
   */
  @Bindable
  protected Border mBorder;

  /**
   * Boxed, so it may be null; BackgroundBindingImpl treats null as false.
   */
  @Bindable
  protected Boolean mHasRoundedCorners;

  /**
   * Keeps the views passed in by the subclass; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected BackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, MaterialCardView backgroundContainer,
      View foregroundView, ImageView imageView, PlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.backgroundContainer = backgroundContainer;
    this.foregroundView = foregroundView;
    this.imageView = imageView;
    this.videoView = videoView;
  }

  public abstract void setModel(@Nullable Background model);

  @Nullable
  public Background getModel() {
    return mModel;
  }

  public abstract void setBorder(@Nullable Border border);

  @Nullable
  public Border getBorder() {
    return mBorder;
  }

  /**
   * In BackgroundBindingImpl this stores the flag, marks it changed and requests a rebind; the
   * corner radius changes on the next binding pass.
   */
  public abstract void setHasRoundedCorners(@Nullable Boolean hasRoundedCorners);

  @Nullable
  public Boolean getHasRoundedCorners() {
    return mHasRoundedCorners;
  }

  @NonNull
  public static BackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view gets root's layout params but is not added to root.
    return ViewDataBinding.<BackgroundBinding>inflateInternal(inflater, R.layout.background, root, attachToRoot, component);
  }

  @NonNull
  public static BackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no layout params from a parent apply.
    return ViewDataBinding.<BackgroundBinding>inflateInternal(inflater, R.layout.background, null, false, component);
  }

  @NonNull
  public static BackgroundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BackgroundBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout id is a BackgroundBinding.
    return (BackgroundBinding)bind(component, view, R.layout.background);
  }
}
