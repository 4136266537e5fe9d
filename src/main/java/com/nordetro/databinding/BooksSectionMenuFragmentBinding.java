/*
 * Holds direct references to the views of the books_section_menu_fragment layout, three buttons
 * and a divider, plus one bindable click listener. Callers get an instance through an inflate or
 * bind overload, each of which passes this layout's resource id to the data binding library. They
 * then hand a listener to setEventHandler, and the subclass applies it to the buttons on the next
 * rebind.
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

import com.google.android.material.button.MaterialButton;
import com.nordetro.R;

public abstract class BooksSectionMenuFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final MaterialButton copyButton;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialButton shareButton;

  /**
   * Last value given to setEventHandler. It may be null, and getEventHandler returns it unchanged.
   */
  @Bindable
  protected View.OnClickListener mEventHandler;

  /**
   * Views arrive already located and cast by the subclass, which passes zero local fields, so no
   * observable field is tracked.
   */
  protected BooksSectionMenuFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton closeButton, MaterialButton copyButton, View divider,
      MaterialButton shareButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.copyButton = copyButton;
    this.divider = divider;
    this.shareButton = shareButton;
  }

  public abstract void setEventHandler(@Nullable View.OnClickListener eventHandler);

  @Nullable
  public View.OnClickListener getEventHandler() {
    return mEventHandler;
  }

  @NonNull
  public static BooksSectionMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so prefer this overload over the deprecated variant that
    // takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BooksSectionMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BooksSectionMenuFragmentBinding>inflateInternal(inflater, R.layout.books_section_menu_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BooksSectionMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BooksSectionMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<BooksSectionMenuFragmentBinding>inflateInternal(inflater, R.layout.books_section_menu_fragment, null, false, component);
  }

  public static BooksSectionMenuFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BooksSectionMenuFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view of this layout that is already inflated instead of inflating a new one.
    return (BooksSectionMenuFragmentBinding)bind(component, view, R.layout.books_section_menu_fragment);
  }
}
