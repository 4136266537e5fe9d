/*
 * Declares the view fields of the donation history screen: a toolbar, a swipe-refresh container
 * with a list, a loading spinner and a placeholder text. Its static inflate and bind overloads all
 * resolve to ViewDataBinding helpers keyed by R.layout.donation_history_activity. When no binding
 * component is given they supply DataBindingUtil's default. The constructor only stores the view
 * references a subclass hands in.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calrirex.configurableui.toolbar.PrayToolbar;
import com.nordetro.R;
import com.nordetro.common.ui.views.PraySwipeRefreshLayout;

public abstract class DonationHistoryActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView donationsListView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextView placeholderView;

  @NonNull
  public final PraySwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final PrayToolbar toolbar;

  /**
   * The component, root and local field count go straight to ViewDataBinding; the five views are
   * stored as received, already cast by the subclass.
   */
  protected DonationHistoryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView donationsListView, ProgressBar loadingView, TextView placeholderView,
      PraySwipeRefreshLayout swipeRefreshLayout, PrayToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.donationsListView = donationsListView;
    this.loadingView = loadingView;
    this.placeholderView = placeholderView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static DonationHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil currently holds as its default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DonationHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for it; when attachToRoot is
    // true the inflated views are also added to root.
    return ViewDataBinding.<DonationHistoryActivityBinding>inflateInternal(inflater, R.layout.donation_history_activity, root, attachToRoot, component);
  }

  @NonNull
  public static DonationHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DonationHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root view's layout params come only from its own attributes.
    return ViewDataBinding.<DonationHistoryActivityBinding>inflateInternal(inflater, R.layout.donation_history_activity, null, false, component);
  }

  public static DonationHistoryActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DonationHistoryActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Obtains the binding for view under this layout id with the given component and narrows it to
    // this type.
    return (DonationHistoryActivityBinding)bind(component, view, R.layout.donation_history_activity);
  }
}
