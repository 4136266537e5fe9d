/*
 * Binds the settings screen: the app version and support identifier texts follow two LiveData
 * values on the view model, and the toolbar gets the settings title and a left-arrow icon.
 * setViewModel and LiveData changes set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears the flags under the lock and refreshes only the views whose bits are set.
 * Each LiveData is registered as a numbered local field, and the same number routes its change
 * callbacks through onFieldChange to the matching flag.
 */
package com.nordetro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.calrirex.configurableui.toolbar.PrayToolbar;
import com.nordetro.R;
import com.nordetro.module.home.header.HeaderAdaptersKt;
import com.nordetro.module.home.settingsmenu.settings.SettingsViewModel;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scroll_view, 4);
    // The scroll view and recycler view carry ids but no expressions, so they are found by id at
    // indices 4 and 5; the root, toolbar and two text views fill indices 0 to 3.
    sViewsWithIds.put(R.id.recycler_view, 5);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivitySettingsBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields: slot 0 for viewModel.appVersion and slot 1 for
    // viewModel.supportIdentifier, matching the ids passed to updateLiveDataRegistration.
    super(bindingComponent, root, 2
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.core.widget.NestedScrollView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (com.calrirex.configurableui.toolbar.PrayToolbar) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.settingsAppVersion.setTag(null);
    this.settingsSupportId.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the invalidate-all bit; both masks 0xd and 0xe in executeBindings include it, so
        // every view is refreshed.
        mDirtyFlags = 0x8L;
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
    if (42 == variableId) {
      setViewModel((com.nordetro.module.home.settingsmenu.settings.SettingsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.nordetro.module.home.settingsmenu.settings.SettingsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Marking only 0x4 refreshes both text views, because both masks include it, but leaves the
      // toolbar alone.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(42);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelAppVersion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelSupportIdentifier((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelAppVersion(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAppVersion, int fieldId) {
    // fieldId 0 means the LiveData value itself changed; any other id is ignored and returns
    // false, so no rebind is requested.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSupportIdentifier(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSupportIdentifier, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelAppVersionGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSupportIdentifier = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAppVersion = null;
    java.lang.String viewModelSupportIdentifierGetValue = null;
    com.nordetro.module.home.settingsmenu.settings.SettingsViewModel viewModel = mViewModel;

    // 0xd covers appVersion (0x1), viewModel (0x4) and invalidate-all (0x8). For example, a new
    // appVersion value sets only 0x1: 0x1 & 0xd is nonzero while 0x1 & 0xe is zero, so only the
    // version text is reread.
    if ((dirtyFlags & 0xdL) != 0) {

        if (viewModel != null) {
            // read viewModel.appVersion
            viewModelAppVersion = viewModel.getAppVersion();
        }
        // Called even when the view model is null, so slot 0 is pointed at the current LiveData or
        // at nothing.
        updateLiveDataRegistration(0, viewModelAppVersion);


        if (viewModelAppVersion != null) {
            // read viewModel.appVersion.getValue()
            viewModelAppVersionGetValue = viewModelAppVersion.getValue();
        }
    }
    // 0xe covers supportIdentifier (0x2), viewModel (0x4) and invalidate-all (0x8).
    if ((dirtyFlags & 0xeL) != 0) {

        if (viewModel != null) {
            // read viewModel.supportIdentifier
            viewModelSupportIdentifier = viewModel.getSupportIdentifier();
        }
        updateLiveDataRegistration(1, viewModelSupportIdentifier);


        if (viewModelSupportIdentifier != null) {
            // read viewModel.supportIdentifier.getValue()
            viewModelSupportIdentifierGetValue = viewModelSupportIdentifier.getValue();
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // With no view model or no value yet, null is passed on to setText.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsAppVersion, viewModelAppVersionGetValue);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsSupportId, viewModelSupportIdentifierGetValue);
    }
    if ((dirtyFlags & 0x8L) != 0) {

        // Only the invalidate-all bit triggers this, so the title and icon are loaded from
        // resources on a full rebind.
        com.nordetro.module.home.header.HeaderAdaptersKt.setActionBar(this.toolbar, this.toolbar.getResources().getString(R.string.settings), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.toolbar.getContext(), R.drawable.ic_arrow_left));
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.appVersion
      flag 1 (0x2L): viewModel.supportIdentifier
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
