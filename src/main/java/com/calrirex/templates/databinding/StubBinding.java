/*
 * Declares the binding for the stub layout: it holds the one bound view and the Stub model, and
 * offers static factories that inflate or attach the layout and return the binding. Each short
 * factory passes DataBindingUtil's default component to the deprecated overload that takes one,
 * and that overload does the inflation or lookup. setModel is abstract; StubBindingImpl implements
 * it and applies the model to the view.
 */
package com.calrirex.templates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calrirex.network.features.templates.Stub;
import com.calrirex.templates.R;

public abstract class StubBinding extends ViewDataBinding {
  @NonNull
  public final View stub;

  /**
   * Marked Bindable so notifyPropertyChanged for the model id reaches observers; it is read
   * through getModel and written by the subclass's setModel.
   */
  @Bindable
  protected Stub mModel;

  protected StubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View stub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stub = stub;
  }

  public abstract void setModel(@Nullable Stub Model);

  @Nullable
  public Stub getModel() {
    return mModel;
  }

  @NonNull
  public static StubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StubBinding>inflateInternal(inflater, R.layout.stub, root, attachToRoot, component);
  }

  @NonNull
  public static StubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StubBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the view is inflated detached (null root, attachToRoot false), so the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<StubBinding>inflateInternal(inflater, R.layout.stub, null, false, component);
  }

  public static StubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StubBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from the stub layout; the cast
    // assumes the view came from that layout.
    return (StubBinding) bind(component, view, R.layout.stub);
  }
}
