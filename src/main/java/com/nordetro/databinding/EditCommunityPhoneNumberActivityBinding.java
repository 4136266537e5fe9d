/*
 * Declares the binding type for the activity_edit_community_phone_number layout. It holds final
 * references to the layout's eight views, two bindable variables (a click handler activity and a
 * view model), and static factories that inflate or bind the layout through the data binding
 * library. A subclass does the concrete binding work and implements the two setters.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.hbb20.CountryCodePicker;
import com.nordetro.R;
import com.nordetro.module.community.editcommunitymain.editphonenumber.EditCommunityPhoneNumberActivity;
import com.nordetro.module.community.editcommunitymain.editphonenumber.EditCommunityPhoneNumberModel;

public abstract class EditCommunityPhoneNumberActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final RelativeLayout communityToolbar;

  @NonNull
  public final TextView doneClick;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final MaskedEditText phoneInput;

  @NonNull
  public final LinearLayout scrollContainer;

  @NonNull
  public final TextView title;

  /**
   * Protected so the subclass setter can assign it. getClickHandler returns whatever was last set,
   * possibly null.
   */
  @Bindable
  protected EditCommunityPhoneNumberActivity mClickHandler;

  @Bindable
  protected EditCommunityPhoneNumberModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will track. The
   * view arguments are supplied by the subclass after it maps the inflated layout.
   */
  protected EditCommunityPhoneNumberActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backButton, CountryCodePicker ccp,
      RelativeLayout communityToolbar, TextView doneClick, TextView errorMessage,
      MaskedEditText phoneInput, LinearLayout scrollContainer, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.ccp = ccp;
    this.communityToolbar = communityToolbar;
    this.doneClick = doneClick;
    this.errorMessage = errorMessage;
    this.phoneInput = phoneInput;
    this.scrollContainer = scrollContainer;
    this.title = title;
  }

  public abstract void setClickHandler(@Nullable EditCommunityPhoneNumberActivity clickHandler);

  @Nullable
  public EditCommunityPhoneNumberActivity getClickHandler() {
    return mClickHandler;
  }

  public abstract void setViewModel(@Nullable EditCommunityPhoneNumberModel viewModel);

  @Nullable
  public EditCommunityPhoneNumberModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EditCommunityPhoneNumberActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which stays null unless one has been
    // installed through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditCommunityPhoneNumberActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditCommunityPhoneNumberActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the concrete binding for it; with
    // attachToRoot true, the inflated views are added to root.
    return ViewDataBinding.<EditCommunityPhoneNumberActivityBinding>inflateInternal(inflater, R.layout.activity_edit_community_phone_number, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EditCommunityPhoneNumberActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so no parent layout params are applied and the caller must
    // attach the root view itself.
    return ViewDataBinding.<EditCommunityPhoneNumberActivityBinding>inflateInternal(inflater, R.layout.activity_edit_community_phone_number, null, false, component);
  }

  public static EditCommunityPhoneNumberActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditCommunityPhoneNumberActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout, since the library picks
    // the binding class by the layout id.
    return (EditCommunityPhoneNumberActivityBinding)bind(component, view, R.layout.activity_edit_community_phone_number);
  }
}
