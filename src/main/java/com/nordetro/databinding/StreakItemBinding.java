/*
 * Declares the views of one streak list row (rank, profile image and user name) and its two
 * bindable variables, a StreakViewModel and a click listener. Factory methods inflate the
 * item_streak layout or bind to a view already inflated from it. A subclass implements both
 * setters and the binding logic, and the getters return the last values set.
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
import com.nordetro.features.daily.streak.streaklist.StreakAdapter;
import com.nordetro.features.daily.streak.streaklist.StreakViewModel;

public abstract class StreakItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView rank;

  @NonNull
  public final AppCompatImageView userImage;

  @NonNull
  public final TextView userName;

  /**
   * Assigned through a subclass's setViewModel and may be null.
   */
  @Bindable
  protected StreakViewModel mViewModel;

  /**
   * StreakItemBindingImpl reads this at click time and skips the call when it is null.
   */
  @Bindable
  protected StreakAdapter.OnStreakClickedListener mEventHandler;

  protected StreakItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView rank, AppCompatImageView userImage, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rank = rank;
    this.userImage = userImage;
    this.userName = userName;
  }

  public abstract void setViewModel(@Nullable StreakViewModel viewModel);

  @Nullable
  public StreakViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEventHandler(@Nullable StreakAdapter.OnStreakClickedListener eventHandler);

  @Nullable
  public StreakAdapter.OnStreakClickedListener getEventHandler() {
    return mEventHandler;
  }

  /**
   * Uses the library's default component. attachToRoot controls whether the row is added to root,
   * while root still supplies layout parameters.
   */
  @NonNull
  public static StreakItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StreakItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StreakItemBinding>inflateInternal(inflater, R.layout.item_streak, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row gets no parent-derived layout parameters.
   */
  @NonNull
  public static StreakItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StreakItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StreakItemBinding>inflateInternal(inflater, R.layout.item_streak, null, false, component);
  }

  /**
   * Binds a view already inflated from item_streak; the cast assumes the view came from that
   * layout.
   */
  public static StreakItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StreakItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (StreakItemBinding)bind(component, view, R.layout.item_streak);
  }
}
