/*
 * Typed view holder for the item_more_communities layout, exposing its arrow image and its text
 * view plus one bindable variable, the PostRecipientsActivity that handles clicks. Callers get an
 * instance from the inflate or bind overloads, which all resolve against that layout id. They then
 * call setEventHandler so the concrete subclass can route the row's click to that handler.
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
import com.nordetro.module.home.post.recipients.PostRecipientsActivity;

@SuppressWarnings("unchecked")
public abstract class MoreCommunitiesItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView rightArrow;

  @NonNull
  public final TextView viewMoreCommunities;

  /**
   * The subclass reads this when a click arrives; until setEventHandler is called it is null and
   * clicks do nothing.
   */
  @Bindable
  protected PostRecipientsActivity mEventHandler;

  protected MoreCommunitiesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView rightArrow, TextView viewMoreCommunities) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rightArrow = rightArrow;
    this.viewMoreCommunities = viewMoreCommunities;
  }

  /**
   * Implemented by the subclass, which also marks the binding dirty and notifies property
   * observers.
   */
  public abstract void setEventHandler(@Nullable PostRecipientsActivity eventHandler);

  /**
   * Returns the last handler set, or null if none has been set.
   */
  @Nullable
  public PostRecipientsActivity getEventHandler() {
    return mEventHandler;
  }

  @NonNull
  public static MoreCommunitiesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, and attachToRoot decides whether the inflated row is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MoreCommunitiesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MoreCommunitiesItemBinding>inflateInternal(inflater, R.layout.item_more_communities, root, attachToRoot, component);
  }

  @NonNull
  public static MoreCommunitiesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MoreCommunitiesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view itself.
    return ViewDataBinding.<MoreCommunitiesItemBinding>inflateInternal(inflater, R.layout.item_more_communities, null, false, component);
  }

  public static MoreCommunitiesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoreCommunitiesItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_more_communities.
    return (MoreCommunitiesItemBinding)bind(component, view, R.layout.item_more_communities);
  }
}
