/*
 * Declares the binding contract for one daily-comment list item: three bindable values (a line
 * limit, a comment, and a presenter that receives events) plus static factories that inflate or
 * attach the item_daily_comment layout. Subclasses implement the three setters so that a change
 * schedules a rebind, while the getters just return the protected fields. Each inflate or bind
 * overload without a component delegates to the one that takes DataBindingUtil's default
 * component. bind casts the base class result for this layout.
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

import com.calrirex.network.model.response.post.Comment;
import com.nordetro.R;
import com.nordetro.features.dailies.dailycomments.DailyCommentsPresenter;

public abstract class DailyCommentItemBinding extends ViewDataBinding {
  protected DailyCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Bindable
  protected int mMaxLines;

  @Bindable
  protected Comment mComment;

  @Bindable
  protected DailyCommentsPresenter mEventHandler;

  /**
   * Abstract so that the concrete binding can mark its own dirty bit and request a rebind, rather
   * than only storing the value.
   */
  public abstract void setMaxLines(int maxLines);

  public int getMaxLines() {
    return mMaxLines;
  }

  public abstract void setComment(Comment comment);

  public Comment getComment() {
    return mComment;
  }

  public abstract void setEventHandler(DailyCommentsPresenter eventHandler);

  public DailyCommentsPresenter getEventHandler() {
    return mEventHandler;
  }

  @NonNull
  public static DailyCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailyCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params and may be null.
    return ViewDataBinding.<DailyCommentItemBinding>inflateInternal(inflater, R.layout.item_daily_comment, root, attachToRoot, component);
  }

  @NonNull
  public static DailyCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailyCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached and has no parent layout
    // params.
    return ViewDataBinding.<DailyCommentItemBinding>inflateInternal(inflater, R.layout.item_daily_comment, null, false, component);
  }

  public static DailyCommentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DailyCommentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_daily_comment, the layout id
    // passed here.
    return (DailyCommentItemBinding)bind(component, view, R.layout.item_daily_comment);
  }
}
