/*
 * Abstract binding for the button_row layout. It exposes a ButtonRowFrameLayout container and an
 * UntouchableRecyclerView and holds four bindable inputs: model, event handler, string processor
 * and state provider. Each input has an abstract setter left to a subclass and a getter that
 * returns the stored field. The static factories inflate R.layout.button_row or wrap an existing
 * view. Overloads without a component forward DataBindingUtil's default component to the
 * deprecated overloads that take one.
 */
package com.calrirex.templates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calrirex.configurableui.StringProcessor;
import com.calrirex.configurableui.buttonrow.ButtonRowFrameLayout;
import com.calrirex.configurableui.recyclerview.UntouchableRecyclerView;
import com.calrirex.network.features.templates.ButtonRow;
import com.calrirex.templates.ActionHandler;
import com.calrirex.templates.R;
import com.calrirex.templates.TemplateItemStateProvider;

public abstract class ButtonRowBinding extends ViewDataBinding {
  @NonNull
  public final ButtonRowFrameLayout buttonRowContainer;

  @NonNull
  public final UntouchableRecyclerView buttonRowRecyclerview;

  @Bindable
  protected ButtonRow mModel;

  @Bindable
  protected ActionHandler mEventHandler;

  @Bindable
  protected StringProcessor mStringProcessor;

  @Bindable
  protected TemplateItemStateProvider mTemplateItemStateProvider;

  protected ButtonRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonRowFrameLayout buttonRowContainer, UntouchableRecyclerView buttonRowRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonRowContainer = buttonRowContainer;
    // Both view references are final and fixed at construction. Subclasses supply the views they
    // located.
    this.buttonRowRecyclerview = buttonRowRecyclerview;
  }

  /**
   * An implementation decides whether a new model marks the binding dirty and schedules a rebind.
   */
  public abstract void setModel(@Nullable ButtonRow model);

  @Nullable
  public ButtonRow getModel() {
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

  /**
   * Only declared here; whether storing the provider triggers a rebind depends on the
   * implementation.
   */
  public abstract void setTemplateItemStateProvider(
      @Nullable TemplateItemStateProvider templateItemStateProvider);

  @Nullable
  public TemplateItemStateProvider getTemplateItemStateProvider() {
    return mTemplateItemStateProvider;
  }

  @NonNull
  public static ButtonRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ButtonRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.button_row into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ButtonRowBinding>inflateInternal(inflater, R.layout.button_row, root, attachToRoot, component);
  }

  @NonNull
  public static ButtonRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ButtonRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving placement to the caller.
    return ViewDataBinding.<ButtonRowBinding>inflateInternal(inflater, R.layout.button_row, null, false, component);
  }

  public static ButtonRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ButtonRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for button_row on the given view and casts the result to this type.
    return (ButtonRowBinding)bind(component, view, R.layout.button_row);
  }
}
