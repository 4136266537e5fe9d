/*
 * Exposes the two image views of the community-recipient list item as typed fields and holds a
 * click listener and a CommunityViewModel as bindable variables for a concrete subclass to apply.
 * Every static factory inflates or binds against R.layout.item_community_recipient, so each
 * instance corresponds to one item view. The setters are abstract so the subclass can record
 * pending changes, and the getters return the stored fields.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordetro.R;
import com.nordetro.module.home.post.recipients.shared.CommunityViewHolder;
import com.nordetro.module.home.post.recipients.shared.CommunityViewModel;

public abstract class CommunityRecipientItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView checkImage;

  @NonNull
  public final AppCompatImageView communityImage;

  /**
   * Typed as CommunityViewHolder's listener interface, so any implementation can receive this
   * item's clicks; null is allowed.
   */
  @Bindable
  protected CommunityViewHolder.OnCommunityClickedListener mEventHandler;

  @Bindable
  protected CommunityViewModel mViewModel;

  /**
   * checkImage and communityImage must be passed in this order to land in the matching fields;
   * _localFieldCount is the number of observable slots the subclass uses.
   */
  protected CommunityRecipientItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView checkImage, AppCompatImageView communityImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkImage = checkImage;
    this.communityImage = communityImage;
  }

  public abstract void setEventHandler(
      @Nullable CommunityViewHolder.OnCommunityClickedListener eventHandler);

  @Nullable
  public CommunityViewHolder.OnCommunityClickedListener getEventHandler() {
    return mEventHandler;
  }

  public abstract void setViewModel(@Nullable CommunityViewModel viewModel);

  @Nullable
  public CommunityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CommunityRecipientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityRecipientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_community_recipient under the given parent; attachToRoot decides whether the
    // item is added to that parent immediately.
    return ViewDataBinding.<CommunityRecipientItemBinding>inflateInternal(inflater, R.layout.item_community_recipient, root, attachToRoot, component);
  }

  @NonNull
  public static CommunityRecipientItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityRecipientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the item view comes back detached and layout params from a
    // parent are not applied.
    return ViewDataBinding.<CommunityRecipientItemBinding>inflateInternal(inflater, R.layout.item_community_recipient, null, false, component);
  }

  @NonNull
  public static CommunityRecipientItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityRecipientItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from item_community_recipient; the base bind returns a plain
    // ViewDataBinding.
    return (CommunityRecipientItemBinding)bind(component, view, R.layout.item_community_recipient);
  }
}
