/*
 * Binds the private prayer recipient layout. The constructor collects the root, toolbar and
 * recycler view, then schedules a first binding pass. Dirty flags decide what executeBindings
 * refreshes, and only the invalidate-all flag is ever set here, so each pass sets up the toolbar
 * with no title and no icon. The view model is stored for getViewModel, but no binding reads it,
 * so setting it schedules nothing.
 */
package com.nordetro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calrirex.configurableui.toolbar.PrayToolbar;
import com.nordetro.R;
import com.nordetro.module.home.header.HeaderAdaptersKt;
import com.nordetro.module.home.privaterecipient.PrivatePrayerRecipientViewModel;

public class ActivityPrivatePrayerRecipientBindingImpl extends ActivityPrivatePrayerRecipientBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The recycler view has an id and no binding expression, so it is located by id and placed at
    // index 2 of the bindings array; indices 0 and 1 hold the root and the toolbar.
    sViewsWithIds.put(R.id.recycler_view, 2);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  public ActivityPrivatePrayerRecipientBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityPrivatePrayerRecipientBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // A local field count of 0 means no observable values are watched, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.calrirex.configurableui.toolbar.PrayToolbar) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting value of mDirtyFlags with the single invalidate-all bit, so
    // the first pass runs the toolbar setup.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // Any variable id other than 42 is rejected by returning false.
    if (42 == variableId) {
      setViewModel((com.nordetro.module.home.privaterecipient.PrivatePrayerRecipientViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.nordetro.module.home.privaterecipient.PrivatePrayerRecipientViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {

        // Runs only after invalidateAll, so the toolbar is configured on a full rebind and never
        // on a view model change.
        HeaderAdaptersKt.setActionBar(this.toolbar, null, null);
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
