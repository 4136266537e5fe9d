/*
 * Abstract binding for the inbox_activity layout, exposing its loading spinner, mini media player,
 * tab layout, toolbar and view pager. It declares no bindable variables. The static inflate and
 * bind overloads pass the layout ID and a binding component to ViewDataBinding, which creates the
 * concrete binding; the overloads without a component use DataBindingUtil's default.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.calrirex.configurableui.toolbar.PrayToolbar;
import com.nordetro.R;
import com.nordetro.features.media.ui.views.MinifiedMediaPlayerView;

public abstract class InboxActivityBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final MinifiedMediaPlayerView mediaPlayer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final PrayToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The root and the local field count go to ViewDataBinding; the views are stored exactly as
   * passed in.
   */
  protected InboxActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loadingView, MinifiedMediaPlayerView mediaPlayer, TabLayout tabLayout,
      PrayToolbar toolbar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.mediaPlayer = mediaPlayer;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static InboxActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InboxActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InboxActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates inbox_activity into root when attachToRoot is true and returns the
    // binding for it.
    return ViewDataBinding.<InboxActivityBinding>inflateInternal(inflater, R.layout.inbox_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static InboxActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is returned detached.
    return ViewDataBinding.<InboxActivityBinding>inflateInternal(inflater, R.layout.inbox_activity, null, false, component);
  }

  @NonNull
  public static InboxActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InboxActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from inbox_activity.
    return (InboxActivityBinding)bind(component, view, R.layout.inbox_activity);
  }
}
