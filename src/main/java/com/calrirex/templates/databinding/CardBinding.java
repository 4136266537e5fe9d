/*
 * Declares the binding type for the card layout. It exposes the root ConstraintLayout and the
 * bindings of included background, button, subtitle and title layouts. It holds a Card model plus
 * an event handler, string processor and item-state provider, with getters, and leaves the setters
 * abstract for a concrete subclass. The static inflate and bind methods create or attach an
 * instance for R.layout.card; the overloads without a component use DataBindingUtil's default
 * component.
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
import com.calrirex.network.features.templates.Card;
import com.calrirex.templates.ActionHandler;
import com.calrirex.templates.R;
import com.calrirex.templates.TemplateItemStateProvider;

public abstract class CardBinding extends ViewDataBinding {
  @NonNull
  public final BackgroundBinding cardBackground;

  @NonNull
  public final ButtonBinding cardButton;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final SubtitleBinding cardSubtitle;

  @NonNull
  public final TitleBinding cardTitle;

  /**
   * Written by the subclass setters; the getters return the stored value, which may be null.
   */
  @Bindable
  protected Card mModel;

  @Bindable
  protected ActionHandler mEventHandler;

  @Bindable
  protected StringProcessor mStringProcessor;

  @Bindable
  protected TemplateItemStateProvider mTemplateItemStateProvider;

  /**
   * _localFieldCount is passed to the base class as the number of observed fields the subclass
   * tracks; the five views arrive already found and cast.
   */
  protected CardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackgroundBinding cardBackground, ButtonBinding cardButton,
      ConstraintLayout cardContainer, SubtitleBinding cardSubtitle,
      TitleBinding cardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBackground = cardBackground;
    this.cardButton = cardButton;
    this.cardContainer = cardContainer;
    this.cardSubtitle = cardSubtitle;
    this.cardTitle = cardTitle;
  }

  /**
   * Left to the subclass, which decides how the new value reaches the included bindings.
   */
  public abstract void setModel(@Nullable Card Model);

  @Nullable
  public Card getModel() {
    return mModel;
  }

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

  public abstract void setTemplateItemStateProvider(
      @Nullable TemplateItemStateProvider TemplateItemStateProvider);

  @Nullable
  public TemplateItemStateProvider getTemplateItemStateProvider() {
    return mTemplateItemStateProvider;
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is not given the new view as a child.
    return ((CardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.card, root, attachToRoot, component));
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the inflated card is created detached.
    return ((CardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.card, null, false, component));
  }

  @NonNull
  public static CardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.card.
    return (CardBinding)bind(component, view, R.layout.card);
  }
}
