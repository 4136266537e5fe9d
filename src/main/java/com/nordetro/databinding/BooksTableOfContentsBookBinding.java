/*
 * Holds the single TextView of the books_table_of_contents_book layout together with the
 * TableOfContents.Book it displays. Instances come from the inflate and bind overloads, which all
 * resolve to this layout's resource id. setModel is left to the subclass, which writes the book's
 * name into the title.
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

import com.calrirex.network.features.templates.TableOfContents;
import com.nordetro.R;

public abstract class BooksTableOfContentsBookBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * Book shown by this binding. It stays null until setModel is called, and getModel returns it as
   * set.
   */
  @Bindable
  protected TableOfContents.Book mModel;

  protected BooksTableOfContentsBookBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setModel(@Nullable TableOfContents.Book model);

  @Nullable
  public TableOfContents.Book getModel() {
    return mModel;
  }

  @NonNull
  public static BooksTableOfContentsBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; this is the preferred way to inflate one book
    // entry under a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BooksTableOfContentsBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BooksTableOfContentsBookBinding>inflateInternal(inflater, R.layout.books_table_of_contents_book, root, attachToRoot, component);
  }

  @NonNull
  public static BooksTableOfContentsBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BooksTableOfContentsBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the caller must place the returned root itself.
    return ViewDataBinding.<BooksTableOfContentsBookBinding>inflateInternal(inflater, R.layout.books_table_of_contents_book, null, false, component);
  }

  public static BooksTableOfContentsBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BooksTableOfContentsBookBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view of this layout when that view was inflated separately.
    return (BooksTableOfContentsBookBinding)bind(component, view, R.layout.books_table_of_contents_book);
  }
}
