/*
 * Declares the typed holder for the audio_player_fragment layout. It exposes six views from that
 * layout as final fields and keeps six bindable variables that a subclass pushes into those views.
 * Callers get an instance through inflate, which builds the view tree from the layout, or through
 * bind, which attaches to a view tree that already exists. Each variable has a plain getter here,
 * while its setter is abstract, so the subclass decides how a new value schedules a rebind.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.calrirex.configurableui.StringProcessor;
import com.calrirex.templates.ActionHandler;
import com.nordetro.R;
import com.nordetro.features.media.ui.views.MediaPlayerControlsView;
import com.nordetro.features.media.viewmodels.ContentViewModel;

public abstract class AudioPlayerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MediaPlayerControlsView controlsView;

  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final MaterialButton minimizeButton;

  @NonNull
  public final MaterialButton optionsButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Bindable variables stay null until a setter runs. The subclass reads a null Boolean as false
   * when it computes visibility.
   */
  @Bindable
  protected StringProcessor mStringProcessor;

  @Bindable
  protected Boolean mLaunchedFromOnboarding;

  @Bindable
  protected View.OnClickListener mEventHandler;

  @Bindable
  protected ContentViewModel mContentViewModel;

  @Bindable
  protected Boolean mIsMinimisable;

  @Bindable
  protected ActionHandler mActionHandler;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks for change
   * listeners. The six views arrive already resolved from the layout and are never reassigned.
   */
  protected AudioPlayerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MediaPlayerControlsView controlsView, Barrier headerBarrier, MaterialButton minimizeButton,
      MaterialButton optionsButton, TextView titleView, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlsView = controlsView;
    this.headerBarrier = headerBarrier;
    this.minimizeButton = minimizeButton;
    this.optionsButton = optionsButton;
    this.titleView = titleView;
    this.viewPager = viewPager;
  }

  public abstract void setStringProcessor(@Nullable StringProcessor stringProcessor);

  @Nullable
  public StringProcessor getStringProcessor() {
    return mStringProcessor;
  }

  public abstract void setLaunchedFromOnboarding(@Nullable Boolean launchedFromOnboarding);

  @Nullable
  public Boolean getLaunchedFromOnboarding() {
    return mLaunchedFromOnboarding;
  }

  public abstract void setEventHandler(@Nullable View.OnClickListener eventHandler);

  @Nullable
  public View.OnClickListener getEventHandler() {
    return mEventHandler;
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

  public abstract void setActionHandler(@Nullable ActionHandler actionHandler);

  @Nullable
  public ActionHandler getActionHandler() {
    return mActionHandler;
  }

  @NonNull
  public static AudioPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default binding component, so most callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. When attachToRoot is false,
    // root only supplies layout params and the new view is not added to it.
    return ViewDataBinding.<AudioPlayerFragmentBinding>inflateInternal(inflater, R.layout.audio_player_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AudioPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root view gets no layout params from a container until the
    // caller adds it somewhere.
    return ViewDataBinding.<AudioPlayerFragmentBinding>inflateInternal(inflater, R.layout.audio_player_fragment, null, false, component);
  }

  public static AudioPlayerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AudioPlayerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding.
    return (AudioPlayerFragmentBinding)bind(component, view, R.layout.audio_player_fragment);
  }
}
