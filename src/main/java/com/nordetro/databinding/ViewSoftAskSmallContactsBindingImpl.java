/*
 * Applies one value from an InviteFriendViewModel, the emptyStateLayoutVisibility LiveData, as the
 * visibility of the root ConstraintLayout. setViewModel and the LiveData change handler each set a
 * dirty bit and request a rebind. executeBindings reads and clears the bits under the lock,
 * re-registers the observer and writes the visibility. The three child views are only located,
 * never updated.
 */
package com.nordetro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordetro.R;
import com.nordetro.module.home.invite.invitefriend.InviteFriendViewModel;

public class ViewSoftAskSmallContactsBindingImpl extends ViewSoftAskSmallContactsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child id to its slot in the mapBindings array: header_image to 1,
        // soft_ask_title to 2 and allow_button to 3. These indexes match the casts in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_image, 1);
        sViewsWithIds.put(R.id.soft_ask_title, 2);
        sViewsWithIds.put(R.id.allow_button, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bit 0x1 marks a LiveData emission, 0x2 a new view model and 0x4 a full invalidation. The
     * starting -1 is replaced with 0x4 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ViewSoftAskSmallContactsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are filled: the root ConstraintLayout at 0 and the three mapped children at 1
        // to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewSoftAskSmallContactsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observable local fields, used only for the visibility LiveData in slot
        // 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask that executeBindings tests, so the first pass
                // writes the visibility even while no view model is set.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 42 is accepted here. Any other id returns false and leaves the binding
        // unchanged, and a wrong object type fails the cast.
        if (42 == variableId) {
            setViewModel((com.nordetro.module.home.invite.invitefriend.InviteFriendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable InviteFriendViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read emptyStateLayoutVisibility from the new view
            // model, or clear the observer if the view model is null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered in executeBindings; a true return from the
                // handler schedules a rebind.
                return onChangeViewModelEmptyStateLayoutVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmptyStateLayoutVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelEmptyStateLayoutVisibility, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other fieldId returns false and nothing is
        // rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The dirty bits are copied and cleared under the lock, so an emission during the pass
        // sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelEmptyStateLayoutVisibilityGetValue = null;
        int viewModelEmptyStateLayoutVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelEmptyStateLayoutVisibility = null;
        com.nordetro.module.home.invite.invitefriend.InviteFriendViewModel viewModel = mViewModel;

        // All three bits fall under 0x7, so any change re-reads the field and re-registers the
        // observer.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyStateLayoutVisibility
                        viewModelEmptyStateLayoutVisibility = viewModel.emptyStateLayoutVisibility;
                    }
                    // Points slot 0 at the current LiveData; a null view model passes null, which
                    // drops the earlier observer.
                    updateLiveDataRegistration(0, viewModelEmptyStateLayoutVisibility);


                    if (viewModelEmptyStateLayoutVisibility != null) {
                        // read viewModel.emptyStateLayoutVisibility.getValue()
                        viewModelEmptyStateLayoutVisibilityGetValue = viewModelEmptyStateLayoutVisibility.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyStateLayoutVisibilityGetValue)
                    viewModelEmptyStateLayoutVisibilityViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyStateLayoutVisibilityGetValue);
        }
        // Uses the same mask as the read step, so the root's visibility is written on every pass
        // that has any bit set.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView0.setVisibility(viewModelEmptyStateLayoutVisibilityViewVISIBLEViewGONE);
        }
    }
}
