package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nordetro.R;

/**
 * Data binding base for the home screen: the container that holds the selected tab's fragment and
 * the bottom navigation bar.
 */
public abstract class HomeActivityBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout mainContainer;

  protected HomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation,
      FrameLayout mainContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.mainContainer = mainContainer;
  }

  /**
   * Follows LayoutInflater: root supplies the layout params, and attachToRoot true also adds the
   * view to root.
   */
  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overloads take an explicit binding component; the others use DataBindingUtil's
   * default.
   */
  @Deprecated
  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeActivityBinding>inflateInternal(inflater, R.layout.home_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not applied until it is
   * attached.
   */
  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeActivityBinding>inflateInternal(inflater, R.layout.home_activity, null, false, component);
  }

  /**
   * Only a view inflated from home_activity can be bound; the mapper rejects any other layout's
   * tag.
   */
  @NonNull
  public static HomeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeActivityBinding)bind(component, view, R.layout.home_activity);
  }
}
