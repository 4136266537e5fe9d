/*
 * Declares the views of the contacts_fragment layout: a chip bar, a recycler list, a create-group
 * button, a constraint Group and a progress bar. It also holds two nested bindings, one for the
 * soft-ask card and one for the no-results view, and no model variable. The inflate overloads
 * without a component forward the default DataBindingUtil component to the variants that inflate
 * R.layout.contacts_fragment through inflateInternal, and bind wraps an existing view.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.nordetro.R;
import com.nordetro.module.home.shared.chipbar.ChipBarView;

public abstract class ContactsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ChipBarView chipBarView;

  @NonNull
  public final RecyclerView contactsListView;

  /**
   * A nested binding object rather than a view; its own fields give access to the card's button,
   * texts and image.
   */
  @NonNull
  public final ContactsSoftAskViewBinding contactsSoftAsk;

  @NonNull
  public final MaterialButton createGroupButton;

  /**
   * A ConstraintLayout Group, so a visibility set on it applies to every view it references.
   */
  @NonNull
  public final Group footerGroup;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final NoSearchResultsViewBinding noSearchResults;

  /**
   * The subclass resolves all views and nested bindings before this runs; this constructor only
   * stores them.
   */
  protected ContactsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChipBarView chipBarView, RecyclerView contactsListView,
      ContactsSoftAskViewBinding contactsSoftAsk, MaterialButton createGroupButton,
      Group footerGroup, ProgressBar loadingView, NoSearchResultsViewBinding noSearchResults) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipBarView = chipBarView;
    this.contactsListView = contactsListView;
    this.contactsSoftAsk = contactsSoftAsk;
    this.createGroupButton = createGroupButton;
    this.footerGroup = footerGroup;
    this.loadingView = loadingView;
    this.noSearchResults = noSearchResults;
  }

  @NonNull
  public static ContactsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContactsFragmentBinding>inflateInternal(inflater, R.layout.contacts_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ContactsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Produces a detached root, which the caller attaches via binding.getRoot() itself.
    return ViewDataBinding.<ContactsFragmentBinding>inflateInternal(inflater, R.layout.contacts_fragment, null, false, component);
  }

  public static ContactsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the view to be the root of an inflated contacts_fragment layout.
    return (ContactsFragmentBinding)bind(component, view, R.layout.contacts_fragment);
  }
}
