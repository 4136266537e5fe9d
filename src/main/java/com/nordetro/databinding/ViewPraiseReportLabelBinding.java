package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.nordetro.R;
import com.nordetro.module.home.shared.post.PostViewModel;

/**
 * Data binding base for the praise report label of a post: icon, text, arrow and the private
 * prayer recipient count; the Impl subclass binds the post view model.
 */
public abstract class ViewPraiseReportLabelBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView praiseReportsLabelArrow;

  @NonNull
  public final AppCompatImageView praiseReportsLabelIcon;

  @NonNull
  public final LinearLayout praiseReportsLabelParent;

  @NonNull
  public final TextView praiseReportsLabelText;

  @NonNull
  public final TextView privatePrayerRecipientCount;

  /**
   * Only the subclass's setViewModel writes this field. getViewModel returns null until that is
   * called.
   */
  @Bindable
  protected PostViewModel mViewModel;

  /**
   * The view parameters are in name order. The subclass must pass them in this same order.
   */
  protected ViewPraiseReportLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView praiseReportsLabelArrow,
      AppCompatImageView praiseReportsLabelIcon,
      LinearLayout praiseReportsLabelParent,
      TextView praiseReportsLabelText,
      TextView privatePrayerRecipientCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.praiseReportsLabelArrow = praiseReportsLabelArrow;
    this.praiseReportsLabelIcon = praiseReportsLabelIcon;
    this.praiseReportsLabelParent = praiseReportsLabelParent;
    this.praiseReportsLabelText = praiseReportsLabelText;
    this.privatePrayerRecipientCount = privatePrayerRecipientCount;
  }

  /**
   * The subclass stores the model in mViewModel and schedules a rebind of the label.
   */
  public abstract void setViewModel(@Nullable PostViewModel ViewModel);

  @Nullable
  public PostViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewPraiseReportLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component. The deprecated overloads take one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPraiseReportLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated label is also added to root.
    return ViewDataBinding.<ViewPraiseReportLabelBinding>inflateInternal(inflater, R.layout.view_praise_report_label, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPraiseReportLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPraiseReportLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the label's root layout params are not resolved until it is added to a
    // parent.
    return ViewDataBinding.<ViewPraiseReportLabelBinding>inflateInternal(inflater, R.layout.view_praise_report_label, null, false, component);
  }

  @NonNull
  public static ViewPraiseReportLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPraiseReportLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_praise_report_label layout that was inflated for data
    // binding.
    return (ViewPraiseReportLabelBinding)bind(component, view, R.layout.view_praise_report_label);
  }
}
