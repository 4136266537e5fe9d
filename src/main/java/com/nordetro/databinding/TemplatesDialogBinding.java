/*
 * Declares the view fields of the templates_dialog layout, including the nested BackgroundBinding
 * of its included layout and the root as container, plus static factories. Each inflate overload
 * ends in ViewDataBinding.inflateInternal and each bind overload in ViewDataBinding.bind with
 * R.layout.templates_dialog. Those taking no component use DataBindingUtil.getDefaultComponent().
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.calrirex.templates.databinding.BackgroundBinding;
import com.nordetro.R;

public abstract class TemplatesDialogBinding extends ViewDataBinding {
  /**
   * The included layout's binding rather than a view; its views are reached through its own
   * fields.
   */
  @NonNull
  public final BackgroundBinding background;

  @NonNull
  public final MaterialButton closeButton;

  /**
   * container and containerView are separate ConstraintLayouts; TemplatesDialogBindingImpl fills
   * container with the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final RecyclerView contentView;

  /**
   * Subclasses pass the views already found and cast.
   */
  protected TemplatesDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackgroundBinding background, MaterialButton closeButton, ConstraintLayout container,
      ConstraintLayout containerView, RecyclerView contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.closeButton = closeButton;
    this.container = container;
    this.containerView = containerView;
    this.contentView = contentView;
  }

  @NonNull
  public static TemplatesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplatesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TemplatesDialogBinding>inflateInternal(inflater, R.layout.templates_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static TemplatesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the caller attaches the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplatesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TemplatesDialogBinding>inflateInternal(inflater, R.layout.templates_dialog, null, false, component);
  }

  public static TemplatesDialogBinding bind(@NonNull View view) {
    // For a view already inflated from templates_dialog, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplatesDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from templates_dialog.
    return (TemplatesDialogBinding)bind(component, view, R.layout.templates_dialog);
  }
}
