/*
 * Declares the binding for the daily comments screen, exposing ten views as public final fields,
 * plus two bindable values: a view model that holds screen state and a click listener. The
 * protected constructor receives those views already looked up by the subclass and only stores
 * them. As in the item binding, the static inflate and bind overloads target the
 * activity_daily_comments_screen layout, and the shorter forms supply DataBindingUtil's default
 * component.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calrirex.configurableui.toolbar.PrayToolbar;
import com.nordetro.R;
import com.nordetro.features.analytics.ui.AnalyticsAwareClickListener;
import com.nordetro.features.dailies.dailycomments.DailyCommentsViewModel;
import com.nordetro.module.mentionssocial.MentionsEditText;

public abstract class DailyDetailsBinding extends ViewDataBinding {
  /**
   * These fields are final and non-null, so callers can use the views directly without
   * findViewById; each is assigned once, in the constructor.
   */
  @NonNull
  public final RelativeLayout bottomContainer;

  @NonNull
  public final TextView createComment;

  @NonNull
  public final RecyclerView mentionsRecycler;

  @NonNull
  public final View mentionsRecyclerShadow;

  @NonNull
  public final MentionsEditText postCommentsEditText;

  @NonNull
  public final FrameLayout previousCommentContainer;

  @NonNull
  public final RecyclerView recyclerViewComments;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final PrayToolbar toolbar;

  @NonNull
  public final AppCompatButton viewPreviousCommentsButton;

  /**
   * Parameter order must match the subclass's super call, which passes each view from its slot in
   * the bindings array.
   */
  protected DailyDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomContainer, TextView createComment, RecyclerView mentionsRecycler,
      View mentionsRecyclerShadow, MentionsEditText postCommentsEditText,
      FrameLayout previousCommentContainer, RecyclerView recyclerViewComments,
      NestedScrollView scrollView, PrayToolbar toolbar, AppCompatButton viewPreviousCommentsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.createComment = createComment;
    this.mentionsRecycler = mentionsRecycler;
    this.mentionsRecyclerShadow = mentionsRecyclerShadow;
    this.postCommentsEditText = postCommentsEditText;
    this.previousCommentContainer = previousCommentContainer;
    this.recyclerViewComments = recyclerViewComments;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.viewPreviousCommentsButton = viewPreviousCommentsButton;
  }

  /**
   * Read by the subclass in executeBindings; change it through setViewModel so that a rebind is
   * scheduled.
   */
  @Bindable
  protected DailyCommentsViewModel mViewModel;

  /**
   * The subclass binds this single listener to both the create-comment text and the
   * view-previous-comments button.
   */
  @Bindable
  protected AnalyticsAwareClickListener mClickListener;

  /**
   * Null is accepted: the subclass then binds null text and an unboxed 0 for the previous-comments
   * container visibility.
   */
  public abstract void setViewModel(@Nullable DailyCommentsViewModel viewModel);

  @Nullable
  public DailyCommentsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passing null sets a null click listener on both views the subclass binds it to.
   */
  public abstract void setClickListener(@Nullable AnalyticsAwareClickListener clickListener);

  @Nullable
  public AnalyticsAwareClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static DailyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<DailyDetailsBinding>inflateInternal(inflater, R.layout.activity_daily_comments_screen, root, attachToRoot, component);
  }

  @NonNull
  public static DailyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached.
    return ViewDataBinding.<DailyDetailsBinding>inflateInternal(inflater, R.layout.activity_daily_comments_screen, null, false, component);
  }

  public static DailyDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DailyDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_daily_comments_screen.
    return (DailyDetailsBinding)bind(component, view, R.layout.activity_daily_comments_screen);
  }
}
