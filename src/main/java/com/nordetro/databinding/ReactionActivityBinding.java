package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.calrirex.configurableui.toolbar.PrayToolbar;
import com.nordetro.R;

/**
 * Data binding base for the reactions screen of a post: the toolbar and the list of people who
 * reacted.
 */
public abstract class ReactionActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PrayToolbar toolbar;

  /**
   * The subclass passes 0 as _localFieldCount, so no observed fields are tracked.
   */
  protected ReactionActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      PrayToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ReactionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // These overloads use DataBindingUtil's default component. The deprecated ones take one
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReactionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is also added to root.
    return ViewDataBinding.<ReactionActivityBinding>inflateInternal(inflater, R.layout.activity_reaction, root, attachToRoot, component);
  }

  @NonNull
  public static ReactionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReactionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ReactionActivityBinding>inflateInternal(inflater, R.layout.activity_reaction, null, false, component);
  }

  @NonNull
  public static ReactionActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReactionActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_reaction layout that was inflated for data binding.
    return (ReactionActivityBinding)bind(component, view, R.layout.activity_reaction);
  }
}
