/*
 * Abstract binding for the button layout. It exposes the button and its FrameLayout container and
 * holds five bindable inputs: model, event handler, string processor, state provider and a
 * match-parent flag. Each input has an abstract setter that a subclass implements and a getter
 * that returns the stored field directly. The static inflate and bind factories mirror the other
 * layout bindings and use R.layout.button. Overloads without a component forward DataBindingUtil's
 * default component.
 */
package com.calrirex.templates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calrirex.configurableui.StringProcessor;
import com.calrirex.configurableui.buttons.PrayMaterialButton;
import com.calrirex.network.features.templates.Button;
import com.calrirex.templates.ActionHandler;
import com.calrirex.templates.R;
import com.calrirex.templates.TemplateItemStateProvider;

public abstract class ButtonBinding extends ViewDataBinding {
  @NonNull
  public final PrayMaterialButton button;

  @NonNull
  public final FrameLayout buttonContainer;

  @Bindable
  protected Button mModel;

  @Bindable
  protected ActionHandler mEventHandler;

  @Bindable
  protected StringProcessor mStringProcessor;

  @Bindable
  protected TemplateItemStateProvider mTemplateItemStateProvider;

  /**
   * A boxed Boolean, so it can be null. The implementation unboxes it with safeUnbox before
   * applying it.
   */
  @Bindable
  protected Boolean mIsMatchParent;

  protected ButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PrayMaterialButton button, FrameLayout buttonContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.buttonContainer = buttonContainer;
  }

  /**
   * Implementations decide whether setting the value marks the binding dirty and schedules a
   * rebind.
   */
  public abstract void setModel(@Nullable Button model);

  @Nullable
  public Button getModel() {
    // Returns whatever was last stored, including null. It does not force a pending bind to run
    // first.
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

  public abstract void setTemplateItemStateProvider(@Nullable TemplateItemStateProvider templateItemStateProvider);

  @Nullable
  public TemplateItemStateProvider getTemplateItemStateProvider() {
    return mTemplateItemStateProvider;
  }

  public abstract void setIsMatchParent(@Nullable Boolean isMatchParent);

  @Nullable
  public Boolean getIsMatchParent() {
    return mIsMatchParent;
  }

  @NonNull
  public static ButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.button into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ButtonBinding>inflateInternal(inflater, R.layout.button, root, attachToRoot, component);
  }

  @NonNull
  public static ButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching it.
    return ViewDataBinding.<ButtonBinding>inflateInternal(inflater, R.layout.button, null, false, component);
  }

  public static ButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated button layout view and casts the result to this type.
    return (ButtonBinding)bind(component, view, R.layout.button);
  }
}
