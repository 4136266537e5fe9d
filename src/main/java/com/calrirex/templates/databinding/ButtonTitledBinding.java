/*
 * Declares the binding type for the button_titled layout. It exposes the root ConstraintLayout and
 * the bindings of an included button and an included title, and holds four bindable variables with
 * getters. The setters are left abstract for a concrete subclass. The static inflate and bind
 * methods create or attach an instance for R.layout.button_titled; the overloads without a
 * component pass DataBindingUtil's default component.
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
import com.calrirex.network.features.templates.ButtonTitled;
import com.calrirex.templates.ActionHandler;
import com.calrirex.templates.R;
import com.calrirex.templates.TemplateItemStateProvider;

public abstract class ButtonTitledBinding extends ViewDataBinding {
  @NonNull
  public final ButtonBinding buttonTitledButton;

  @NonNull
  public final ConstraintLayout buttonTitledContainer;

  @NonNull
  public final TitleBinding buttonTitledTitle;

  @Bindable
  protected ButtonTitled mModel;

  @Bindable
  protected ActionHandler mEventHandler;

  @Bindable
  protected StringProcessor mStringProcessor;

  @Bindable
  protected TemplateItemStateProvider mTemplateItemStateProvider;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks; the three
   * views arrive already found and cast.
   */
  protected ButtonTitledBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonBinding buttonTitledButton, ConstraintLayout buttonTitledContainer,
      TitleBinding buttonTitledTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonTitledButton = buttonTitledButton;
    this.buttonTitledContainer = buttonTitledContainer;
    this.buttonTitledTitle = buttonTitledTitle;
  }

  /**
   * The concrete setter stores the value, marks it dirty and schedules a rebind; the getter only
   * returns the stored field.
   */
  public abstract void setModel(@Nullable ButtonTitled Model);

  @Nullable
  public ButtonTitled getModel() {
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
  public static ButtonTitledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonTitledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.button_titled, adding it to root only when attachToRoot is
    // true, and returns the binding made for it.
    return ((ButtonTitledBinding)ViewDataBinding.inflateInternal(inflater, R.layout.button_titled, root, attachToRoot, component));
  }

  @NonNull
  public static ButtonTitledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonTitledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflated view is left detached.
    return ((ButtonTitledBinding)ViewDataBinding.inflateInternal(inflater, R.layout.button_titled, null, false, component));
  }

  @NonNull
  public static ButtonTitledBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonTitledBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an already inflated view; the cast assumes that view came from button_titled.
    return (ButtonTitledBinding)bind(component, view, R.layout.button_titled);
  }
}
