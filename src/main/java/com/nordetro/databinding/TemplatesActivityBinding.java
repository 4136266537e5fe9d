/*
 * Declares the view fields of the templates_activity layout and the static factories that produce
 * them. Each inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and
 * each bind overload ends in ViewDataBinding.bind on an existing view. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). Subclasses supply the already-found views
 * through the protected constructor.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;
import com.nordetro.R;
import com.nordetro.features.media.ui.views.MinifiedMediaPlayerView;

public abstract class TemplatesActivityBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final FrameLayout bottomSheet;

  /**
   * Typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View bottomSheetFooterFix;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final MinifiedMediaPlayerView mediaPlayer;

  @NonNull
  public final MaterialButton skipButton;

  /**
   * The views arrive already found and cast by the subclass; _localFieldCount is handed straight
   * to ViewDataBinding.
   */
  protected TemplatesActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton backButton, FrameLayout bottomSheet, View bottomSheetFooterFix,
      CoordinatorLayout container, FragmentContainerView fragmentContainer,
      MinifiedMediaPlayerView mediaPlayer, MaterialButton skipButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bottomSheet = bottomSheet;
    this.bottomSheetFooterFix = bottomSheetFooterFix;
    this.container = container;
    this.fragmentContainer = fragmentContainer;
    this.mediaPlayer = mediaPlayer;
    this.skipButton = skipButton;
  }

  /**
   * root may be null; the inflated view is added to it only when attachToRoot is true.
   */
  @NonNull
  public static TemplatesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplatesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.templates_activity and returns its binding typed as this
    // class.
    return ViewDataBinding.<TemplatesActivityBinding>inflateInternal(inflater, R.layout.templates_activity, root, attachToRoot, component);
  }

  @NonNull
  public static TemplatesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplatesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TemplatesActivityBinding>inflateInternal(inflater, R.layout.templates_activity, null, false, component);
  }

  /**
   * For a view already inflated from templates_activity, using the default component.
   */
  public static TemplatesActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplatesActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from templates_activity.
    return (TemplatesActivityBinding)bind(component, view, R.layout.templates_activity);
  }
}
