/*
 * Exposes the views of the communities-select layout as typed final fields and holds two bindable
 * variables, an event handler and a view model, that a concrete subclass pushes into those views.
 * Every static inflate and bind factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_communities_select, so callers get an instance tied to that layout. The
 * setters are abstract so that the subclass can mark its own pending state and schedule a rebind,
 * while the getters here just return the stored fields.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nordetro.R;
import com.nordetro.module.home.post.recipients.communities.CommunitiesSelectActivity;
import com.nordetro.module.home.post.recipients.communities.CommunitiesSelectViewModel;
import com.nordetro.module.home.shared.chipbar.ChipBarView;

public abstract class CommunitiesSelectActivityBinding extends ViewDataBinding {
  @NonNull
  public final ChipBarView chipBar;

  @NonNull
  public final View chipBarShadow;

  @NonNull
  public final ProgressBar loadMoreProgress;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Written only through the subclass's setEventHandler and returned unchanged by getEventHandler;
   * null is allowed.
   */
  @Bindable
  protected CommunitiesSelectActivity mEventHandler;

  @Bindable
  protected CommunitiesSelectViewModel mViewModel;

  /**
   * The view arguments must arrive in the same order as the field assignments below.
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  protected CommunitiesSelectActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChipBarView chipBar, View chipBarShadow, ProgressBar loadMoreProgress, Button nextButton,
      RecyclerView recyclerView, LinearLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipBar = chipBar;
    this.chipBarShadow = chipBarShadow;
    this.loadMoreProgress = loadMoreProgress;
    this.nextButton = nextButton;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setEventHandler(@Nullable CommunitiesSelectActivity eventHandler);

  @Nullable
  public CommunitiesSelectActivity getEventHandler() {
    return mEventHandler;
  }

  public abstract void setViewModel(@Nullable CommunitiesSelectViewModel viewModel);

  @Nullable
  public CommunitiesSelectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CommunitiesSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so callers that have no custom component use
    // this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunitiesSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommunitiesSelectActivityBinding>inflateInternal(inflater, R.layout.activity_communities_select, root, attachToRoot, component);
  }

  @NonNull
  public static CommunitiesSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunitiesSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is not attached anywhere and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<CommunitiesSelectActivityBinding>inflateInternal(inflater, R.layout.activity_communities_select, null, false, component);
  }

  @NonNull
  public static CommunitiesSelectActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunitiesSelectActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_communities_select; the base
    // bind returns a plain ViewDataBinding.
    return (CommunitiesSelectActivityBinding)bind(component, view, R.layout.activity_communities_select);
  }
}
