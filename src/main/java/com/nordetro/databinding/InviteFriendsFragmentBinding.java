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
import com.nordetro.R;
import com.nordetro.module.home.invite.invitefriend.InviteFriendViewModel;

/**
 * Data binding base for the invite friends list: the contacts list and the included ask for
 * contacts access; the Impl subclass binds the view model.
 */
public abstract class InviteFriendsFragmentBinding extends ViewDataBinding {
  /**
   * Binding of the included contacts ask. The Impl shows or hides its getRoot() view and passes it
   * the same view model.
   */
  @NonNull
  public final ViewSoftAskSmallContactsBinding emptyStateAccessContacts;

  @NonNull
  public final RecyclerView membersRecyclerView;

  /**
   * Null until setViewModel is called; the Impl treats a null model as "ask hidden, list shown".
   */
  @Bindable
  protected InviteFriendViewModel mViewModel;

  /**
   * The Impl passes a local field count of 1, one slot for the observed visibility LiveData.
   */
  protected InviteFriendsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewSoftAskSmallContactsBinding emptyStateAccessContacts,
      RecyclerView membersRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyStateAccessContacts = emptyStateAccessContacts;
    this.membersRecyclerView = membersRecyclerView;
  }

  public abstract void setViewModel(@Nullable InviteFriendViewModel ViewModel);

  @Nullable
  public InviteFriendViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Follows LayoutInflater: root gives the layout params, and attachToRoot true also adds the view
   * to root.
   */
  @NonNull
  public static InviteFriendsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overloads take an explicit component; the others pass DataBindingUtil's default.
   */
  @Deprecated
  @NonNull
  public static InviteFriendsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InviteFriendsFragmentBinding>inflateInternal(inflater, R.layout.fragment_invite_friends, root, attachToRoot, component);
  }

  @NonNull
  public static InviteFriendsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InviteFriendsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<InviteFriendsFragmentBinding>inflateInternal(inflater, R.layout.fragment_invite_friends, null, false, component);
  }

  /**
   * The view must come from fragment_invite_friends, or the mapper rejects its tag.
   */
  @NonNull
  public static InviteFriendsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InviteFriendsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (InviteFriendsFragmentBinding)bind(component, view, R.layout.fragment_invite_friends);
  }
}
