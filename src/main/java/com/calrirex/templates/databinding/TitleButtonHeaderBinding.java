/*
 * Declares the binding for the title_button_header layout. It exposes the container plus nested
 * bindings for a button and a title, and holds four bindable variables. The setters are abstract,
 * so a subclass decides how each value is stored and turned into a rebind, and the getters only
 * return the stored field. The static inflate and bind methods resolve through ViewDataBinding
 * using the default DataBindingUtil component unless one is passed in.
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
import com.calrirex.network.features.templates.TitleButtonHeader;
import com.calrirex.templates.ActionHandler;
import com.calrirex.templates.R;
import com.calrirex.templates.TemplateItemStateProvider;

public abstract class TitleButtonHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ButtonBinding titleButtonHeaderButton;

  @NonNull
  public final ConstraintLayout titleButtonHeaderContainer;

  /**
   * Nested binding for the included title layout. Its own variables are set separately from this
   * header's.
   */
  @NonNull
  public final TitleBinding titleButtonHeaderTitle;

  @Bindable
  protected ActionHandler mEventHandler;

  @Bindable
  protected TitleButtonHeader mModel;

  @Bindable
  protected StringProcessor mStringProcessor;

  @Bindable
  protected TemplateItemStateProvider mTemplateItemStateProvider;

  protected TitleButtonHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonBinding titleButtonHeaderButton, ConstraintLayout titleButtonHeaderContainer,
      TitleBinding titleButtonHeaderTitle) {
    // The field count goes to the superclass before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleButtonHeaderButton = titleButtonHeaderButton;
    this.titleButtonHeaderContainer = titleButtonHeaderContainer;
    this.titleButtonHeaderTitle = titleButtonHeaderTitle;
  }

  /**
   * Abstract, so storing the handler and triggering a rebind are left to the concrete binding.
   */
  public abstract void setEventHandler(@Nullable ActionHandler eventHandler);

  @Nullable
  public ActionHandler getEventHandler() {
    return mEventHandler;
  }

  public abstract void setModel(@Nullable TitleButtonHeader model);

  @Nullable
  public TitleButtonHeader getModel() {
    return mModel;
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
  public static TitleButtonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component through to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleButtonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root. With false, root only
    // supplies layout parameters.
    return ViewDataBinding.<TitleButtonHeaderBinding>inflateInternal(inflater, R.layout.title_button_header, root, attachToRoot, component);
  }

  @NonNull
  public static TitleButtonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleButtonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<TitleButtonHeaderBinding>inflateInternal(inflater, R.layout.title_button_header, null, false, component);
  }

  public static TitleButtonHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleButtonHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from title_button_header, and bind is given that
    // layout id to check against.
    return (TitleButtonHeaderBinding)bind(component, view, R.layout.title_button_header);
  }
}
