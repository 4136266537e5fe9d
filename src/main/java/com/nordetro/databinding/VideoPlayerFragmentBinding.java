/*
 * Declares the binding for the video player fragment layout: seven final view references, six
 * bindable variables with getters, and static inflate and bind entry points. The setters are
 * abstract, and VideoPlayerFragmentBindingImpl stores each value; for most of them it also
 * schedules a rebind that pushes the values into the views. Each inflate or bind overload without
 * a component argument passes DataBindingUtil.getDefaultComponent() to the overload that takes
 * one. That overload creates the binding for R.layout.video_player_fragment.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.calrirex.configurableui.StringProcessor;
import com.calrirex.templates.ActionHandler;
import com.nordetro.R;
import com.nordetro.features.media.ui.views.MediaPlayerControlsView;
import com.nordetro.features.media.viewmodels.ContentViewModel;

public abstract class VideoPlayerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MediaPlayerControlsView controlsView;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final MaterialButton minimizeButton;

  @NonNull
  public final MaterialButton optionsButton;

  @NonNull
  public final FrameLayout playerViewContainer;

  @NonNull
  public final TextView titleView;

  /**
   * Each bindable field holds the last value given to the matching setter; the getters below
   * return it unchanged, and return null before any set.
   */
  @Bindable
  protected ActionHandler mActionHandler;

  @Bindable
  protected View.OnClickListener mEventHandler;

  @Bindable
  protected StringProcessor mStringProcessor;

  @Bindable
  protected ContentViewModel mContentViewModel;

  /**
   * The boxed flags can be null; the binding pass unboxes them with safeUnbox, so null behaves
   * like false.
   */
  @Bindable
  protected Boolean mIsMinimisable;

  @Bindable
  protected Boolean mLaunchedFromOnboarding;

  /**
   * The views arrive already resolved from the inflated layout; the local field count tells the
   * base class how many observable fields it may track.
   */
  protected VideoPlayerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, MediaPlayerControlsView controlsView,
      ConstraintLayout headerContainer, MaterialButton minimizeButton,
      MaterialButton optionsButton, FrameLayout playerViewContainer, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.controlsView = controlsView;
    this.headerContainer = headerContainer;
    this.minimizeButton = minimizeButton;
    this.optionsButton = optionsButton;
    this.playerViewContainer = playerViewContainer;
    this.titleView = titleView;
  }

  /**
   * Abstract so the subclass can pair storing the value with dirty-bit tracking and a rebind
   * request; the getter returns the new value right after the call.
   */
  public abstract void setActionHandler(@Nullable ActionHandler actionHandler);

  @Nullable
  public ActionHandler getActionHandler() {
    return mActionHandler;
  }

  public abstract void setEventHandler(@Nullable View.OnClickListener eventHandler);

  @Nullable
  public View.OnClickListener getEventHandler() {
    return mEventHandler;
  }

  public abstract void setStringProcessor(@Nullable StringProcessor stringProcessor);

  @Nullable
  public StringProcessor getStringProcessor() {
    return mStringProcessor;
  }

  public abstract void setContentViewModel(@Nullable ContentViewModel contentViewModel);

  @Nullable
  public ContentViewModel getContentViewModel() {
    return mContentViewModel;
  }

  public abstract void setIsMinimisable(@Nullable Boolean isMinimisable);

  @Nullable
  public Boolean getIsMinimisable() {
    return mIsMinimisable;
  }

  public abstract void setLaunchedFromOnboarding(@Nullable Boolean launchedFromOnboarding);

  @Nullable
  public Boolean getLaunchedFromOnboarding() {
    return mLaunchedFromOnboarding;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; otherwise root only supplies layout
   * parameters for the new root view.
   */
  @NonNull
  public static VideoPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static VideoPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoPlayerFragmentBinding>inflateInternal(inflater, R.layout.video_player_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static VideoPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static VideoPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attachToRoot leave the new view detached and without parent layout
    // parameters.
    return ViewDataBinding.<VideoPlayerFragmentBinding>inflateInternal(inflater, R.layout.video_player_fragment, null, false, component);
  }

  public static VideoPlayerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static VideoPlayerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a video_player_fragment layout, because the result is cast to
    // this type.
    return (VideoPlayerFragmentBinding)bind(component, view, R.layout.video_player_fragment);
  }
}
