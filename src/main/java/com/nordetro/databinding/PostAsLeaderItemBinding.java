/*
 * Typed binding for the item_post_as_leader row. It holds the post-as-leader switch, the profile
 * image and the user name views, plus two bindable variables: a PostAsSettingsActivity event
 * handler and a PostAsLeaderViewModel. Subclasses implement both setters and must store into
 * mEventHandler and mViewModel, which the getters return. The static inflate overloads go through
 * ViewDataBinding.inflateInternal with the item_post_as_leader layout, and bind attaches to an
 * existing view. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordetro.R;
import com.nordetro.module.community.postassettings.PostAsLeaderViewModel;
import com.nordetro.module.community.postassettings.PostAsSettingsActivity;

public abstract class PostAsLeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat postAsLeaderSwitch;

  @NonNull
  public final AppCompatImageView profileImage;

  @NonNull
  public final TextView userName;

  /**
   * The handler is read only when the switch is toggled, so changing it alters no view by itself.
   */
  @Bindable
  protected PostAsSettingsActivity mEventHandler;

  /**
   * Supplies the leader's name and image and the switch state. Null leaves the row with null text
   * and image URL and the switch unchecked.
   */
  @Bindable
  protected PostAsLeaderViewModel mViewModel;

  protected PostAsLeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat postAsLeaderSwitch, AppCompatImageView profileImage, TextView userName) {
    // The three views arrive already found, so these final fields stay fixed for the binding's
    // lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.postAsLeaderSwitch = postAsLeaderSwitch;
    this.profileImage = profileImage;
    this.userName = userName;
  }

  /**
   * Implementations store the handler and request a rebind, though no view depends on it.
   */
  public abstract void setEventHandler(@Nullable PostAsSettingsActivity EventHandler);

  @Nullable
  public PostAsSettingsActivity getEventHandler() {
    return mEventHandler;
  }

  /**
   * Implementations also schedule a rebind, so the new values reach the views on the next binding
   * pass.
   */
  public abstract void setViewModel(@Nullable PostAsLeaderViewModel ViewModel);

  @Nullable
  public PostAsLeaderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PostAsLeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostAsLeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<PostAsLeaderItemBinding>inflateInternal(inflater, R.layout.item_post_as_leader, root, attachToRoot, component);
  }

  @NonNull
  public static PostAsLeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostAsLeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches getRoot() to its hierarchy.
    return ViewDataBinding.<PostAsLeaderItemBinding>inflateInternal(inflater, R.layout.item_post_as_leader, null, false, component);
  }

  public static PostAsLeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostAsLeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_post_as_leader, the layout id used to choose the binding.
    return (PostAsLeaderItemBinding)bind(component, view, R.layout.item_post_as_leader);
  }
}
