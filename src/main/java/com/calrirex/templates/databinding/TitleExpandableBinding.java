/*
 * Declares the views and bindable variables for the title_expandable layout, plus static factories
 * that inflate or bind it. The concrete subclass supplies the setters and the rebind logic. The
 * three view fields are fixed at construction. The four variables are protected fields that the
 * getters return and the subclass setters overwrite.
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
import com.calrirex.network.features.templates.TitleExpandable;
import com.calrirex.templates.ActionHandler;
import com.calrirex.templates.R;
import com.calrirex.templates.TemplateItemStateProvider;

public abstract class TitleExpandableBinding extends ViewDataBinding {
  @NonNull
  public final ButtonBinding titleExpandableButton;

  @NonNull
  public final ConstraintLayout titleExpandableContainer;

  @NonNull
  public final TitleBinding titleExpandableTitle;

  @Bindable
  protected TitleExpandable mModel;

  @Bindable
  protected ActionHandler mEventHandler;

  @Bindable
  protected StringProcessor mStringProcessor;

  @Bindable
  protected TemplateItemStateProvider mTemplateItemStateProvider;

  protected TitleExpandableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonBinding titleExpandableButton, ConstraintLayout titleExpandableContainer,
      TitleBinding titleExpandableTitle) {
    // The local field count tells the base class how many observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleExpandableButton = titleExpandableButton;
    this.titleExpandableContainer = titleExpandableContainer;
    this.titleExpandableTitle = titleExpandableTitle;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind. The getter below returns
   * the stored value, which is null until it is set.
   */
  public abstract void setModel(@Nullable TitleExpandable model);

  @Nullable
  public TitleExpandable getModel() {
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
  public static TitleExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only supplies layout params and the inflated view is
    // not added to it.
    return ViewDataBinding.<TitleExpandableBinding>inflateInternal(inflater, R.layout.title_expandable, root, attachToRoot, component);
  }

  @NonNull
  public static TitleExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout root's layout_ attributes have no parent to resolve against, so
    // whoever adds the view must give it params.
    return ViewDataBinding.<TitleExpandableBinding>inflateInternal(inflater, R.layout.title_expandable, null, false, component);
  }

  public static TitleExpandableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleExpandableBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already inflated from title_expandable. The cast assumes the
    // view really came from that layout.
    return (TitleExpandableBinding)bind(component, view, R.layout.title_expandable);
  }
}
