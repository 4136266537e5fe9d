/*
 * Holds the views of the activity layout and the two values bound into it, an Activity model and
 * an ActionHandler, and builds instances by inflating or binding that layout. Subclasses supply
 * the setters; each getter returns whatever the last setter stored, or null before any call. The
 * inflate and bind overloads without a component argument pass DataBindingUtil's default component
 * to the overloads that take one. Those overloads then resolve the view through ViewDataBinding
 * against R.layout.activity.
 */
package com.calrirex.templates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.calrirex.network.features.templates.Activity;
import com.calrirex.templates.ActionHandler;
import com.calrirex.templates.R;

public abstract class ActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView activityBadgeImage;

  @NonNull
  public final TextView activityBody;

  @NonNull
  public final MaterialButton activityButton;

  @NonNull
  public final ImageView activityMainImage;

  @NonNull
  public final TextView activityTimeAgo;

  @NonNull
  public final Barrier contentBarrier;

  @NonNull
  public final View divider;

  /**
   * Stored by setModel in the subclass and read back by getModel; null until a model is set.
   */
  @Bindable
  protected Activity mModel;

  /**
   * Stored by setEventHandler in the subclass; ActivityBindingImpl hands it the button and
   * root-layout clicks.
   */
  @Bindable
  protected ActionHandler mEventHandler;

  /**
   * Keeps the views passed in by the subclass; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView activityBadgeImage, TextView activityBody, MaterialButton activityButton,
      ImageView activityMainImage, TextView activityTimeAgo, Barrier contentBarrier, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBadgeImage = activityBadgeImage;
    this.activityBody = activityBody;
    this.activityButton = activityButton;
    this.activityMainImage = activityMainImage;
    this.activityTimeAgo = activityTimeAgo;
    this.contentBarrier = contentBarrier;
    this.divider = divider;
  }

  /**
   * In ActivityBindingImpl this stores the model, marks it changed and requests a rebind, so views
   * update on the next binding pass rather than at once.
   */
  public abstract void setModel(@Nullable Activity model);

  @Nullable
  public Activity getModel() {
    return mModel;
  }

  public abstract void setEventHandler(@Nullable ActionHandler eventHandler);

  @Nullable
  public ActionHandler getEventHandler() {
    return mEventHandler;
  }

  @NonNull
  public static ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: with attachToRoot false the new view gets
    // root's layout params but is not added to it.
    return ViewDataBinding.<ActivityBinding>inflateInternal(inflater, R.layout.activity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout is neither attached nor given a parent's layout
    // params.
    return ViewDataBinding.<ActivityBinding>inflateInternal(inflater, R.layout.activity, null, false, component);
  }

  @NonNull
  public static ActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout id is an ActivityBinding.
    return (ActivityBinding)bind(component, view, R.layout.activity);
  }
}
