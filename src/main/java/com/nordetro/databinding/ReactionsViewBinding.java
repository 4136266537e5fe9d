/*
 * Declares the binding type for the reactions layout, holding one bindable ReactionsView variable
 * and leaving setView to the concrete binding. Every inflate and bind factory ends in the
 * library's inflateInternal or bind with the view_reactions layout. Each uses the default binding
 * component unless a component is passed in.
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
import com.nordetro.module.home.shared.post.ReactionsView;

public abstract class ReactionsViewBinding extends ViewDataBinding {
  @Bindable
  protected ReactionsView mView;

  protected ReactionsViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setView(@Nullable ReactionsView view);

  /**
   * Returns whatever setView last stored, or null before setView has been called.
   */
  @Nullable
  public ReactionsView getView() {
    return mView;
  }

  @NonNull
  public static ReactionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers do not need the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReactionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReactionsViewBinding>inflateInternal(inflater, R.layout.view_reactions, root, attachToRoot, component);
  }

  @NonNull
  public static ReactionsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReactionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ReactionsViewBinding>inflateInternal(inflater, R.layout.view_reactions, null, false, component);
  }

  public static ReactionsViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReactionsViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of the view_reactions layout instead of creating a new one.
    return (ReactionsViewBinding)bind(component, view, R.layout.view_reactions);
  }
}
