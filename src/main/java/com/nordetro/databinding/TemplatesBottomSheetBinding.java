/*
 * Declares the view fields of the templates_bottom_sheet layout, including the nested
 * BackgroundBinding of its included layout, plus static factories that inflate or bind that
 * layout. Every factory resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.templates_bottom_sheet. DataBindingUtil.getDefaultComponent() is used whenever no
 * component is given.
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

public abstract class TemplatesBottomSheetBinding extends ViewDataBinding {
  /**
   * A child binding rather than a view; the included layout's views are reached through its own
   * fields.
   */
  @NonNull
  public final BackgroundBinding background;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final RecyclerView contentView;

  /**
   * Subclasses pass views already found and cast; background must be the binding of the included
   * layout.
   */
  protected TemplatesBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackgroundBinding background, MaterialButton closeButton, ConstraintLayout containerView,
      RecyclerView contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.closeButton = closeButton;
    this.containerView = containerView;
    this.contentView = contentView;
  }

  @NonNull
  public static TemplatesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplatesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TemplatesBottomSheetBinding>inflateInternal(inflater, R.layout.templates_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static TemplatesBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to attach the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplatesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TemplatesBottomSheetBinding>inflateInternal(inflater, R.layout.templates_bottom_sheet, null, false, component);
  }

  /**
   * For a view already inflated from templates_bottom_sheet, using the default component.
   */
  public static TemplatesBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplatesBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from templates_bottom_sheet.
    return (TemplatesBottomSheetBinding)bind(component, view, R.layout.templates_bottom_sheet);
  }
}
