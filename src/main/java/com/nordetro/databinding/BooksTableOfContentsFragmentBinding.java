/*
 * Holds references to the views of the books_table_of_contents_fragment layout: two RecyclerViews
 * with their headings, a close button and a done button, a divider, a header barrier, a
 * LinearLayout container and a title. It also holds two bindable inputs, a click listener and the
 * TableOfContents model. Instances come from inflate or bind overloads that all resolve to this
 * layout's resource id. Callers then pass a listener and a model to the abstract setters, which a
 * concrete subclass implements to push them into the views on the next rebind.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.calrirex.network.features.templates.TableOfContents;
import com.nordetro.R;

public abstract class BooksTableOfContentsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bookRecyclerView;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final RecyclerView chapterRecyclerView;

  @NonNull
  public final TextView chapterTitle;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final LinearLayout tableOfContentsContainer;

  @NonNull
  public final TextView title;

  /**
   * Listener stored by the subclass's setEventHandler; it is null until set.
   */
  @Bindable
  protected View.OnClickListener mEventHandler;

  /**
   * Whole table of contents given to setModel. getModel returns it as stored, and null before the
   * first call.
   */
  @Bindable
  protected TableOfContents mModel;

  /**
   * Views are handed in already located and cast. Each one is stored once here, and the final
   * fields never change afterwards.
   */
  protected BooksTableOfContentsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView bookRecyclerView, TextView bookTitle,
      RecyclerView chapterRecyclerView, TextView chapterTitle, MaterialButton closeButton,
      View divider, MaterialButton doneButton, Barrier headerBarrier,
      LinearLayout tableOfContentsContainer, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookRecyclerView = bookRecyclerView;
    this.bookTitle = bookTitle;
    this.chapterRecyclerView = chapterRecyclerView;
    this.chapterTitle = chapterTitle;
    this.closeButton = closeButton;
    this.divider = divider;
    this.doneButton = doneButton;
    this.headerBarrier = headerBarrier;
    this.tableOfContentsContainer = tableOfContentsContainer;
    this.title = title;
  }

  public abstract void setEventHandler(@Nullable View.OnClickListener eventHandler);

  @Nullable
  public View.OnClickListener getEventHandler() {
    return mEventHandler;
  }

  public abstract void setModel(@Nullable TableOfContents model);

  @Nullable
  public TableOfContents getModel() {
    return mModel;
  }

  @NonNull
  public static BooksTableOfContentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the four-argument variant that takes a component is
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BooksTableOfContentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BooksTableOfContentsFragmentBinding>inflateInternal(inflater, R.layout.books_table_of_contents_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BooksTableOfContentsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BooksTableOfContentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the root.
    return ViewDataBinding.<BooksTableOfContentsFragmentBinding>inflateInternal(inflater, R.layout.books_table_of_contents_fragment, null, false, component);
  }

  public static BooksTableOfContentsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BooksTableOfContentsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns a binding for a view of this layout that already exists.
    return (BooksTableOfContentsFragmentBinding)bind(component, view, R.layout.books_table_of_contents_fragment);
  }
}
