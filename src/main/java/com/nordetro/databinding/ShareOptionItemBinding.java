/*
 * Declares the data-binding holder for the share_option_item layout, exposing the icon and label
 * views plus two bindable variables: the ShareOption model and the click listener. The setters are
 * abstract and the getters just read the protected fields. ShareOptionItemBindingImpl stores each
 * value, marks it dirty and requests a rebind. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind, keyed by R.layout.share_option_item. The shorter
 * overloads supply DataBindingUtil's default component.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.nordetro.R;
import com.nordetro.features.share.data.ShareOption;
import com.nordetro.features.share.ui.adapters.ShareOptionAdapter;

public abstract class ShareOptionItemBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final TextView label;

  /**
   * Read when views are bound and again on each click; a null model clears the icon and label and
   * suppresses click forwarding.
   */
  @Bindable
  protected ShareOption mModel;

  /**
   * Consulted only at click time, so replacing it does not change any view.
   */
  @Bindable
  protected ShareOptionAdapter.OnItemClickListener mEventHandler;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding; ShareOptionItemBindingImpl passes 0
   * because it observes no fields.
   */
  protected ShareOptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView icon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
  }

  public abstract void setModel(@Nullable ShareOption Model);

  @Nullable
  public ShareOption getModel() {
    return mModel;
  }

  public abstract void setEventHandler(@Nullable ShareOptionAdapter.OnItemClickListener EventHandler);

  @Nullable
  public ShareOptionAdapter.OnItemClickListener getEventHandler() {
    return mEventHandler;
  }

  @NonNull
  public static ShareOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Leaves inflation and creation of the concrete binding to the data binding library, keyed by
    // the layout ID.
    return ViewDataBinding.<ShareOptionItemBinding>inflateInternal(inflater, R.layout.share_option_item, root, attachToRoot, component);
  }

  @NonNull
  public static ShareOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means inflation happens without a parent, so no parent layout params
    // apply.
    return ViewDataBinding.<ShareOptionItemBinding>inflateInternal(inflater, R.layout.share_option_item, null, false, component);
  }

  @NonNull
  public static ShareOptionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareOptionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library maps share_option_item to a subclass of this type.
    return (ShareOptionItemBinding)bind(component, view, R.layout.share_option_item);
  }
}
