/*
 * Declares the binding contract for the view_comment layout: final references to the reaction
 * image, comment text and timestamp views, plus one bindable variable of type CommentView. setView
 * is abstract and implemented by the concrete subclass. Every inflate overload ends in
 * ViewDataBinding.inflateInternal for view_comment, and every bind overload ends in
 * ViewDataBinding.bind for the same layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordetro.R;
import com.nordetro.module.home.shared.post.CommentView;

public abstract class CommentViewBinding extends ViewDataBinding {
  /**
   * Exposed for callers to update directly; the concrete binding only clears its tag and binds
   * nothing to it.
   */
  @NonNull
  public final AppCompatImageView commentReactionImage;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView commentTimestamp;

  /**
   * The single variable this layout reads; it is also the click target for the author image.
   */
  @Bindable
  protected CommentView mView;

  protected CommentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView commentReactionImage, TextView commentText, TextView commentTimestamp) {
    // Views are assigned after the superclass is built, so they are set before any rebind the
    // subclass schedules in its constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.commentReactionImage = commentReactionImage;
    this.commentText = commentText;
    this.commentTimestamp = commentTimestamp;
  }

  public abstract void setView(@Nullable CommentView view);

  @Nullable
  public CommentView getView() {
    return mView;
  }

  @NonNull
  public static CommentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root and attach flag are passed through, so with attachToRoot true the returned binding's
    // root is already inside root.
    return ViewDataBinding.<CommentViewBinding>inflateInternal(inflater, R.layout.view_comment, root, attachToRoot, component);
  }

  @NonNull
  public static CommentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component form without a parent returns an unattached root.
    return ViewDataBinding.<CommentViewBinding>inflateInternal(inflater, R.layout.view_comment, null, false, component);
  }

  public static CommentViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from view_comment, since the layout id selects
    // the binding class.
    return (CommentViewBinding)bind(component, view, R.layout.view_comment);
  }
}
