/*
 * Declares the bindable state of the hero layout: its three views (an included background binding,
 * a container and a recycler view) and four variables. The variables are a Hero model, an action
 * handler, a string processor and an item state provider. Getters return the protected fields, and
 * the concrete subclass implements the setters. The static inflate and bind factories all resolve
 * to R.layout.hero, and the one-component-less variants fill in
 * DataBindingUtil.getDefaultComponent().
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

import com.calrirex.configurableui.StringProcessor;
import com.calrirex.configurableui.recyclerview.UntouchableRecyclerView;
import com.calrirex.network.features.templates.Hero;
import com.calrirex.templates.ActionHandler;
import com.calrirex.templates.R;
import com.calrirex.templates.TemplateItemStateProvider;

public abstract class HeroBinding extends ViewDataBinding {
  @NonNull
  public final BackgroundBinding heroBackground;

  @NonNull
  public final ConstraintLayout heroContainer;

  @NonNull
  public final UntouchableRecyclerView heroRecyclerview;

  @Bindable
  protected Hero mModel;

  @Bindable
  protected ActionHandler mEventHandler;

  @Bindable
  protected StringProcessor mStringProcessor;

  @Bindable
  protected TemplateItemStateProvider mTemplateItemStateProvider;

  /**
   * The views are passed in already resolved and stored as final fields, so they never change for
   * the life of the binding.
   */
  protected HeroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackgroundBinding heroBackground, ConstraintLayout heroContainer,
      UntouchableRecyclerView heroRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heroBackground = heroBackground;
    this.heroContainer = heroContainer;
    this.heroRecyclerview = heroRecyclerview;
  }

  /**
   * The model may be null; the header binding passes null when its header has no hero.
   */
  public abstract void setModel(@Nullable Hero model);

  @Nullable
  public Hero getModel() {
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
  public static HeroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.hero into root and attaches it only if attachToRoot is true.
    return ViewDataBinding.<HeroBinding>inflateInternal(inflater, R.layout.hero, root, attachToRoot, component);
  }

  @NonNull
  public static HeroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned view is not attached to
    // anything.
    return ViewDataBinding.<HeroBinding>inflateInternal(inflater, R.layout.hero, null, false, component);
  }

  @NonNull
  public static HeroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeroBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view, which must have been inflated from R.layout.hero; the cast assumes
    // the returned binding is a HeroBinding.
    return (HeroBinding)bind(component, view, R.layout.hero);
  }
}
