/*
 * Gives typed access to the views of the daily_fragment layout and to the six variables that
 * layout binds, on top of ViewDataBinding. The static inflate and bind methods create an instance
 * either from a LayoutInflater or from a view that is already inflated. The concrete subclass
 * receives the views through the protected constructor. Each variable lives in a protected
 * @Bindable field. The getters here only read those fields, while the abstract setters leave it to
 * the subclass to decide how a new value marks views for rebinding.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.DefaultTimeBar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.calrirex.configurableui.StringProcessor;
import com.calrirex.network.features.dailies.DailyFullScreen;
import com.calrirex.templates.ActionHandler;
import com.calrirex.templates.TemplateItemStateProvider;
import com.calrirex.templates.databinding.ButtonRowBinding;
import com.nordetro.R;
import com.nordetro.features.dailies.ui.DailyActionHandler;

/**
 * All view fields are final and assigned once in the constructor, so adding a view to the layout
 * also means adding a constructor parameter and an assignment.
 */
public abstract class DailyFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView accessoryTemplatesListView;

  /**
   * authorView and buttons are bindings of included layouts rather than plain views, so they carry
   * their own variables and pending bindings.
   */
  @NonNull
  public final DailyAuthorViewBinding authorView;

  @NonNull
  public final ButtonRowBinding buttons;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final ConstraintLayout container;

  /**
   * The four guidelines and two barriers only position other views through constraints; they draw
   * nothing themselves.
   */
  @NonNull
  public final Guideline contentBottomGuideline;

  @NonNull
  public final Guideline contentEndGuideline;

  @NonNull
  public final Guideline contentStartGuideline;

  @NonNull
  public final Guideline contentTopGuideline;

  @NonNull
  public final TextView durationView;

  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final ProgressBar mediaLoadingView;

  @NonNull
  public final MaterialButton minimizeButton;

  @NonNull
  public final MaterialButton muteButton;

  @NonNull
  public final MaterialButton playPauseButton;

  @NonNull
  public final Barrier playbackControlsBarrier;

  @NonNull
  public final TextView quoteView;

  @NonNull
  public final TextView referenceView;

  @NonNull
  public final DefaultTimeBar timeBar;

  @NonNull
  public final TextView titleView;

  /**
   * A boxed Boolean so that null, meaning unset, stays distinct from false.
   */
  @Bindable
  protected Boolean mLaunchedFromOnboarding;

  @Bindable
  protected TemplateItemStateProvider mTemplateItemStateProvider;

  @Bindable
  protected ActionHandler mActionHandler;

  @Bindable
  protected StringProcessor mStringProcessor;

  @Bindable
  protected DailyFullScreen mDaily;

  @Bindable
  protected DailyActionHandler mEventHandler;

  /**
   * _localFieldCount is the number of observed child objects handed to ViewDataBinding. The
   * remaining arguments arrive in the order the subclass casts them out of its mapped view array,
   * so the parameter order must match both that array and the assignments below.
   */
  protected DailyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView accessoryTemplatesListView, DailyAuthorViewBinding authorView,
      ButtonRowBinding buttons, MaterialButton closeButton, ConstraintLayout container,
      Guideline contentBottomGuideline, Guideline contentEndGuideline,
      Guideline contentStartGuideline, Guideline contentTopGuideline, TextView durationView,
      Barrier headerBarrier, ProgressBar mediaLoadingView, MaterialButton minimizeButton,
      MaterialButton muteButton, MaterialButton playPauseButton, Barrier playbackControlsBarrier,
      TextView quoteView, TextView referenceView, DefaultTimeBar timeBar, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessoryTemplatesListView = accessoryTemplatesListView;
    this.authorView = authorView;
    this.buttons = buttons;
    this.closeButton = closeButton;
    this.container = container;
    this.contentBottomGuideline = contentBottomGuideline;
    this.contentEndGuideline = contentEndGuideline;
    this.contentStartGuideline = contentStartGuideline;
    this.contentTopGuideline = contentTopGuideline;
    this.durationView = durationView;
    this.headerBarrier = headerBarrier;
    this.mediaLoadingView = mediaLoadingView;
    this.minimizeButton = minimizeButton;
    this.muteButton = muteButton;
    this.playPauseButton = playPauseButton;
    this.playbackControlsBarrier = playbackControlsBarrier;
    this.quoteView = quoteView;
    this.referenceView = referenceView;
    this.timeBar = timeBar;
    this.titleView = titleView;
  }

  /**
   * Abstract so the subclass decides whether storing the value also schedules a rebind; the getter
   * below returns whatever was last stored.
   */
  public abstract void setLaunchedFromOnboarding(@Nullable Boolean launchedFromOnboarding);

  @Nullable
  public Boolean getLaunchedFromOnboarding() {
    return mLaunchedFromOnboarding;
  }

  public abstract void setTemplateItemStateProvider(
      @Nullable TemplateItemStateProvider templateItemStateProvider);

  @Nullable
  public TemplateItemStateProvider getTemplateItemStateProvider() {
    return mTemplateItemStateProvider;
  }

  public abstract void setActionHandler(@Nullable ActionHandler actionHandler);

  @Nullable
  public ActionHandler getActionHandler() {
    return mActionHandler;
  }

  public abstract void setStringProcessor(@Nullable StringProcessor stringProcessor);

  @Nullable
  public StringProcessor getStringProcessor() {
    return mStringProcessor;
  }

  public abstract void setDaily(@Nullable DailyFullScreen daily);

  @Nullable
  public DailyFullScreen getDaily() {
    return mDaily;
  }

  public abstract void setEventHandler(@Nullable DailyActionHandler eventHandler);

  @Nullable
  public DailyActionHandler getEventHandler() {
    return mEventHandler;
  }

  @NonNull
  public static DailyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the component registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DailyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.daily_fragment into root (attaching it only when
    // attachToRoot is true) and returns the binding created for the inflated view.
    return ViewDataBinding.<DailyFragmentBinding>inflateInternal(inflater, R.layout.daily_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DailyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which leaves the new view without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DailyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view is never attached and gets no layout
    // params from a parent.
    return ViewDataBinding.<DailyFragmentBinding>inflateInternal(inflater, R.layout.daily_fragment, null, false, component);
  }

  @NonNull
  public static DailyFragmentBinding bind(@NonNull View view) {
    // For a view that is already inflated, for example one found in an existing hierarchy, rather
    // than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DailyFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an existing view; the cast holds only when that view was
    // inflated from daily_fragment.
    return (DailyFragmentBinding)bind(component, view, R.layout.daily_fragment);
  }
}
