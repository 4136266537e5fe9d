/*
 * Holds the views of the body layout — a container, an expand button, a shaped image and a text
 * view — and the four values bound into them: a Body model, an ActionHandler, a StringProcessor
 * and a TemplateItemStateProvider. Subclasses supply the four setters; each getter returns its
 * stored field, which is null until set. The inflate and bind overloads without a component pass
 * DataBindingUtil's default one. All of them resolve the binding through ViewDataBinding against
 * R.layout.body.
 */
package com.calrirex.templates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.calrirex.configurableui.StringProcessor;
import com.calrirex.configurableui.buttons.PrayMaterialButton;
import com.calrirex.network.features.templates.Body;
import com.calrirex.templates.ActionHandler;
import com.calrirex.templates.R;
import com.calrirex.templates.TemplateItemStateProvider;

public abstract class BodyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bodyContainer;

  @NonNull
  public final PrayMaterialButton bodyExpandButton;

  @NonNull
  public final ShapeableImageView bodyImage;

  @NonNull
  public final TextView bodyText;

  /**
   * Set by setModel in the subclass and returned by getModel; null until set.
   */
  @Bindable
  protected Body mModel;

  /**
   * Set by setEventHandler in the subclass; null until set.
   */
  @Bindable
  protected ActionHandler mEventHandler;

  /**
   * Set by setStringProcessor in the subclass; null until set.
   */
  @Bindable
  protected StringProcessor mStringProcessor;

  /**
   * Set by setTemplateItemStateProvider in the subclass; null until set.
   */
  @Bindable
  protected TemplateItemStateProvider mTemplateItemStateProvider;

  /**
   * Keeps the views passed in by the subclass; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected BodyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bodyContainer, PrayMaterialButton bodyExpandButton,
      ShapeableImageView bodyImage, TextView bodyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyContainer = bodyContainer;
    this.bodyExpandButton = bodyExpandButton;
    this.bodyImage = bodyImage;
    this.bodyText = bodyText;
  }

  public abstract void setModel(@Nullable Body model);

  @Nullable
  public Body getModel() {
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
  public static BodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view gets root's layout params but is not added to root.
    return ViewDataBinding.<BodyBinding>inflateInternal(inflater, R.layout.body, root, attachToRoot, component);
  }

  @NonNull
  public static BodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no layout params from a parent apply.
    return ViewDataBinding.<BodyBinding>inflateInternal(inflater, R.layout.body, null, false, component);
  }

  @NonNull
  public static BodyBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BodyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout id is a BodyBinding.
    return (BodyBinding)bind(component, view, R.layout.body);
  }
}
