/*
 * Declares the view fields and the two bindable variables for the item_top_part_of_card layout,
 * plus static factories that inflate or bind that layout. Each view reference is handed in once
 * through the constructor and never reassigned. The variable setters are abstract, and the getters
 * return the protected fields as last assigned. Every factory ends in a ViewDataBinding call with
 * R.layout.item_top_part_of_card.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordetro.R;
import com.nordetro.features.analytics.ui.AnalyticsAwareClickListener;
import com.nordetro.module.home.shared.post.PostViewModel;

public abstract class ItemTopPartOfCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorRole;

  @NonNull
  public final TextView authorRoleSeparator;

  @NonNull
  public final AppCompatImageView imageViewSmallIcon;

  @NonNull
  public final AppCompatImageView leaderBadge;

  @NonNull
  public final ImageButton overflowMenu;

  @NonNull
  public final TextView timeStamp;

  @NonNull
  public final AppCompatImageView userImage;

  @NonNull
  public final Space userImageSpacer;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ConstraintLayout userNameLayout;

  /**
   * Holds the listener for views to be wired on rebind; stays null until a value is set, as does
   * mViewModel.
   */
  @Bindable
  protected AnalyticsAwareClickListener mClickListener;

  /**
   * Source of the header's text, icons and visibility; the subclass reads it when it rebinds.
   */
  @Bindable
  protected PostViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; each view argument is stored as given, so
   * the caller decides which inflated view fills which field.
   */
  protected ItemTopPartOfCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorRole, TextView authorRoleSeparator, AppCompatImageView imageViewSmallIcon,
      AppCompatImageView leaderBadge, ImageButton overflowMenu, TextView timeStamp,
      AppCompatImageView userImage, Space userImageSpacer, TextView userName,
      ConstraintLayout userNameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorRole = authorRole;
    this.authorRoleSeparator = authorRoleSeparator;
    this.imageViewSmallIcon = imageViewSmallIcon;
    this.leaderBadge = leaderBadge;
    this.overflowMenu = overflowMenu;
    this.timeStamp = timeStamp;
    this.userImage = userImage;
    this.userImageSpacer = userImageSpacer;
    this.userName = userName;
    this.userNameLayout = userNameLayout;
  }

  public abstract void setClickListener(@Nullable AnalyticsAwareClickListener clickListener);

  public abstract void setViewModel(@Nullable PostViewModel viewModel);

  @Nullable
  public PostViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public AnalyticsAwareClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ItemTopPartOfCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the process-wide default component; with attachToRoot true the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopPartOfCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTopPartOfCardBinding>inflateInternal(inflater, R.layout.item_top_part_of_card, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root in a
   * view tree itself.
   */
  @NonNull
  public static ItemTopPartOfCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopPartOfCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTopPartOfCardBinding>inflateInternal(inflater, R.layout.item_top_part_of_card, null, false, component);
  }

  /**
   * Binds a view already inflated from item_top_part_of_card instead of inflating a new one.
   */
  public static ItemTopPartOfCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopPartOfCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_top_part_of_card.
    return (ItemTopPartOfCardBinding)bind(component, view, R.layout.item_top_part_of_card);
  }
}
