/*
 * Abstract binding for the bullet_list layout that exposes its RecyclerView and provides static
 * factories. The inflate variants create the views from R.layout.bullet_list, and bind wraps an
 * existing view. Each overload without a component forwards DataBindingUtil's default component to
 * the deprecated overload that takes one.
 */
package com.calrirex.templates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calrirex.templates.R;

public abstract class BulletListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bulletListRecyclerview;

  protected BulletListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bulletListRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored once by the constructor and final afterwards. Subclasses pass in the view they
    // located.
    this.bulletListRecyclerview = bulletListRecyclerview;
  }

  @NonNull
  public static BulletListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BulletListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.bullet_list into root, attaching only when attachToRoot is
    // true, and returns the typed binding.
    return ViewDataBinding.<BulletListBinding>inflateInternal(inflater, R.layout.bullet_list, root, attachToRoot, component);
  }

  @NonNull
  public static BulletListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BulletListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<BulletListBinding>inflateInternal(inflater, R.layout.bullet_list, null, false, component);
  }

  public static BulletListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BulletListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for bullet_list on the given view and casts the result to this type.
    return (BulletListBinding)bind(component, view, R.layout.bullet_list);
  }
}
