/*
 * Declares the data-binding holder for streak_activity. It exposes a close button, an animation
 * view, a RecyclerView of streak days, four TextViews and two included button layouts held as
 * ButtonBinding. Five bindable variables are kept in protected fields: two Button models, an
 * ActionHandler, a StringProcessor and a TemplateItemStateProvider. Their setters are abstract,
 * for a concrete subclass to implement. Each getter only reads its field, so it returns null until
 * a value is stored. Every inflate and bind overload reaches ViewDataBinding.inflateInternal or
 * bind, keyed by R.layout.streak_activity.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.calrirex.configurableui.StringProcessor;
import com.calrirex.network.features.templates.Button;
import com.calrirex.templates.ActionHandler;
import com.calrirex.templates.TemplateItemStateProvider;
import com.calrirex.templates.databinding.ButtonBinding;
import com.nordetro.R;

public abstract class StreakActivityBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton closeButton;

  /**
   * Holds a binding for an included layout rather than a bare view; the button's own views are
   * reached through this object.
   */
  @NonNull
  public final ButtonBinding primaryButton;

  /**
   * Same included button layout as primaryButton, bound separately, so each can show a different
   * model.
   */
  @NonNull
  public final ButtonBinding secondaryButton;

  @NonNull
  public final LottieAnimationView streakAnimationView;

  @NonNull
  public final TextView streakCaptionView;

  @NonNull
  public final RecyclerView streakDaysListView;

  @NonNull
  public final TextView streakDescriptionView;

  @NonNull
  public final TextView streakLengthTitleView;

  @NonNull
  public final TextView streakLengthView;

  /**
   * All five bindable fields start null and are stored only by a concrete subclass; the getters
   * return them directly.
   */
  @Bindable
  protected Button mPrimaryButtonModel;

  @Bindable
  protected Button mSecondaryButtonModel;

  @Bindable
  protected ActionHandler mEventHandler;

  @Bindable
  protected StringProcessor mStringProcessor;

  @Bindable
  protected TemplateItemStateProvider mTemplateItemStateProvider;

  /**
   * Receives views and included bindings already resolved by a concrete subclass, in parameter
   * order; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected StreakActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton closeButton, ButtonBinding primaryButton, ButtonBinding secondaryButton,
      LottieAnimationView streakAnimationView, TextView streakCaptionView,
      RecyclerView streakDaysListView, TextView streakDescriptionView,
      TextView streakLengthTitleView, TextView streakLengthView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.streakAnimationView = streakAnimationView;
    this.streakCaptionView = streakCaptionView;
    this.streakDaysListView = streakDaysListView;
    this.streakDescriptionView = streakDescriptionView;
    this.streakLengthTitleView = streakLengthTitleView;
    this.streakLengthView = streakLengthView;
  }

  /**
   * How the value is stored, and when the views refresh, is up to the concrete subclass.
   */
  public abstract void setPrimaryButtonModel(@Nullable Button PrimaryButtonModel);

  @Nullable
  public Button getPrimaryButtonModel() {
    return mPrimaryButtonModel;
  }

  public abstract void setSecondaryButtonModel(@Nullable Button SecondaryButtonModel);

  @Nullable
  public Button getSecondaryButtonModel() {
    return mSecondaryButtonModel;
  }

  /**
   * The handler type differs from the click listener used elsewhere; it comes from the templates
   * package, alongside the Button model.
   */
  public abstract void setEventHandler(@Nullable ActionHandler EventHandler);

  @Nullable
  public ActionHandler getEventHandler() {
    return mEventHandler;
  }

  public abstract void setStringProcessor(@Nullable StringProcessor StringProcessor);

  @Nullable
  public StringProcessor getStringProcessor() {
    return mStringProcessor;
  }

  /**
   * Abstract like the other setters; getTemplateItemStateProvider just returns the field.
   */
  public abstract void setTemplateItemStateProvider(
      @Nullable TemplateItemStateProvider TemplateItemStateProvider);

  @Nullable
  public TemplateItemStateProvider getTemplateItemStateProvider() {
    return mTemplateItemStateProvider;
  }

  @NonNull
  public static StreakActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StreakActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root.
    return ViewDataBinding.<StreakActivityBinding>inflateInternal(inflater, R.layout.streak_activity, root, attachToRoot, component);
  }

  @NonNull
  public static StreakActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StreakActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout params apply.
    return ViewDataBinding.<StreakActivityBinding>inflateInternal(inflater, R.layout.streak_activity, null, false, component);
  }

  @NonNull
  public static StreakActivityBinding bind(@NonNull View view) {
    // Uses the default component, as the component-free inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StreakActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library maps streak_activity to a subclass of this type.
    return (StreakActivityBinding)bind(component, view, R.layout.streak_activity);
  }
}
