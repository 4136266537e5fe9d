/*
 * Binds one row of item_private_prayer to a PrivatePrayerRecipientResponse.Data entry and a
 * PrivateRecipientPresenter that handles taps. The constructor assigns the views that have ids as
 * final fields. The setters are abstract; the subclass turns each new value into view updates. The
 * static inflate and bind methods build an instance from the layout resource or from an already
 * inflated view, and they use the default binding component when none is passed.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calrirex.network.model.response.PrivatePrayerRecipientResponse;
import com.nordetro.R;
import com.nordetro.module.home.privaterecipient.PrivateRecipientPresenter;

public abstract class PrivatePrayerItemBinding extends ViewDataBinding {
  /**
   * Has an id but no binding expression, so the subclass never updates it.
   */
  @NonNull
  public final RelativeLayout commentsLayout1;

  /**
   * Taps on this container call the presenter's onProfileClicked with the bound data; the subclass
   * sets no listener on the rest of the row.
   */
  @NonNull
  public final RelativeLayout reactionContainer;

  /**
   * Gets the data's profile image string through setProfileImage, with a default profile drawable
   * passed as the extra argument.
   */
  @NonNull
  public final AppCompatImageView userImage;

  /**
   * Shows the data's name, or null text when no data is set.
   */
  @NonNull
  public final TextView userName;

  /**
   * Despite its name, this holds one response data entry, not a view-model object; a null value
   * clears the name and image.
   */
  @Bindable
  protected PrivatePrayerRecipientResponse.Data mViewModel;

  /**
   * Read when the reaction container is tapped; while it is null, taps do nothing.
   */
  @Bindable
  protected PrivateRecipientPresenter mEventHandler;

  protected PrivatePrayerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout commentsLayout1, RelativeLayout reactionContainer,
      AppCompatImageView userImage, TextView userName) {
    // The subclass passes 0 for _localFieldCount, since neither variable is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.commentsLayout1 = commentsLayout1;
    this.reactionContainer = reactionContainer;
    this.userImage = userImage;
    this.userName = userName;
  }

  public abstract void setViewModel(@Nullable PrivatePrayerRecipientResponse.Data ViewModel);

  public PrivatePrayerRecipientResponse.Data getViewModel() {
    return mViewModel;
  }

  public abstract void setEventHandler(@Nullable PrivateRecipientPresenter EventHandler);

  public PrivateRecipientPresenter getEventHandler() {
    return mEventHandler;
  }

  @NonNull
  public static PrivatePrayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrivatePrayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrivatePrayerItemBinding>inflateInternal(inflater, R.layout.item_private_prayer, root, attachToRoot, component);
  }

  @NonNull
  public static PrivatePrayerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrivatePrayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and unattached, which suits a list adapter that adds the root
    // itself.
    return ViewDataBinding.<PrivatePrayerItemBinding>inflateInternal(inflater, R.layout.item_private_prayer, null, false, component);
  }

  public static PrivatePrayerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivatePrayerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_private_prayer; the cast assumes the view came from
    // that layout.
    return (PrivatePrayerItemBinding)bind(component, view, R.layout.item_private_prayer);
  }
}
