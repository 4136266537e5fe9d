/*
 * Declares the views and bindable values of the post-recipients screen layout, leaving the two
 * setters for a subclass to implement. Construction only stores the six view references it is
 * given. Each static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with activity_post_recipients and casts the result to this type. They use DataBindingUtil's
 * default component unless a component is passed in.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nordetro.module.home.post.recipients.PostRecipientsActivity;
import com.nordetro.module.home.post.recipients.PostRecipientsViewModel;
import com.nordetro.module.home.shared.chipbar.ChipBarView;

public abstract class PostRecipientsActivityBinding extends ViewDataBinding {
  @NonNull
  public final ChipBarView chipBar;

  @NonNull
  public final View chipBarShadow;

  @NonNull
  public final TextView noResultsFound;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Starts null and is returned unchanged by getViewModel; only a subclass can assign it.
   */
  @Bindable
  protected PostRecipientsViewModel mViewModel;

  @Bindable
  protected PostRecipientsActivity mEventHandler;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will track. The
   * views are stored exactly as passed.
   */
  protected PostRecipientsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChipBarView chipBar, View chipBarShadow, TextView noResultsFound, RecyclerView recyclerView,
      Button sendButton, LinearLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipBar = chipBar;
    this.chipBarShadow = chipBarShadow;
    this.noResultsFound = noResultsFound;
    this.recyclerView = recyclerView;
    this.sendButton = sendButton;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable PostRecipientsViewModel viewModel);

  @Nullable
  public PostRecipientsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEventHandler(@Nullable PostRecipientsActivity eventHandler);

  @Nullable
  public PostRecipientsActivity getEventHandler() {
    return mEventHandler;
  }

  /**
   * When attachToRoot is false, the parent only supplies layout parameters and the returned
   * binding's root is not added to it.
   */
  @NonNull
  public static PostRecipientsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PostRecipientsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PostRecipientsActivityBinding>inflateInternal(inflater, com.nordetro.R.layout.activity_post_recipients, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root comes back detached and without
   * parent layout parameters.
   */
  @NonNull
  public static PostRecipientsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PostRecipientsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PostRecipientsActivityBinding>inflateInternal(inflater, com.nordetro.R.layout.activity_post_recipients, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from activity_post_recipients, using the
   * default component.
   */
  public static PostRecipientsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostRecipientsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (PostRecipientsActivityBinding)bind(component, view, com.nordetro.R.layout.activity_post_recipients);
  }
}
