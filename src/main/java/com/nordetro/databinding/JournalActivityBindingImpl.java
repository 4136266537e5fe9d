/*
 * Connects a JournalDetailViewModel to the journal detail screen. It locates the views, then on
 * each rebind copies the journal text and three LiveData visibility values onto the done button,
 * the edit text and the overflow menu. Setters and LiveData observers only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits and updates only the
 * views whose bits are set. The three LiveData observers use registration slots 0 to 2, which is
 * why 3 local fields are passed to the base constructor and why onFieldChange switches on those
 * ids.
 */
package com.nordetro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordetro.R;

public class JournalActivityBindingImpl extends JournalActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no bound expression go to indices 4 to 7 of the bindings
        // array. Indices 0 to 3 hold the root and the three views whose state is bound.
        sViewsWithIds.put(R.id.edit_toolbar, 4);
        sViewsWithIds.put(R.id.back_button, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.left_container, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public JournalActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 8 covers every index read below, from 0 for the root ScrollView
        // through 7 for left_container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private JournalActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.nordetro.views.RemoveErrorEditText) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that mapBindings used to find these views, so the bound views carry no
        // leftover tag.
        this.doneClick.setTag(null);
        this.journalEditText.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.overflowMenu.setTag(null);
        setRootTag(root);
        // Sets only bit 0x10, which is part of every mask tested in executeBindings, so the first
        // pass writes all four view properties.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone already matches every mask and any
                // other pending bit would add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from a setter call or LiveData change until the next executeBindings,
            // which is the only place here that clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 45 is accepted. For any other id nothing is stored and false is returned, so the
        // caller knows the variable is not part of this layout.
        if (45 == variableId) {
            setViewModel((com.nordetro.module.home.prayerjournal.detail.JournalDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.nordetro.module.home.prayerjournal.detail.JournalDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every per-view mask, so swapping the view model refreshes all four
            // properties and re-registers the three LiveData observers against the new instance.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 2 match the first argument of the updateLiveDataRegistration calls in
        // executeBindings. Any other id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOverflowMenuVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelDoneButtonVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelJournalEditTextVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOverflowMenuVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelOverflowMenuVisibility, int fieldId) {
        // Only fieldId 0 marks the overflow bit 0x1. Returning true tells the base class that the
        // change needs a rebind, while any other fieldId leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDoneButtonVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDoneButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelJournalEditTextVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelJournalEditTextVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelJournalText = null;
        com.nordetro.module.home.prayerjournal.detail.JournalDetailViewModel viewModel = mViewModel;
        int viewModelDoneButtonVisibilityGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelOverflowMenuVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDoneButtonVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelJournalEditTextVisibility = null;
        int viewModelOverflowMenuVisibilityGetValue = 0;
        java.lang.Integer viewModelJournalEditTextVisibilityGetValue = null;
        int viewModelJournalEditTextVisibilityGetValue1 = 0;
        java.lang.Integer viewModelOverflowMenuVisibilityGetValue1 = null;
        java.lang.Integer viewModelDoneButtonVisibilityGetValue1 = null;

        // 0x1f is the union of all five bits. When none of them is set, no value is read and no
        // view is written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is the overflow bit plus the view-model and full-refresh bits. For example, a
            // doneButtonVisibility change sets only 0x2, so this block and the overflow update
            // below are skipped and only the done button changes.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.overflowMenuVisibility
                        viewModelOverflowMenuVisibility = viewModel.overflowMenuVisibility;
                    }
                    // Runs even with a null view model. Registering slot 0 with null drops the
                    // observer on the previous LiveData, so an old view model no longer triggers
                    // rebinds.
                    updateLiveDataRegistration(0, viewModelOverflowMenuVisibility);


                    // If the LiveData or its value is null, safeUnbox yields 0, which equals
                    // View.VISIBLE, so the overflow menu is shown by default.
                    if (viewModelOverflowMenuVisibility != null) {
                        // read viewModel.overflowMenuVisibility.getValue()
                        viewModelOverflowMenuVisibilityGetValue1 = viewModelOverflowMenuVisibility.getValue();
                    }


                    // read safeUnbox(viewModel.overflowMenuVisibility.getValue())
                    viewModelOverflowMenuVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOverflowMenuVisibilityGetValue1);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.doneButtonVisibility
                        viewModelDoneButtonVisibility = viewModel.doneButtonVisibility;
                    }
                    updateLiveDataRegistration(1, viewModelDoneButtonVisibility);


                    if (viewModelDoneButtonVisibility != null) {
                        // read viewModel.doneButtonVisibility.getValue()
                        viewModelDoneButtonVisibilityGetValue1 = viewModelDoneButtonVisibility.getValue();
                    }


                    // read safeUnbox(viewModel.doneButtonVisibility.getValue())
                    viewModelDoneButtonVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDoneButtonVisibilityGetValue1);
            }
            // journalText is a plain field with no observer. It is reread only when the view model
            // is replaced or everything is invalidated, so assigning it later does not reach the
            // edit text until one of those happens.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.journalText
                    viewModelJournalText = viewModel.journalText;
                }
            }
            // Follows the same pattern as the two blocks above, using slot 2 and bit 0x4 for the
            // edit text's visibility.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.journalEditTextVisibility
                        viewModelJournalEditTextVisibility = viewModel.journalEditTextVisibility;
                    }
                    updateLiveDataRegistration(2, viewModelJournalEditTextVisibility);


                    if (viewModelJournalEditTextVisibility != null) {
                        // read viewModel.journalEditTextVisibility.getValue()
                        viewModelJournalEditTextVisibilityGetValue = viewModelJournalEditTextVisibility.getValue();
                    }


                    // read safeUnbox(viewModel.journalEditTextVisibility.getValue())
                    viewModelJournalEditTextVisibilityGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelJournalEditTextVisibilityGetValue);
            }
        }
        // Each update uses the same mask as its read above, so a view is written only when its
        // value was just computed. Otherwise the local would still hold its default of 0 or null.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.doneClick.setVisibility(viewModelDoneButtonVisibilityGetValue);
        }
        // With a null view model the text passed is null, which leaves the edit text empty.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.journalEditText, viewModelJournalText);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.journalEditText.setVisibility(viewModelJournalEditTextVisibilityGetValue1);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.overflowMenu.setVisibility(viewModelOverflowMenuVisibilityGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.overflowMenuVisibility
        flag 1 (0x2L): viewModel.doneButtonVisibility
        flag 2 (0x4L): viewModel.journalEditTextVisibility
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
