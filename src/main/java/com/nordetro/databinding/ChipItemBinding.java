/*
 * Declares the binding contract for the item_chip layout: two bindable variables, an event handler
 * of type ChipBarView and a view model of type ChipItem, with getters here and setters left
 * abstract. Every inflate overload ends in ViewDataBinding.inflateInternal for item_chip, and
 * every bind overload ends in ViewDataBinding.bind for the same layout. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The returned object is the
 * concrete subclass, which implements the setters and refreshes the views.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordetro.R;
import com.nordetro.module.home.shared.chipbar.ChipBarView;
import com.nordetro.module.home.shared.chipbar.ChipItem;

public abstract class ChipItemBinding extends ViewDataBinding {
  /**
   * Receives chip clicks; subclasses read it at click time, so replacing it changes where later
   * clicks go.
   */
  @Bindable
  protected ChipBarView mEventHandler;

  /**
   * Supplies the chip's displayed data; null is allowed and leaves the bound text empty.
   */
  @Bindable
  protected ChipItem mViewModel;

  protected ChipItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public ChipBarView getEventHandler() {
    return mEventHandler;
  }

  /**
   * Implementations store the handler and schedule a rebind rather than updating views directly.
   */
  public abstract void setEventHandler(@Nullable ChipBarView eventHandler);

  public ChipItem getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable ChipItem viewModel);

  @NonNull
  public static ChipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The generic type argument only fixes the return type; the object created depends on how
    // item_chip is registered with data binding.
    return ViewDataBinding.<ChipItemBinding>inflateInternal(inflater, R.layout.item_chip, root, attachToRoot, component);
  }

  @NonNull
  public static ChipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChipItemBinding>inflateInternal(inflater, R.layout.item_chip, null, false, component);
  }

  public static ChipItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChipItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if view was inflated from item_chip; bind looks up the binding class
    // by that layout id.
    return (ChipItemBinding)bind(component, view, R.layout.item_chip);
  }
}
