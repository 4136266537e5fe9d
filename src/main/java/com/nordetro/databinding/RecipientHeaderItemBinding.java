/*
 * Declares the data binding for the item_recipient_header layout. It exposes the layout's
 * select-all button and title view, and holds two bindable inputs: a HeaderViewModel and a
 * listener for the header's "all" action. The inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and bind attaches to a view that has already been inflated.
 * Overloads that take no component pass DataBindingUtil's default component. A concrete subclass
 * must supply both setters.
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

import com.google.android.material.button.MaterialButton;
import com.nordetro.R;
import com.nordetro.module.home.shared.contact.HeaderViewModel;

public abstract class RecipientHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton selectAllButton;

  @NonNull
  public final TextView title;

  /**
   * Protected so the subclass setter can assign it directly; the getter only returns whatever was
   * last set, which may be null.
   */
  @Bindable
  protected HeaderViewModel.OnHeaderAllClickedListener mEventHandler;

  @Bindable
  protected HeaderViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable-field slots the base class keeps; the
   * implementation passes 2, one slot for each LiveData it watches.
   */
  protected RecipientHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton selectAllButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectAllButton = selectAllButton;
    this.title = title;
  }

  public abstract void setEventHandler(@Nullable HeaderViewModel.OnHeaderAllClickedListener eventHandler);

  @Nullable
  public HeaderViewModel.OnHeaderAllClickedListener getEventHandler() {
    return mEventHandler;
  }

  public abstract void setViewModel(@Nullable HeaderViewModel viewModel);

  @Nullable
  public HeaderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RecipientHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that fills in the default binding component and otherwise behaves like
    // the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecipientHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged, so the caller chooses whether root receives the
    // inflated view.
    return ViewDataBinding.<RecipientHeaderItemBinding>inflateInternal(inflater, R.layout.item_recipient_header, root, attachToRoot, component);
  }

  @NonNull
  public static RecipientHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecipientHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view
    // itself.
    return ViewDataBinding.<RecipientHeaderItemBinding>inflateInternal(inflater, R.layout.item_recipient_header, null, false, component);
  }

  public static RecipientHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecipientHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing view of this layout; the result is cast to this type.
    return (RecipientHeaderItemBinding)bind(component, view, R.layout.item_recipient_header);
  }
}
