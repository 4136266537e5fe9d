/*
 * Typed holder for the onboarding_artificial_delay_activity layout, exposing an animation view,
 * back and skip buttons, title and subtitle texts, a header barrier and an included background
 * binding. Its single bindable variable is an OnboardingStep.ArtificialDelay, whose title,
 * subtitle and background the concrete subclass pushes into the views. Instances come from the
 * inflate and bind overloads, which resolve against that layout id and use the default component
 * unless one is passed in.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.calrirex.network.features.authentication.OnboardingStep;
import com.calrirex.templates.databinding.BackgroundBinding;
import com.nordetro.R;

@SuppressWarnings("unchecked")
public abstract class OnboardingArtificialDelayActivityBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button backButton;

  /**
   * A nested binding for the included background layout, not a view; the subclass forwards
   * lifecycle, invalidation and rebinding to it.
   */
  @NonNull
  public final BackgroundBinding background;

  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Current model for the screen; while it is null, the next pass clears the texts and the
   * background model.
   */
  @Bindable
  protected OnboardingStep.ArtificialDelay mArtificialDelay;

  /**
   * Each view argument is stored as given, and the subclass casts them out of its bindings array
   * in this parameter order.
   */
  protected OnboardingArtificialDelayActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, Button backButton,
      BackgroundBinding background, Barrier headerBarrier, Button skipButton, TextView subtitle,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.backButton = backButton;
    this.background = background;
    this.headerBarrier = headerBarrier;
    this.skipButton = skipButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * Implemented by the subclass, which marks the model dirty so the next pass refreshes the title,
   * subtitle and background.
   */
  public abstract void setArtificialDelay(@Nullable OnboardingStep.ArtificialDelay artificialDelay);

  @Nullable
  public OnboardingStep.ArtificialDelay getArtificialDelay() {
    return mArtificialDelay;
  }

  @NonNull
  public static OnboardingArtificialDelayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and attaches under root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OnboardingArtificialDelayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; component is passed to inflateInternal unchanged.
    return ViewDataBinding.<OnboardingArtificialDelayActivityBinding>inflateInternal(inflater, R.layout.onboarding_artificial_delay_activity, root, attachToRoot, component);
  }

  @NonNull
  public static OnboardingArtificialDelayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OnboardingArtificialDelayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached.
    return ViewDataBinding.<OnboardingArtificialDelayActivityBinding>inflateInternal(inflater, R.layout.onboarding_artificial_delay_activity, null, false, component);
  }

  public static OnboardingArtificialDelayActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardingArtificialDelayActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from onboarding_artificial_delay_activity.
    return (OnboardingArtificialDelayActivityBinding)bind(component, view, R.layout.onboarding_artificial_delay_activity);
  }
}
