/*
 * Declares the abstract binding for the video layout: view references fixed at construction and
 * four bindable variables with getters, whose setters a subclass implements. Static inflate and
 * bind factories create or attach instances through DataBindingUtil's default component, or
 * through one that is passed in.
 */
package com.calrirex.templates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.calrirex.configurableui.StringProcessor;
import com.calrirex.network.features.templates.Video;
import com.calrirex.templates.ActionHandler;
import com.calrirex.templates.R;
import com.calrirex.templates.TemplateItemStateProvider;
import com.calrirex.templates.background.PrayBackgroundView;

/**
 * Two of the fields are included ButtonRowBinding children for the top-left and top-right button
 * rows, not plain views.
 */
public abstract class VideoBinding extends ViewDataBinding {
  @NonNull
  public final PrayBackgroundView videoBackground;

  @NonNull
  public final ConstraintLayout videoContainer;

  @NonNull
  public final MaterialButton videoPlayButton;

  @NonNull
  public final ButtonRowBinding videoTopLeftButtons;

  @NonNull
  public final ButtonRowBinding videoTopRightButtons;

  /**
   * These bindable fields are written by the subclass setters and read by the getters below.
   */
  @Bindable
  protected Video mModel;

  @Bindable
  protected ActionHandler mEventHandler;

  @Bindable
  protected StringProcessor mStringProcessor;

  @Bindable
  protected TemplateItemStateProvider mTemplateItemStateProvider;

  /**
   * Called by a subclass with views it has already mapped. The local field count is passed
   * straight to ViewDataBinding.
   */
  protected VideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PrayBackgroundView videoBackground, ConstraintLayout videoContainer,
      MaterialButton videoPlayButton, ButtonRowBinding videoTopLeftButtons,
      ButtonRowBinding videoTopRightButtons) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoBackground = videoBackground;
    this.videoContainer = videoContainer;
    this.videoPlayButton = videoPlayButton;
    this.videoTopLeftButtons = videoTopLeftButtons;
    this.videoTopRightButtons = videoTopRightButtons;
  }

  /**
   * Abstract because the subclass must also mark its state dirty and request a rebind when the
   * model changes.
   */
  public abstract void setModel(@Nullable Video model);

  @Nullable
  public Video getModel() {
    return mModel;
  }

  public abstract void setEventHandler(@Nullable ActionHandler eventHandler);

  @Nullable
  public ActionHandler getEventHandler() {
    return mEventHandler;
  }

  public abstract void setStringProcessor(@Nullable StringProcessor stringProcessor);

  @Nullable
  public StringProcessor getStringProcessor() {
    return mStringProcessor;
  }

  public abstract void setTemplateItemStateProvider(
      @Nullable TemplateItemStateProvider templateItemStateProvider);

  @Nullable
  public TemplateItemStateProvider getTemplateItemStateProvider() {
    return mTemplateItemStateProvider;
  }

  @NonNull
  public static VideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the video layout and returns its binding. attachToRoot decides whether the root
    // view is added to the parent.
    return ViewDataBinding.<VideoBinding>inflateInternal(inflater, R.layout.video, root, attachToRoot, component);
  }

  @NonNull
  public static VideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VideoBinding>inflateInternal(inflater, R.layout.video, null, false, component);
  }

  public static VideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view already inflated from the video layout and casts the result to this
    // type.
    return (VideoBinding)bind(component, view, R.layout.video);
  }
}
