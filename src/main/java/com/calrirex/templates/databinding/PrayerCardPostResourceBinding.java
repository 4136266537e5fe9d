/*
 * Declares the public face of the post resource card binding. It exposes the container, the nested
 * child bindings and four bindable variables, each with an abstract setter and a plain getter.
 * Static inflate and bind factories target the prayer_card_post_resource layout. The factories
 * without a component argument pass the default component from DataBindingUtil, and the
 * two-argument inflate passes a null parent with attachToRoot false.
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
import com.calrirex.network.features.templates.PostResource;
import com.calrirex.templates.ActionHandler;
import com.calrirex.templates.R;
import com.calrirex.templates.TemplateItemStateProvider;

/**
 * Holds the fields only; change tracking and rebinding belong to subclasses, and the getters
 * return the fields unchanged.
 */
public abstract class PrayerCardPostResourceBinding extends ViewDataBinding {
  @NonNull
  public final ButtonBinding postResourceButton;

  @NonNull
  public final ConstraintLayout postResourceContainer;

  @NonNull
  public final EntityImageBinding postResourceImage;

  /**
   * The subtitle uses the same title layout binding as the title, so both take a Title model.
   */
  @NonNull
  public final TitleBinding postResourceSubtitle;

  @NonNull
  public final TitleBinding postResourceTitle;

  /**
   * Getters return whatever the last setter stored, which is null before the first set.
   */
  @Bindable
  protected PostResource mModel;

  @Bindable
  protected ActionHandler mEventHandler;

  @Bindable
  protected StringProcessor mStringProcessor;

  @Bindable
  protected TemplateItemStateProvider mTemplateItemStateProvider;

  /**
   * _localFieldCount is the number of observed local fields the subclass tracks through
   * onFieldChange.
   */
  protected PrayerCardPostResourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonBinding postResourceButton, ConstraintLayout postResourceContainer,
      EntityImageBinding postResourceImage, TitleBinding postResourceSubtitle,
      TitleBinding postResourceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.postResourceButton = postResourceButton;
    this.postResourceContainer = postResourceContainer;
    this.postResourceImage = postResourceImage;
    this.postResourceSubtitle = postResourceSubtitle;
    this.postResourceTitle = postResourceTitle;
  }

  /**
   * Implementations store the value and schedule a rebind; getModel reads the stored field
   * directly.
   */
  public abstract void setModel(@Nullable PostResource Model);

  @Nullable
  public PostResource getModel() {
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

  public abstract void setTemplateItemStateProvider(@Nullable TemplateItemStateProvider TemplateItemStateProvider);

  @Nullable
  public TemplateItemStateProvider getTemplateItemStateProvider() {
    return mTemplateItemStateProvider;
  }

  @NonNull
  public static PrayerCardPostResourceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component; the new view is added to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrayerCardPostResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrayerCardPostResourceBinding>inflateInternal(inflater, R.layout.prayer_card_post_resource, root, attachToRoot, component);
  }

  @NonNull
  public static PrayerCardPostResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrayerCardPostResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrayerCardPostResourceBinding>inflateInternal(inflater, R.layout.prayer_card_post_resource, null, false, component);
  }

  /**
   * Wraps a view inflated from prayer_card_post_resource; the cast in the two-argument form
   * expects a binding for that layout.
   */
  public static PrayerCardPostResourceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrayerCardPostResourceBinding bind(@NonNull View view, @Nullable Object component) {
    return (PrayerCardPostResourceBinding)bind(component, view, R.layout.prayer_card_post_resource);
  }
}
