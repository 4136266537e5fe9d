/*
 * Describes a binding that exposes a RecyclerView and a PrayToolbar and carries a
 * PostListViewModel variable. Every inflate and bind helper here uses
 * R.layout.activity_post_story_detail. setViewModel is abstract and left to a subclass, and
 * getViewModel returns whatever that subclass last stored, possibly null. Helpers without a
 * component argument pass DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.calrirex.configurableui.toolbar.PrayToolbar;
import com.nordetro.R;
import com.nordetro.module.home.postlist.PostListViewModel;

public abstract class PraiseReportParentActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PrayToolbar toolbar;

  @Bindable
  protected PostListViewModel mViewModel;

  /**
   * The caller supplies the two views already found in the inflated layout, together with the
   * number of fields it observes.
   */
  protected PraiseReportParentActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, PrayToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable PostListViewModel viewModel);

  @Nullable
  public PostListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PraiseReportParentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PraiseReportParentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PraiseReportParentActivityBinding>inflateInternal(inflater, R.layout.activity_post_story_detail, root, attachToRoot, component);
  }

  @NonNull
  public static PraiseReportParentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PraiseReportParentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is returned unattached.
    return ViewDataBinding.<PraiseReportParentActivityBinding>inflateInternal(inflater, R.layout.activity_post_story_detail, null, false, component);
  }

  public static PraiseReportParentActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PraiseReportParentActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view already inflated from activity_post_story_detail instead of inflating a
    // new one.
    return (PraiseReportParentActivityBinding)bind(component, view, R.layout.activity_post_story_detail);
  }
}
