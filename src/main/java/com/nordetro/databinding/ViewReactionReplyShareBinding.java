/*
 * Abstract data-binding base for a reaction, reply and share row, holding a comment count, a
 * reactions view and a share count. It declares two bindable variables, a view model and a click
 * listener, whose setters are left to a subclass, while the getters return the stored fields.
 * Every inflate and bind overload without a component passes DataBindingUtil's default component
 * to the overload that takes one, which then calls ViewDataBinding's internal inflate or bind with
 * this row's layout.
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
import com.nordetro.features.analytics.ui.AnalyticsAwareClickListener;
import com.nordetro.module.home.shared.commoninterfaces.PrayShareReplyViewInterface;
import com.nordetro.module.home.shared.post.ReactionsView;

public abstract class ViewReactionReplyShareBinding extends ViewDataBinding {
  @NonNull
  public final TextView commentCount;

  @NonNull
  public final ReactionsView reactionParentContainer;

  @NonNull
  public final TextView shareCount;

  /**
   * Read by getViewModel; only the subclass setter writes it.
   */
  @Bindable
  protected PrayShareReplyViewInterface mViewModel;

  /**
   * Read by getClickListener; only the subclass setter writes it.
   */
  @Bindable
  protected AnalyticsAwareClickListener mClickListener;

  /**
   * The local field count is passed to the ViewDataBinding superclass along with the three child
   * views.
   */
  protected ViewReactionReplyShareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView commentCount, ReactionsView reactionParentContainer,
      TextView shareCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentCount = commentCount;
    this.reactionParentContainer = reactionParentContainer;
    this.shareCount = shareCount;
  }

  /**
   * A subclass must store the value in mViewModel; the getter below only returns the field.
   */
  public abstract void setViewModel(@Nullable PrayShareReplyViewInterface viewModel);

  @Nullable
  public PrayShareReplyViewInterface getViewModel() {
    return mViewModel;
  }

  public abstract void setClickListener(@Nullable AnalyticsAwareClickListener clickListener);

  @Nullable
  public AnalyticsAwareClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ViewReactionReplyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the deprecated overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewReactionReplyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this row's layout under the given parent and returns it typed as this binding.
    return ViewDataBinding.<ViewReactionReplyShareBinding>inflateInternal(inflater, R.layout.view_reaction_reply_share, root, attachToRoot, component);
  }

  @NonNull
  public static ViewReactionReplyShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewReactionReplyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<ViewReactionReplyShareBinding>inflateInternal(inflater, R.layout.view_reaction_reply_share, null, false, component);
  }

  @NonNull
  public static ViewReactionReplyShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewReactionReplyShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view to this row's layout and casts the result to this type.
    return (ViewReactionReplyShareBinding)bind(component, view, R.layout.view_reaction_reply_share);
  }
}
