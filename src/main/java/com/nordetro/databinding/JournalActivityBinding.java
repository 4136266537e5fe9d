/*
 * Abstract binding for the activity_journal layout. It exposes an editing toolbar with a back
 * button, title, done label and overflow menu, plus the journal text field and a left container.
 * It holds one bindable variable, the journal detail view model, whose setter is left abstract for
 * a subclass to implement. The static inflate and bind overloads pass the layout ID and a binding
 * component to ViewDataBinding; the overloads without a component use DataBindingUtil's default.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordetro.R;
import com.nordetro.module.home.prayerjournal.detail.JournalDetailViewModel;
import com.nordetro.views.RemoveErrorEditText;

public abstract class JournalActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final TextView doneClick;

  @NonNull
  public final RelativeLayout editToolbar;

  @NonNull
  public final RemoveErrorEditText journalEditText;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final AppCompatImageView overflowMenu;

  @NonNull
  public final TextView title;

  /**
   * Returned as-is by getViewModel, so it reads null until something assigns it.
   */
  @Bindable
  protected JournalDetailViewModel mViewModel;

  /**
   * The root and the local field count go to ViewDataBinding, and each view is stored as given.
   */
  protected JournalActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, TextView doneClick, RelativeLayout editToolbar,
      RemoveErrorEditText journalEditText, LinearLayout leftContainer,
      AppCompatImageView overflowMenu, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.doneClick = doneClick;
    this.editToolbar = editToolbar;
    this.journalEditText = journalEditText;
    this.leftContainer = leftContainer;
    this.overflowMenu = overflowMenu;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable JournalDetailViewModel viewModel);

  @Nullable
  public JournalDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static JournalActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static JournalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JournalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_journal, into root when attachToRoot is true, and returns the binding that
    // ViewDataBinding created for that layout.
    return ViewDataBinding.<JournalActivityBinding>inflateInternal(inflater, R.layout.activity_journal, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static JournalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root comes back detached.
    return ViewDataBinding.<JournalActivityBinding>inflateInternal(inflater, R.layout.activity_journal, null, false, component);
  }

  @NonNull
  public static JournalActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JournalActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast holds only if it came from activity_journal.
    return (JournalActivityBinding)bind(component, view, R.layout.activity_journal);
  }
}
