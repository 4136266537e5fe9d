/*
 * Binds the post-as settings screen (a root ConstraintLayout, a toolbar, a RecyclerView and a
 * ProgressBar) to a single view model variable. Setting the view model, or a change in one of its
 * two observed MutableLiveData<Integer> fields, ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings then swaps the flags out under a lock and touches only the views whose bits are
 * set. The progressVisibility and contentVisibility values go unchanged to the progress bar and
 * the list, while the toolbar title comes from a string resource and is written only on a full
 * invalidation.
 */
package com.nordetro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordetro.R;

public class PostAsSettingsActivityBindingImpl extends PostAsSettingsActivityBinding  {

    /**
     * Both tables are null, so mapBindings locates every view by its position in the bindings
     * array alone, with no included layouts and no extra id lookups.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView3;

    /**
     * mapBindings returns an array of 4 views whose positions must match the casts in the private
     * constructor: 0 root, 1 toolbar, 2 list, 3 progress bar.
     */
    public PostAsSettingsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PostAsSettingsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching the two LiveData fields registered at
        // slots 0 and 1 in executeBindings and handled in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.calrirex.configurableui.toolbar.PrayToolbar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each located view has its layout tag cleared once it is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // The field initializer set every bit, but invalidateAll replaces that with 0x8, which
        // still passes both the 0xd and 0xe masks, so the first pass reads both LiveData fields
        // and also sets the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 stands for the constant bindings, and because every mask in
                // executeBindings includes it, setting it alone forces every branch to run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a LiveData change that has not been bound
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id that setViewModel also passes to notifyPropertyChanged is accepted; any
        // other id leaves the binding untouched and returns false.
        if (42 == variableId) {
            setViewModel((com.nordetro.module.community.postassettings.PostAsSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.nordetro.module.community.postassettings.PostAsSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both the 0xd and 0xe masks, so a new view model re-registers and re-reads
            // both LiveData fields, while the toolbar (tested by 0x8 only) is left alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for progressVisibility,
        // 1 for contentVisibility. Unknown slots return false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelContentVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgressVisibility, int fieldId) {
        // A LiveData value change arrives with field id 0. Only then is the progress bit 0x1 set
        // and true returned so a rebind is scheduled.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelContentVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelContentVisibility, int fieldId) {
        // Same pattern as the progress handler, but it sets 0x2, which only the 0xe mask (the
        // list) tests.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the same lock the setters use, so a change
            // arriving mid-pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelProgressVisibility = 0;
        int viewModelContentVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgressVisibilityLiveData = null;
        com.nordetro.module.community.postassettings.PostAsSettingsViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelContentVisibilityLiveData = null;
        java.lang.Integer viewModelProgressVisibilityViewModelGetValue = null;
        java.lang.Integer viewModelContentVisibilityViewModelGetValue = null;

        // 0xf covers every bit; with no bits set, nothing is read and none of the view writes
        // below run.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.progressVisibility
                    viewModelProgressVisibilityLiveData = viewModel.progressVisibility;
                }
                // Registering even a null LiveData drops the observer on any previous view model's
                // field, so an old model can no longer mark this binding dirty.
                updateLiveDataRegistration(0, viewModelProgressVisibilityLiveData);


                // With no view model or no value, the Integer stays null and safeUnbox yields 0,
                // which is View.VISIBLE. For example, setViewModel(null) sets 0x4, 0x4 & 0xd is 4,
                // and the progress bar is shown.
                if (viewModelProgressVisibilityLiveData != null) {
                    // read viewModel.progressVisibility.getValue()
                    viewModelProgressVisibilityViewModelGetValue = viewModelProgressVisibilityLiveData.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressVisibility.getValue())
                viewModelProgressVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisibilityViewModelGetValue);
            }
                // Example: a contentVisibility change sets only 0x2. Because 0x2 & 0xd is 0 the
                // progress branch is skipped, while 0x2 & 0xe is 2 so only this branch runs.
                if ((dirtyFlags & 0xeL) != 0) {



                        if (viewModel != null) {
                            // read viewModel.contentVisibility
                            viewModelContentVisibilityLiveData = viewModel.contentVisibility;
                        }
                        updateLiveDataRegistration(1, viewModelContentVisibilityLiveData);


                        if (viewModelContentVisibilityLiveData != null) {
                            // read viewModel.contentVisibility.getValue()
                            viewModelContentVisibilityViewModelGetValue = viewModelContentVisibilityLiveData.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.contentVisibility.getValue())
                        viewModelContentVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentVisibilityViewModelGetValue);
                }
        }
        // Writes use the same masks as the reads above, so a view is set only in a pass where its
        // value was actually computed rather than left at the default 0.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView3.setVisibility(viewModelProgressVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.recyclerView.setVisibility(viewModelContentVisibility);
        }
        // Runs only after invalidateAll; the title string is looked up through the toolbar's own
        // resources each time.
        if ((dirtyFlags & 0x8L) != 0) {

            com.nordetro.module.home.header.HeaderAdaptersKt.setActionBar(this.toolbar, this.toolbar.getResources().getString(R.string.post_as_leader), null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progressVisibility
        flag 1 (0x2L): viewModel.contentVisibility
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
