/*
 * Base type for the post item layout binding. It exposes the layout's views as final fields, among
 * them a PostBodyView, two CommentView slots, the media container with its thumbnail and spacer,
 * and a PrayerActionsView. It also holds two bindable variables, a PostViewModel and an
 * AnalyticsAwareClickListener; their setters are left to a subclass, while the getters return the
 * stored fields. The static inflate and bind overloads all resolve to the item_post layout, using
 * DataBindingUtil's default component unless one is passed.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import com.nordetro.module.home.shared.post.CommentView;
import com.nordetro.module.home.shared.post.PostBodyView;
import com.nordetro.module.home.shared.post.PostViewModel;
import com.nordetro.module.home.shared.prayeractionview.PrayerActionsView;

public abstract class PostItemBinding extends ViewDataBinding {
  @NonNull
  public final PostBodyView bodyText;

  @NonNull
  public final CommentView commentOne;

  @NonNull
  public final CommentView commentTwo;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final Space mediaSpace;

  @NonNull
  public final AppCompatImageView mediaThumbnail;

  @NonNull
  public final ConstraintLayout praiseReportsLabelContainer;

  @NonNull
  public final PrayerActionsView prayerActionsView;

  @NonNull
  public final LinearLayout reactionReplyShareView;

  @NonNull
  public final TextView updateThisPostButton;

  @NonNull
  public final LinearLayout userNameLayout;

  /**
   * Null until a subclass assigns it, so getViewModel can return null.
   */
  @Bindable
  protected PostViewModel mViewModel;

  /**
   * Null until a subclass assigns it, so getClickListener can return null.
   */
  @Bindable
  protected AnalyticsAwareClickListener mClickListener;

  protected PostItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PostBodyView bodyText, CommentView commentOne, CommentView commentTwo,
      FrameLayout mediaContainer, Space mediaSpace, AppCompatImageView mediaThumbnail,
      ConstraintLayout praiseReportsLabelContainer, PrayerActionsView prayerActionsView,
      LinearLayout reactionReplyShareView, TextView updateThisPostButton,
      LinearLayout userNameLayout) {
    // _localFieldCount is the number of observable slots the subclass will watch. Each view
    // argument is then stored in its final field, so the view references never change for the life
    // of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyText = bodyText;
    this.commentOne = commentOne;
    this.commentTwo = commentTwo;
    this.mediaContainer = mediaContainer;
    this.mediaSpace = mediaSpace;
    this.mediaThumbnail = mediaThumbnail;
    this.praiseReportsLabelContainer = praiseReportsLabelContainer;
    this.prayerActionsView = prayerActionsView;
    this.reactionReplyShareView = reactionReplyShareView;
    this.updateThisPostButton = updateThisPostButton;
    this.userNameLayout = userNameLayout;
  }

  /**
   * getViewModel returns mViewModel, so an implementation must assign that field for the getter to
   * reflect the new value.
   */
  public abstract void setViewModel(@Nullable PostViewModel viewModel);

  @Nullable
  public PostViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same rule as setViewModel: getClickListener only reflects a new listener if the implementation
   * stores it in mClickListener.
   */
  public abstract void setClickListener(@Nullable AnalyticsAwareClickListener clickListener);

  @Nullable
  public AnalyticsAwareClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static PostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater: with attachToRoot false, root only supplies
    // layout parameters and the caller adds the item later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PostItemBinding>inflateInternal(inflater, R.layout.item_post, root, attachToRoot, component);
  }

  @NonNull
  public static PostItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated item is detached and has no layout parameters from a
    // container until the caller adds it.
    return ViewDataBinding.<PostItemBinding>inflateInternal(inflater, R.layout.item_post, null, false, component);
  }

  public static PostItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_post, since that layout id picks the binding
    // class the result is cast to.
    return (PostItemBinding)bind(component, view, R.layout.item_post);
  }
}
