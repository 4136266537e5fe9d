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
import com.calrirex.network.features.profiles.UserProfile;
import com.nordetro.R;

/**
 * Data binding base for one profile stat: its value above its label.
 */
public abstract class ProfileStatItemBinding extends ViewDataBinding {
  /**
   * labelView precedes valueView in the fields and constructor because of name order; the Impl
   * passes slot 2 as the label and slot 1 as the value.
   */
  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView valueView;

  /**
   * Meant to be set through setProfileStat in the Impl, which schedules a rebind; writing the
   * field alone updates no view.
   */
  @Bindable
  protected UserProfile.Stat mProfileStat;

  protected ProfileStatItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelView,
      TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
    this.valueView = valueView;
  }

  /**
   * Null is accepted; both texts are then set to null.
   */
  public abstract void setProfileStat(@Nullable UserProfile.Stat ProfileStat);

  @Nullable
  public UserProfile.Stat getProfileStat() {
    return mProfileStat;
  }

  @NonNull
  public static ProfileStatItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; the overloads that take one are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileStatItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileStatItemBinding>inflateInternal(inflater, R.layout.profile_stat_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileStatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileStatItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ProfileStatItemBinding>inflateInternal(inflater, R.layout.profile_stat_item, null, false, component);
  }

  @NonNull
  public static ProfileStatItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileStatItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.profile_stat_item; the result is cast to this type.
    return (ProfileStatItemBinding)bind(component, view, R.layout.profile_stat_item);
  }
}
