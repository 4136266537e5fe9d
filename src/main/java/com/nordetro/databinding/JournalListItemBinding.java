/*
 * Declares the views of one item_journal_list row and its two bindable variables: a
 * JournalListPresenter for clicks and a JournalResponse.Data for content. All static inflate and
 * bind overloads target that one layout. The overloads without a component argument pass
 * DataBindingUtil's default component.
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

import com.calrirex.network.model.response.JournalResponse;
import com.nordetro.R;
import com.nordetro.module.home.prayerjournal.list.JournalListPresenter;

public abstract class JournalListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView deleteIcon;

  @NonNull
  public final RelativeLayout journalContainer;

  @NonNull
  public final TextView journalDetail;

  @NonNull
  public final TextView journalTitle;

  @NonNull
  public final LinearLayout middleContainer;

  /**
   * The click callbacks in JournalListItemBindingImpl read this field at click time, so it can be
   * replaced without reattaching listeners.
   */
  @Bindable
  protected JournalListPresenter mEventHandler;

  /**
   * Supplies the row's text. When it is null, the row's text views are set to null on the next
   * rebind.
   */
  @Bindable
  protected JournalResponse.Data mViewModel;

  /**
   * The five views arrive already located and cast, and this constructor only stores them.
   */
  protected JournalListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView deleteIcon, RelativeLayout journalContainer, TextView journalDetail,
      TextView journalTitle, LinearLayout middleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteIcon = deleteIcon;
    this.journalContainer = journalContainer;
    this.journalDetail = journalDetail;
    this.journalTitle = journalTitle;
    this.middleContainer = middleContainer;
  }

  public abstract void setEventHandler(@Nullable JournalListPresenter eventHandler);

  @Nullable
  public JournalListPresenter getEventHandler() {
    return mEventHandler;
  }

  public abstract void setViewModel(@Nullable JournalResponse.Data viewModel);

  @Nullable
  public JournalResponse.Data getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static JournalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent as root with attachToRoot false gives the row layout params from that
    // parent without adding the row to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JournalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<JournalListItemBinding>inflateInternal(inflater, R.layout.item_journal_list, root, attachToRoot, component);
  }

  @NonNull
  public static JournalListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JournalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, no container layout params are applied and the row view stays detached.
    return ViewDataBinding.<JournalListItemBinding>inflateInternal(inflater, R.layout.item_journal_list, null, false, component);
  }

  public static JournalListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JournalListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_journal_list layout.
    return (JournalListItemBinding)bind(component, view, R.layout.item_journal_list);
  }
}
