/*
 * Connects a CommunitiesSelectViewModel and a CommunitiesSelectActivity to the communities-select
 * views through a bitmask of dirty flags. Setters and LiveData change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears the mask under the
 * lock, re-reads only the view-model fields whose bits are set, re-registers LiveData observers
 * and pushes the values into the views. Typed search text flows back through searchTextAttrChanged
 * into viewModel.searchQuery. Back and next clicks reach _internalCallbackOnClick, which picks the
 * handler method by source id.
 */
package com.nordetro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.nordetro.R;

public class CommunitiesSelectActivityBindingImpl extends CommunitiesSelectActivityBinding implements com.nordetro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The toolbar and recycler view are located by id into binding slots 8 and 9, the same
        // indexes the private constructor casts from bindings[8] and bindings[9].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageButton backButton;
    @NonNull
    private final android.widget.EditText searchEditText;
    @NonNull
    private final android.widget.ProgressBar mainProgress;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Two-way path from the edit text to the view model: the current text is copied into
     * searchQuery only when both viewModel and searchQuery are non-null, otherwise the edit is
     * dropped. The setValue call makes the LiveData observer set bit 0x4, which schedules setText
     * back into the same field.
     */
    private InverseBindingListener searchTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.searchQuery.value
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEditText);
            // viewModel.searchQuery != null
            boolean viewModelSearchQueryJavaLangObjectNull = false;
            // viewModel
            com.nordetro.module.home.post.recipients.communities.CommunitiesSelectViewModel viewModel = mViewModel;
            // viewModel.searchQuery
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchQuery = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSearchQuery = viewModel.searchQuery;

                viewModelSearchQueryJavaLangObjectNull = (viewModelSearchQuery) != (null);
                if (viewModelSearchQueryJavaLangObjectNull) {

                    // MutableLiveData.setValue must run on the main thread; this listener is
                    // driven by the edit text's TextWatcher, which runs there.
                    viewModelSearchQuery.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public CommunitiesSelectActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 10 slots, indexes 0 to 9, which covers every index the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CommunitiesSelectActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed here is the number of observable slots; they are the ids 0 to 3 used with
        // updateLiveDataRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 4
            , (com.nordetro.module.home.shared.chipbar.ChipBarView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.Button) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Each located view has its tag cleared once it is held in a field.
        this.chipBar.setTag(null);
        this.chipBarShadow.setTag(null);
        this.loadMoreProgress.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (android.widget.ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.searchEditText = (android.widget.EditText) bindings[2];
        this.searchEditText.setTag(null);
        this.mainProgress = (android.widget.ProgressBar) bindings[7];
        this.mainProgress.setTag(null);
        this.nextButton.setTag(null);
        // Stores this binding on the root view so that a later bind or lookup on that root finds
        // this instance.
        setRootTag(root);
        // listeners
        mCallback2 = new com.nordetro.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.nordetro.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so that the first executeBindings attaches the listeners and
        // fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x40 alone is contained in every mask that
                // executeBindings tests (0x6f, 0x61, 0x62, 0x64, 0x68 and 0x40), so other pending
                // bits add nothing.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so a fresh binding reports pending work until its
            // first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 13 and 42 return false, telling the caller that this layout has no such
        // variable.
        if (13 == variableId) {
            setEventHandler((com.nordetro.module.home.post.recipients.communities.CommunitiesSelectActivity) variable);
        }
        else if (42 == variableId) {
            setViewModel((com.nordetro.module.home.post.recipients.communities.CommunitiesSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventHandler(@Nullable com.nordetro.module.home.post.recipients.communities.CommunitiesSelectActivity EventHandler) {
        // The handler is read only at click time by _internalCallbackOnClick, so no view update in
        // executeBindings tests bit 0x10.
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.nordetro.module.home.post.recipients.communities.CommunitiesSelectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in all four view-model masks, so a new view model re-reads all four
            // LiveData fields and moves each observer from the old objects to the new ones.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. Returning true
        // makes the base class request a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMainProgressVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelChipBarVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelSearchQuery((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelLoadMoreProgressVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMainProgressVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMainProgressVisibility, int fieldId) {
        // LiveData reports its changes with field id 0, so only that id sets the bit. The same
        // rule holds in the three handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChipBarVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelChipBarVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchQuery(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchQuery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadMoreProgressVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLoadMoreProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset happen under the lock, so a change that arrives while views are being
        // updated sets fresh bits and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // safeUnbox(viewModel.mainProgressVisibility.getValue())
        int viewModelMainProgressVisibilityValue = 0;
        // safeUnbox(viewModel.chipBarVisibility.getValue())
        int viewModelChipBarVisibilityValue = 0;
        // safeUnbox(viewModel.loadMoreProgressVisibility.getValue())
        int viewModelLoadMoreProgressVisibilityValue = 0;
        // eventHandler
        com.nordetro.module.home.post.recipients.communities.CommunitiesSelectActivity eventHandler = mEventHandler;
        // viewModel.searchQuery.getValue()
        java.lang.String viewModelSearchQueryValue = null;
        // viewModel
        com.nordetro.module.home.post.recipients.communities.CommunitiesSelectViewModel viewModel = mViewModel;

        // 0x6f covers bits 0 to 3, 5 and 6. A change to eventHandler alone (0x10) skips every read
        // of the view model.
        if ((dirtyFlags & 0x6fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {

                    // read viewModel != null ? viewModel.mainProgressVisibility : null
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMainProgressVisibility = ((viewModel) != (null)) ? (viewModel.mainProgressVisibility) : (null);
                    // Re-points observer slot 0 at the current LiveData; a null value unregisters
                    // the earlier one.
                    updateLiveDataRegistration(0, viewModelMainProgressVisibility);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.mainProgressVisibility.getValue())
                viewModelMainProgressVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(((viewModelMainProgressVisibility) != (null)) ? (viewModelMainProgressVisibility.getValue()) : (null));
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    // read viewModel != null ? viewModel.chipBarVisibility : null
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelChipBarVisibility = ((viewModel) != (null)) ? (viewModel.chipBarVisibility) : (null);
                    updateLiveDataRegistration(1, viewModelChipBarVisibility);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.chipBarVisibility.getValue())
                viewModelChipBarVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(((viewModelChipBarVisibility) != (null)) ? (viewModelChipBarVisibility.getValue()) : (null));
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    // read viewModel != null ? viewModel.searchQuery : null
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchQuery = ((viewModel) != (null)) ? (viewModel.searchQuery) : (null);
                    updateLiveDataRegistration(2, viewModelSearchQuery);
                    // read viewModel.searchQuery.getValue()
                    if (viewModelSearchQuery != null) {
                        // When searchQuery or its value is absent, the text passed to setText
                        // stays null.
                        viewModelSearchQueryValue = viewModelSearchQuery.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    // read viewModel != null ? viewModel.loadMoreProgressVisibility : null
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelLoadMoreProgressVisibility = ((viewModel) != (null)) ? (viewModel.loadMoreProgressVisibility) : (null);
                    updateLiveDataRegistration(3, viewModelLoadMoreProgressVisibility);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadMoreProgressVisibility.getValue())
                viewModelLoadMoreProgressVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(((viewModelLoadMoreProgressVisibility) != (null)) ? (viewModelLoadMoreProgressVisibility.getValue()) : (null));
            }
        }
        // The chip bar and its shadow take the same value, so they always show or hide together.
        if ((dirtyFlags & 0x62L) != 0) {

            this.chipBar.setVisibility(viewModelChipBarVisibilityValue);
            this.chipBarShadow.setVisibility(viewModelChipBarVisibilityValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.loadMoreProgress.setVisibility(viewModelLoadMoreProgressVisibilityValue);
        }
        // Runs only after invalidateAll, so the listeners and the text watcher are attached once.
        // They do not depend on the variables because the callbacks read mEventHandler and
        // mViewModel when the event happens.
        if ((dirtyFlags & 0x40L) != 0) {

            this.backButton.setOnClickListener(mCallback2);
            // Only the last argument is non-null, so each text change calls searchTextAttrChanged
            // and nothing else.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchTextAttrChanged);
            this.nextButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Also runs right after the user types, because the write through
            // searchTextAttrChanged sets bit 0x4.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEditText, viewModelSearchQueryValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.mainProgress.setVisibility(viewModelMainProgressVisibilityValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // eventHandler
        com.nordetro.module.home.post.recipients.communities.CommunitiesSelectActivity eventHandler = mEventHandler;
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;

        // An unknown source id does nothing, and both cases silently ignore clicks while no
        // handler is set.
        switch(sourceId) {
            case 1: {
                // eventHandler != null
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {

                    eventHandler.onBackPressed();
                }
                break;
            }
            case 2: {
                // eventHandler != null
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {

                    eventHandler.onNextClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mainProgressVisibility
        flag 1 (0x2L): viewModel.chipBarVisibility
        flag 2 (0x4L): viewModel.searchQuery
        flag 3 (0x8L): viewModel.loadMoreProgressVisibility
        flag 4 (0x10L): eventHandler
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
