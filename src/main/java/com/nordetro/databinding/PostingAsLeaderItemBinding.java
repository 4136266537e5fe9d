/*
 * Describes the binding for one item_posting_as_leader row. It holds the menu button, profile
 * image and name views, plus the member and the PostAsSettingsActivity handler variables, which a
 * subclass binds through the abstract setters. The static inflate and bind helpers all go through
 * ViewDataBinding with that layout, and use DataBindingUtil's default component when none is
 * given.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calrirex.network.model.response.members.Member;
import com.nordetro.R;
import com.nordetro.module.community.postassettings.PostAsSettingsActivity;

public abstract class PostingAsLeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton menuButton;

  @NonNull
  public final AppCompatImageView profileImage;

  @NonNull
  public final TextView userName;

  /**
   * Written only through the abstract setters; the getters return the last stored value, which may
   * be null.
   */
  @Bindable
  protected PostAsSettingsActivity mEventHandler;

  @Bindable
  protected Member mMember;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The three views arrive
   * already looked up from the layout.
   */
  protected PostingAsLeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton menuButton, AppCompatImageView profileImage, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuButton = menuButton;
    this.profileImage = profileImage;
    this.userName = userName;
  }

  public abstract void setEventHandler(@Nullable PostAsSettingsActivity eventHandler);

  @Nullable
  public PostAsSettingsActivity getEventHandler() {
    return mEventHandler;
  }

  public abstract void setMember(@Nullable Member member);

  @Nullable
  public Member getMember() {
    return mMember;
  }

  @NonNull
  public static PostingAsLeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component; attachToRoot decides whether the row is added to root
    // right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostingAsLeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PostingAsLeaderItemBinding>inflateInternal(inflater, R.layout.item_posting_as_leader, root, attachToRoot, component);
  }

  @NonNull
  public static PostingAsLeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostingAsLeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is returned unattached.
    return ViewDataBinding.<PostingAsLeaderItemBinding>inflateInternal(inflater, R.layout.item_posting_as_leader, null, false, component);
  }

  public static PostingAsLeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostingAsLeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view that was already inflated from item_posting_as_leader instead of
    // inflating a new one.
    return (PostingAsLeaderItemBinding)bind(component, view, R.layout.item_posting_as_leader);
  }
}
