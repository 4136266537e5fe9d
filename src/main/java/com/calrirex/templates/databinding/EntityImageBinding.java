/*
 * Holds the view references and bound variables for the entity_image layout: an icon view, a main
 * image view, an EntityImage model and an ActionHandler. Callers get an instance from inflate or
 * bind, which both go through ViewDataBinding with R.layout.entity_image, then push data in with
 * setModel and setEventHandler, whose bodies live in the concrete subclass; the getters only
 * return the last values stored.
 */
package com.calrirex.templates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.calrirex.network.features.templates.EntityImage;
import com.calrirex.templates.ActionHandler;
import com.calrirex.templates.R;

public abstract class EntityImageBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView entityIcon;

  @NonNull
  public final ShapeableImageView entityImage;

  @Bindable
  protected EntityImage mModel;

  @Bindable
  protected ActionHandler mEventHandler;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the two image views
   * arrive already resolved from the inflated layout.
   */
  protected EntityImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView entityIcon, ShapeableImageView entityImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.entityIcon = entityIcon;
    this.entityImage = entityImage;
  }

  @Nullable
  public EntityImage getModel() {
    return mModel;
  }

  /**
   * Abstract so the subclass can mark the model dirty and schedule a rebind along with storing it.
   */
  public abstract void setModel(@Nullable EntityImage model);

  @Nullable
  public ActionHandler getEventHandler() {
    return mEventHandler;
  }

  public abstract void setEventHandler(@Nullable ActionHandler eventHandler);

  @NonNull
  public static EntityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads supply DataBindingUtil's default component and delegate to the
    // overloads that take one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EntityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EntityImageBinding>inflateInternal(inflater, R.layout.entity_image, root, attachToRoot, component);
  }

  @NonNull
  public static EntityImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EntityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<EntityImageBinding>inflateInternal(inflater, R.layout.entity_image, null, false, component);
  }

  @NonNull
  public static EntityImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EntityImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already-inflated view; the cast holds only for a view inflated from
    // R.layout.entity_image.
    return (EntityImageBinding) bind(component, view, R.layout.entity_image);
  }
}
