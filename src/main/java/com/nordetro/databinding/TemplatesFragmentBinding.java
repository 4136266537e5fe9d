/*
 * Declares the view handles and bindable variables for the templates_fragment layout, and the
 * static ways to get an instance of it. The eight public final fields hold the root
 * CoordinatorLayout, the included background and header bindings, and five views found by id. All
 * of them are set once in the constructor. The four protected m-fields back the getters here, but
 * their setters are abstract, so a concrete subclass decides how a new value reaches the views.
 * Every inflate overload builds the view tree from R.layout.templates_fragment, while bind wraps a
 * view already inflated from it. Both paths delegate to ViewDataBinding.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.calrirex.configurableui.StringProcessor;
import com.calrirex.templates.ActionHandler;
import com.calrirex.templates.TemplateItemStateProvider;
import com.calrirex.templates.databinding.BackgroundBinding;
import com.calrirex.templates.databinding.HeaderBinding;
import com.nordetro.R;
import com.nordetro.common.ui.views.PraySwipeRefreshLayout;

public abstract class TemplatesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BackgroundBinding background;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final RecyclerView contentView;

  @NonNull
  public final RecyclerView footerView;

  @NonNull
  public final HeaderBinding headerView;

  @NonNull
  public final PraySwipeRefreshLayout swipeRefreshLayout;

  /**
   * Written by the subclass setter before it marks the variable dirty, and read back unchanged by
   * getStringProcessor.
   */
  @Bindable
  protected StringProcessor mStringProcessor;

  @Bindable
  protected ActionHandler mHeaderTabsEventHandler;

  @Bindable
  protected TemplateItemStateProvider mTemplateItemStateProvider;

  @Bindable
  protected ActionHandler mEventHandler;

  /**
   * _localFieldCount is handed to ViewDataBinding, which sizes its table of observed fields from
   * it. Every view argument must already be resolved, because each one is stored once in a final
   * field.
   */
  protected TemplatesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackgroundBinding background, MaterialButton closeButton, CoordinatorLayout container,
      ConstraintLayout containerView, RecyclerView contentView, RecyclerView footerView,
      HeaderBinding headerView, PraySwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.closeButton = closeButton;
    this.container = container;
    this.containerView = containerView;
    this.contentView = contentView;
    this.footerView = footerView;
    this.headerView = headerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Abstract so that the concrete binding can both store the value and schedule the views to
   * update. The getter below only reads the stored field.
   */
  public abstract void setStringProcessor(@Nullable StringProcessor stringProcessor);

  @Nullable
  public StringProcessor getStringProcessor() {
    return mStringProcessor;
  }

  public abstract void setHeaderTabsEventHandler(
      @Nullable ActionHandler headerTabsEventHandler);

  @Nullable
  public ActionHandler getHeaderTabsEventHandler() {
    return mHeaderTabsEventHandler;
  }

  public abstract void setTemplateItemStateProvider(
      @Nullable TemplateItemStateProvider templateItemStateProvider);

  @Nullable
  public TemplateItemStateProvider getTemplateItemStateProvider() {
    return mTemplateItemStateProvider;
  }

  public abstract void setEventHandler(@Nullable ActionHandler eventHandler);

  @Nullable
  public ActionHandler getEventHandler() {
    return mEventHandler;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is true, the inflated tree is added
   * to root. When it is false, root only supplies layout parameters.
   */
  @NonNull
  public static TemplatesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component, which can be null. The three-argument overload above passes the
   * default one here.
   */
  @Deprecated
  @NonNull
  public static TemplatesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TemplatesFragmentBinding>inflateInternal(inflater, R.layout.templates_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned tree is detached and the
   * caller must add binding.getRoot() itself.
   */
  @NonNull
  public static TemplatesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemplatesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TemplatesFragmentBinding>inflateInternal(inflater, R.layout.templates_fragment, null, false, component);
  }

  /**
   * For a view that was already inflated from templates_fragment, for example by a fragment's own
   * inflation. It uses the default component.
   */
  @NonNull
  public static TemplatesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemplatesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up or creates the binding for this layout id, and the result is
    // narrowed to this type.
    return (TemplatesFragmentBinding)bind(component, view, R.layout.templates_fragment);
  }
}
