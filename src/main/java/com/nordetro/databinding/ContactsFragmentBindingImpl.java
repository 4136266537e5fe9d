/*
 * Locates the contacts_fragment views for its parent binding and binds nothing else. With no
 * variables and no observed fields, executeBindings only clears the dirty flag. Every child is
 * found by id through sViewsWithIds, and the two included layouts are wrapped by their own bind
 * methods.
 */
package com.nordetro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nordetro.R;

public class ContactsFragmentBindingImpl extends ContactsFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each number is the index in the bindings array that mapBindings fills; slots 0 and 1 are
    // left for the root CoordinatorLayout and the inner ConstraintLayout.
    sViewsWithIds.put(R.id.noSearchResults, 2);
    sViewsWithIds.put(R.id.contactsSoftAsk, 3);
    sViewsWithIds.put(R.id.loadingView, 4);
    sViewsWithIds.put(R.id.contactsListView, 5);
    sViewsWithIds.put(R.id.footerGroup, 6);
    sViewsWithIds.put(R.id.chipBarView, 7);
    sViewsWithIds.put(R.id.createGroupButton, 8);
  }

  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

  private long mDirtyFlags = -1L;

  public ContactsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: the two container layouts plus the seven ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ContactsFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The included layouts arrive as plain views in slots 3 and 2 and are wrapped with their own
    // bind methods; an absent view yields null.
    super(bindingComponent, root, 0
        , (com.nordetro.module.home.shared.chipbar.ChipBarView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , bindings[3] != null ? ContactsSoftAskViewBinding.bind((android.view.View) bindings[3]) : null
        , (com.google.android.material.button.MaterialButton) bindings[8]
        , (androidx.constraintlayout.widget.Group) bindings[6]
        , (android.widget.ProgressBar) bindings[4]
        , bindings[2] != null ? NoSearchResultsViewBinding.bind((android.view.View) bindings[2]) : null
        );
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag, and hasPendingBindings stays true until executeBindings zeroes
        // it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // No variables exist here; the id and value are ignored and true is returned.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to push to views, so clearing the flag is all a pass does.
      mDirtyFlags = 0;
    }
  }
}
