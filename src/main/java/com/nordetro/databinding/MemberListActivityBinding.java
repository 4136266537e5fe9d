/*
 * Declares the binding type for the member list layout: four non-null view references, a bindable
 * view model, and static factories that inflate or bind activity_member_list. Subclasses implement
 * setViewModel and supply the views through the protected constructor.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calrirex.configurableui.toolbar.PrayToolbar;
import com.nordetro.R;
import com.nordetro.module.community.memberlist.MemberListViewModel;

public abstract class MemberListActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView noResultsImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final PrayToolbar toolbar;

  /**
   * Holds the most recent view model; getViewModel returns it, and setViewModel implementations
   * write it.
   */
  @Bindable
  protected MemberListViewModel mViewModel;

  /**
   * The views arrive already located in the inflated layout; _localFieldCount is passed straight
   * to ViewDataBinding.
   */
  protected MemberListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView noResultsImage, RecyclerView recyclerView, EditText searchEdit,
      PrayToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noResultsImage = noResultsImage;
    this.recyclerView = recyclerView;
    this.searchEdit = searchEdit;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable MemberListViewModel viewModel);

  @Nullable
  public MemberListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is false, the new root is not added
   * to root, which then only supplies layout parameters.
   */
  @NonNull
  public static MemberListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MemberListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MemberListActivityBinding>inflateInternal(inflater, R.layout.activity_member_list, root, attachToRoot, component);
  }

  @NonNull
  public static MemberListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MemberListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MemberListActivityBinding>inflateInternal(inflater, R.layout.activity_member_list, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view must come from activity_member_list, because
   * that layout id is passed to bind.
   */
  public static MemberListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MemberListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding created for activity_member_list is of this type.
    return (MemberListActivityBinding)bind(component, view, R.layout.activity_member_list);
  }
}
