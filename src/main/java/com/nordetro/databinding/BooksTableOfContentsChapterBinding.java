/*
 * Holds the title TextView of the books_table_of_contents_chapter layout plus two bindable inputs:
 * the TableOfContents.Chapter to show and a Boolean that chooses the text alignment. The inflate
 * and bind overloads all resolve to this layout's resource id. The subclass implements both
 * setters, which change the title's text and its gravity independently.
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

public abstract class BooksTableOfContentsChapterBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @Bindable
  protected TableOfContents.Chapter mModel;

  /**
   * Nullable Boolean; the subclass treats null the same as false when it picks the gravity.
   */
  @Bindable
  protected Boolean mCenterText;

  /**
   * Only the title view is passed in; both bindable inputs stay null until their setters run.
   */
  protected BooksTableOfContentsChapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setModel(@Nullable TableOfContents.Chapter model);

  @Nullable
  public TableOfContents.Chapter getModel() {
    return mModel;
  }

  public abstract void setCenterText(@Nullable Boolean centerText);

  @Nullable
  public Boolean getCenterText() {
    return mCenterText;
  }

  @NonNull
  public static BooksTableOfContentsChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Preferred overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BooksTableOfContentsChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BooksTableOfContentsChapterBinding>inflateInternal(inflater, R.layout.books_table_of_contents_chapter, root, attachToRoot, component);
  }

  @NonNull
  public static BooksTableOfContentsChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BooksTableOfContentsChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<BooksTableOfContentsChapterBinding>inflateInternal(inflater, R.layout.books_table_of_contents_chapter, null, false, component);
  }

  public static BooksTableOfContentsChapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BooksTableOfContentsChapterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches a binding to an existing view of this layout instead of inflating one.
    return (BooksTableOfContentsChapterBinding)bind(component, view, R.layout.books_table_of_contents_chapter);
  }
}
