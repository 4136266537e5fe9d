/*
 * Declares the typed holder for the books_change_text_size_fragment layout. It exposes the close,
 * decrease and increase buttons and a divider view, plus one bindable click handler. inflate
 * creates the view tree from that layout and bind wraps an existing one; the abstract setter
 * leaves it to the subclass how the handler reaches the buttons.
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

public abstract class BooksChangeTextSizeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final MaterialButton decreaseButton;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialButton increaseButton;

  /**
   * One listener serves all three buttons, so it has to tell them apart by the view it receives.
   */
  @Bindable
  protected View.OnClickListener mEventHandler;

  /**
   * The subclass passes 0 for _localFieldCount because nothing in this layout is observed.
   */
  protected BooksChangeTextSizeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton closeButton, MaterialButton decreaseButton,
      View divider, MaterialButton increaseButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.decreaseButton = decreaseButton;
    this.divider = divider;
    this.increaseButton = increaseButton;
  }

  public abstract void setEventHandler(@Nullable View.OnClickListener eventHandler);

  @Nullable
  public View.OnClickListener getEventHandler() {
    return mEventHandler;
  }

  @NonNull
  public static BooksChangeTextSizeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default binding component on the caller's behalf.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BooksChangeTextSizeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the inflated view is not
    // added to it.
    return ViewDataBinding.<BooksChangeTextSizeFragmentBinding>inflateInternal(inflater, R.layout.books_change_text_size_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BooksChangeTextSizeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BooksChangeTextSizeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no container layout params until the caller adds it.
    return ViewDataBinding.<BooksChangeTextSizeFragmentBinding>inflateInternal(inflater, R.layout.books_change_text_size_fragment, null, false, component);
  }

  public static BooksChangeTextSizeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BooksChangeTextSizeFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding.
    return (BooksChangeTextSizeFragmentBinding)bind(component, view, R.layout.books_change_text_size_fragment);
  }
}
