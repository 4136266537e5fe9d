/*
 * Describes the binding for menu_posting_as, a layout that exposes no views by id. It carries a
 * member, a PostAsSettingsActivity handler and the BottomSheetDialog that shows the menu. A
 * subclass stores these through the abstract setters, and the getters return the last stored
 * values, possibly null. The inflate and bind helpers go through ViewDataBinding with that layout
 * and fall back to DataBindingUtil's default component.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calrirex.network.model.response.members.Member;
import com.nordetro.R;
import com.nordetro.module.community.postassettings.PostAsSettingsActivity;

public abstract class PostingAsMenuBinding extends ViewDataBinding {
  @Bindable
  protected PostAsSettingsActivity mEventHandler;

  @Bindable
  protected Member mMember;

  /**
   * Held so that the click handler receives the dialog together with the member it acts on.
   */
  @Bindable
  protected BottomSheetDialog mDialog;

  /**
   * No views are passed up, because the layout exposes none to callers.
   */
  protected PostingAsMenuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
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

  public abstract void setDialog(@Nullable BottomSheetDialog dialog);

  @Nullable
  public BottomSheetDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static PostingAsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated menu is added to root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostingAsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PostingAsMenuBinding>inflateInternal(inflater, R.layout.menu_posting_as, root, attachToRoot, component);
  }

  @NonNull
  public static PostingAsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostingAsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the menu view is returned unattached.
    return ViewDataBinding.<PostingAsMenuBinding>inflateInternal(inflater, R.layout.menu_posting_as, null, false, component);
  }

  public static PostingAsMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostingAsMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from menu_posting_as.
    return (PostingAsMenuBinding)bind(component, view, R.layout.menu_posting_as);
  }
}
