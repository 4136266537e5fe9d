/*
 * Declares the view fields and the view model slot for the activity_journal_list layout, plus the
 * static factories that build a binding for it. Every inflate and bind overload resolves to that
 * same layout resource, and the overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nordetro.R;
import com.nordetro.module.home.prayerjournal.list.JournalViewModel;

public abstract class JournalListActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final TextView doneClick;

  @NonNull
  public final RelativeLayout editToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView title;

  /**
   * Read through getViewModel. The subclass's setViewModel decides whether storing a value also
   * triggers a rebind.
   */
  @Bindable
  protected JournalViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The view arguments
   * arrive already located and cast by the subclass.
   */
  protected JournalListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, TextView doneClick, RelativeLayout editToolbar,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.doneClick = doneClick;
    this.editToolbar = editToolbar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable JournalViewModel viewModel);

  @Nullable
  public JournalViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static JournalListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root. With a null root nothing
    // is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JournalListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<JournalListActivityBinding>inflateInternal(inflater, R.layout.activity_journal_list, root, attachToRoot, component);
  }

  @NonNull
  public static JournalListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JournalListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned binding's root view has no parent.
    return ViewDataBinding.<JournalListActivityBinding>inflateInternal(inflater, R.layout.activity_journal_list, null, false, component);
  }

  public static JournalListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JournalListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_journal_list layout.
    return (JournalListActivityBinding)bind(component, view, R.layout.activity_journal_list);
  }
}
