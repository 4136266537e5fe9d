/*
 * Declares the binding for the R.layout.activity_edit_community_service screen. It holds @NonNull
 * references to eight views of that layout and two bindable variables, a click handler and a view
 * model, which the subclass turns into view state and click calls. Callers get an instance from
 * one of the inflate or bind factories, then call setViewModel and setClickHandler. Those setters
 * are abstract here and are implemented in EditCommunityServiceTimesActivityBindingImpl, which
 * marks the matching state dirty and schedules a rebind. The getters only return the last value
 * set, which may be null.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordetro.R;
import com.nordetro.module.community.editcommunitymain.editservicetimes.EditCommunityServiceTimesActivity;
import com.nordetro.module.community.editcommunitymain.editservicetimes.EditCommunityTimesViewModel;
import com.nordetro.views.RemoveErrorEditText;

public abstract class EditCommunityServiceTimesActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityPhysicalAddress;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final RemoveErrorEditText selectDay;

  @NonNull
  public final RemoveErrorEditText selectTime;

  @NonNull
  public final EditText serviceName;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * The subclass reads this at click time rather than at bind time, so replacing it takes effect
   * on the next click without redrawing any view.
   */
  @Bindable
  protected EditCommunityServiceTimesActivity mClickHandler;

  @Bindable
  protected EditCommunityTimesViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable sources the subclass tracks;
   * EditCommunityServiceTimesActivityBindingImpl passes 4, one for each view-model LiveData it
   * observes.
   */
  protected EditCommunityServiceTimesActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout activityPhysicalAddress,
      AppCompatImageView backButton, TextView nextButton, RemoveErrorEditText selectDay,
      RemoveErrorEditText selectTime, EditText serviceName, TextView textView1,
      FrameLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityPhysicalAddress = activityPhysicalAddress;
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.selectDay = selectDay;
    this.selectTime = selectTime;
    this.serviceName = serviceName;
    this.textView1 = textView1;
    this.toolbar = toolbar;
  }

  public abstract void setClickHandler(@Nullable EditCommunityServiceTimesActivity clickHandler);

  @Nullable
  public EditCommunityTimesViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable EditCommunityTimesViewModel viewModel);

  @Nullable
  public EditCommunityServiceTimesActivity getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static EditCommunityServiceTimesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default binding component and delegates to the deprecated overload, which takes
    // the component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditCommunityServiceTimesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditCommunityServiceTimesActivityBinding>inflateInternal(inflater, R.layout.activity_edit_community_service, root, attachToRoot, component);
  }

  @NonNull
  public static EditCommunityServiceTimesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditCommunityServiceTimesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the view is inflated without parent layout
    // params and returned detached.
    return ViewDataBinding.<EditCommunityServiceTimesActivityBinding>inflateInternal(inflater, R.layout.activity_edit_community_service, null, false, component);
  }

  public static EditCommunityServiceTimesActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditCommunityServiceTimesActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated; it must come from this layout, because the result of
    // ViewDataBinding.bind is cast to this type.
    return (EditCommunityServiceTimesActivityBinding)bind(component, view, R.layout.activity_edit_community_service);
  }
}
