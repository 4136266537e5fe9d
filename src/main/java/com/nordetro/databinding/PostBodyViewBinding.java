/*
 * Base type for the post-body layout binding. It exposes the body and "see more" TextViews and
 * holds the bindable PostBodyView variable, leaving setView to a subclass. Every inflate and bind
 * overload funnels into the library's inflateInternal or bind with the view_post_body layout,
 * filling in DataBindingUtil's default component when none is given.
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

import com.nordetro.R;
import com.nordetro.module.home.shared.post.PostBodyView;

public abstract class PostBodyViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView seeMoreLabel;

  @Bindable
  protected PostBodyView mView;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  protected PostBodyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bodyText, TextView seeMoreLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyText = bodyText;
    this.seeMoreLabel = seeMoreLabel;
  }

  public abstract void setView(@Nullable PostBodyView view);

  @Nullable
  public PostBodyView getView() {
    return mView;
  }

  @NonNull
  public static PostBodyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater: with true the inflated view is added to root,
    // with false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostBodyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PostBodyViewBinding>inflateInternal(inflater, R.layout.view_post_body, root, attachToRoot, component);
  }

  @NonNull
  public static PostBodyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostBodyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated view detached, so the caller must
    // add it to a hierarchy.
    return ViewDataBinding.<PostBodyViewBinding>inflateInternal(inflater, R.layout.view_post_body, null, false, component);
  }

  public static PostBodyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostBodyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from view_post_body, because that layout id decides which binding class
    // is produced for this cast.
    return (PostBodyViewBinding)bind(component, view, R.layout.view_post_body);
  }
}
