/*
 * Declares the typed binding for the row item layout. Its final fields hold the views and nested
 * bindings of that layout. Its protected fields hold the four bindable inputs: the row model, the
 * event handler, the string processor and the item state provider. Callers get an instance from
 * the static inflate or bind methods and pass inputs through the abstract setters. A concrete
 * subclass implements those setters to store the value and schedule a rebind, and the getters only
 * read back the last stored value.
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
import com.calrirex.configurableui.banner.BannerView;
import com.calrirex.configurableui.facecoins.FacecoinsView;
import com.calrirex.configurableui.recyclerview.UntouchableRecyclerView;
import com.calrirex.network.features.templates.RowItem;
import com.calrirex.templates.ActionHandler;
import com.calrirex.templates.R;
import com.calrirex.templates.TemplateItemStateProvider;

@SuppressWarnings("unchecked")
public abstract class RowItemBinding extends ViewDataBinding {

  /**
   * Nested binding for the included background layout. The four fields typed as bindings are child
   * bindings; the remaining fields are plain views.
   */
  @NonNull public final BackgroundBinding rowItemBackground;

  @NonNull public final BannerView rowItemBanner;

  @NonNull public final ButtonBinding rowItemButton;

  @NonNull public final ButtonRowBinding rowItemButtons;

  @NonNull public final ConstraintLayout rowItemConstraintLayout;

  @NonNull public final ConstraintLayout rowItemContainer;

  @NonNull public final EntityImageBinding rowItemEntityImage;

  @NonNull public final FacecoinsView rowItemFacecoins;

  /**
   * This view is located in the layout by its view id rather than through a binding expression.
   */
  @NonNull public final UntouchableRecyclerView rowItemRecyclerview;

  /**
   * The subclass setters store the bindable inputs here. The getters below return them unchanged,
   * and each may be null, including before any setter has run.
   */
  @Bindable
  protected RowItem mModel;

  @Bindable
  protected ActionHandler mEventHandler;

  @Bindable
  protected StringProcessor mStringProcessor;

  @Bindable
  protected TemplateItemStateProvider mTemplateItemStateProvider;

  /**
   * Receives views that the subclass has already located and cast. _localFieldCount tells the base
   * class how many observable local slots to reserve.
   */
  protected RowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackgroundBinding rowItemBackground, BannerView rowItemBanner,
      ButtonBinding rowItemButton, ButtonRowBinding rowItemButtons,
      ConstraintLayout rowItemConstraintLayout, ConstraintLayout rowItemContainer,
      EntityImageBinding rowItemEntityImage, FacecoinsView rowItemFacecoins,
      UntouchableRecyclerView rowItemRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowItemBackground = rowItemBackground;
    this.rowItemBanner = rowItemBanner;
    this.rowItemButton = rowItemButton;
    this.rowItemButtons = rowItemButtons;
    this.rowItemConstraintLayout = rowItemConstraintLayout;
    this.rowItemContainer = rowItemContainer;
    this.rowItemEntityImage = rowItemEntityImage;
    this.rowItemFacecoins = rowItemFacecoins;
    this.rowItemRecyclerview = rowItemRecyclerview;
  }

  /**
   * Null is accepted. The implementing subclass decides how a null model is shown.
   */
  public abstract void setModel(@Nullable RowItem model);

  @Nullable
  public RowItem getModel() {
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

  @NonNull
  public static RowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass the process-wide default binding component to the
    // overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.row_item into root, attaching it only when attachToRoot is true, and
    // returns the binding created for it.
    return ViewDataBinding.<RowItemBinding>inflateInternal(inflater, R.layout.row_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false for attaching, so the returned root is detached and its layout
    // params are not resolved against any container.
    return ViewDataBinding.<RowItemBinding>inflateInternal(inflater, R.layout.row_item, null, false, component);
  }

  public static RowItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated row_item layout; the generic result is cast to this
    // type.
    return (RowItemBinding)bind(component, view, R.layout.row_item);
  }
}
