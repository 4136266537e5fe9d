/*
 * Declares the view handles and bindable variables for the templates_full_screen_bottom_sheet
 * layout, together with the static factories that produce an instance. Eight public final fields,
 * assigned once in the constructor, expose the root CoordinatorLayout, the included background and
 * header bindings, and five views located by id. Four protected m-fields hold the bindable
 * variables. Their getters read the fields directly, while the setters are abstract and left to a
 * concrete subclass that schedules the view update. inflate creates the view tree from the layout
 * resource, and bind attaches to a view already inflated from it. Both go through ViewDataBinding.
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

public abstract class TemplatesFullScreenBottomSheetBinding extends ViewDataBinding {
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
   * Set by the subclass setter before the variable is marked dirty, and returned as is by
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
   * ViewDataBinding uses _localFieldCount to size its table of observed fields. The views must
   * already be resolved, since each lands in a final field.
   */
  protected TemplatesFullScreenBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BackgroundBinding background, MaterialButton closeButton,
      CoordinatorLayout container, ConstraintLayout containerView, RecyclerView contentView,
      RecyclerView footerView, HeaderBinding headerView, PraySwipeRefreshLayout swipeRefreshLayout) {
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
   * Abstract, so the concrete binding both stores the value and arranges for the views to be
   * updated. The matching getter only reads the field.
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
   * Relies on the default DataBindingComponent. With attachToRoot true, the new tree is added to
   * root. Otherwise root only provides layout parameters.
   */
  @NonNull
  public static TemplatesFullScreenBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Accepts an explicit and possibly null component. The overload above forwards the default one
   * to this method.
   */
  @Deprecated
  @NonNull
  public static TemplatesFullScreenBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TemplatesFullScreenBottomSheetBinding>inflateInternal(inflater, R.layout.templates_full_screen_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false for attaching, so the caller receives a detached tree and must
   * place binding.getRoot() itself.
   */
  @NonNull
  public static TemplatesFullScreenBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemplatesFullScreenBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TemplatesFullScreenBottomSheetBinding>inflateInternal(inflater, R.layout.templates_full_screen_bottom_sheet, null, false, component);
  }

  /**
   * Expects a view that was inflated from templates_full_screen_bottom_sheet elsewhere, and uses
   * the default component.
   */
  @NonNull
  public static TemplatesFullScreenBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemplatesFullScreenBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind finds or creates the binding for this layout id. The cast narrows it to
    // this type.
    return (TemplatesFullScreenBottomSheetBinding)bind(component, view, R.layout.templates_full_screen_bottom_sheet);
  }
}
